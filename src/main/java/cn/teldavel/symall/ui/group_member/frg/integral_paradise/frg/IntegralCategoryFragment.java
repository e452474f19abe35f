/*
 * Shows one pager page of products for a category and region pair in a two-column grid, loading
 * more as the list scrolls. The page at position 0 loads during initEventAndData, while every
 * other page reloads from page 1 each time lazyLoadEveryTime runs. Load-more advances pageNo
 * before requesting, showProductList replaces the list on page 1 and appends otherwise, and
 * failures on later pages step pageNo back. With no network on page 1 an error panel replaces the
 * grid, and an empty first page shows a no-data panel.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.group_member.exchange_product.ExchangeProductActivity;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.IntegralProduct;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntegralCategoryFragment extends BaseMVPFragment<IntegralCategoryPresenter>
        implements IntegralCategoryContract.IIntegralCategoryView{

    /**
     * Left package-private so the view binding class can assign them.
     */
    ProgressLayout layoutProgress;
    RecyclerView rvProduct;
    NestedScrollView nsvIntegralCategory;
    LinearLayout llErrorView;
    LinearLayout llNoData;

    private String categoryType;
    private String regionType;
    /**
     * One-based; on page 1 the response replaces the list instead of appending to it.
     */
    private int pageNo = 1;
    private boolean hasNext;
    /**
     * True only from a load-more trigger until that request's result or failure is handled; it
     * decides whether pageNo must be rolled back.
     */
    private boolean isLoadMore;
    private int position;
    private IntegralProductAdapter integralProductAdapter;

    public static IntegralCategoryFragment newInstance(String categoryType, String regionType, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryType", categoryType);
        bundle.putString("regionType", regionType);
        bundle.putInt("position", position);
        IntegralCategoryFragment integralCategoryFragment = new IntegralCategoryFragment();
        integralCategoryFragment.setArguments(bundle);
        return integralCategoryFragment;
    }

    @Override
    protected IntegralCategoryPresenter getPresenter() {
        return new IntegralCategoryPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_category;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if(getArguments() != null){
            categoryType = getArguments().getString("categoryType");
            regionType = getArguments().getString("regionType");
            position = getArguments().getInt("position");
        }
        setExchangeProductAdapter();
        // Only position 0 loads here, and lazyLoadEveryTime skips position 0, so this call is its
        // only load trigger.
        if(position == 0){
            getData();
        }
    }

    private void setExchangeProductAdapter(){
        integralProductAdapter = new IntegralProductAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvProduct.setLayoutManager(gridLayoutManager);
        rvProduct.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
        rvProduct.setAdapter(integralProductAdapter);
        integralProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Here position is the adapter index supplied by the lambda, and it shadows the field.
            IntegralProduct product = integralProductAdapter.getData().get(position);
            goExchangeProduct(product);
        });
        integralProductAdapter.setOnLoadMoreListener(() -> {
            if (hasNext) {
                isLoadMore = true;
                // pageNo moves ahead before the request. For example, after page 2 a scroll sets
                // it to 3, and if that load fails, loadMoreFailure returns it to 2.
                pageNo++;
                getData();
            }
        }, rvProduct);
    }

    private void goExchangeProduct(IntegralProduct product){
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            Intent intent = new Intent(mContext, ExchangeProductActivity.class);
            intent.putExtra("productId", String.valueOf(product.getId()));
            startActivity(intent);
        }
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        if(position != 0){
            // Resetting to 1 makes each return to this page refetch the first page and replace the
            // current list.
            pageNo = 1;
            getData();
        }
    }

    public void getData(){
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getIntegralProductList(categoryType, regionType, pageNo);
        }else{
            // Read before loadMoreFailure, which may decrement pageNo. An offline load-more from
            // page 2 drops it to 1, and testing afterwards would cover the already loaded list
            // with the error panel.
            boolean firstPage = pageNo == 1;
            loadMoreFailure();
            if(firstPage){
                nsvIntegralCategory.setVisibility(View.VISIBLE);
                llErrorView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                rvProduct.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showProductList(List<IntegralProduct> list, boolean hasNext) {
        this.hasNext = hasNext;
        // A first page replaces the data; an empty or null list hides the grid and shows the
        // no-data panel, with the error panel hidden.
        if(pageNo == 1){
            loadSuccess();
            if(list != null && list.size() > 0){
                nsvIntegralCategory.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
                integralProductAdapter.setNewData(list);
            }else {
                rvProduct.setVisibility(View.GONE);
                llErrorView.setVisibility(View.GONE);
                nsvIntegralCategory.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.VISIBLE);
            }
        }else{
            integralProductAdapter.addData(list);
        }
        // loadMoreComplete is only called for a request that a scroll triggered; first-page loads
        // never set isLoadMore.
        if (isLoadMore) {
            isLoadMore = false;
            integralProductAdapter.loadMoreComplete();
        }
        // With hasNext false the adapter stops offering load-more, so the listener above is not
        // triggered again.
        integralProductAdapter.setEnableLoadMore(hasNext);
    }

    private void loadMoreFailure() {
        // Does nothing for first-page loads, so pageNo never drops below the page being shown.
        if(isLoadMore){
            isLoadMore = false;
            pageNo--;
            integralProductAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {
        // Once content has been shown, later requests such as load-more leave the grid visible
        // instead of covering it with the loading view.
        if(!layoutProgress.isContent()){
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if(!layoutProgress.isContent()){
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String message) {
        // A first-page error shows the layout's error state with a retry that calls getData; a
        // later-page error only rolls back the load-more.
        if(pageNo == 1){
            layoutProgress.showError(view -> getData());
        }else{
            loadMoreFailure();
        }
    }

    void onClick(View view){
        switch (view.getId()){
            case R.id.btn_try:
                getData();
                break;
        }
    }

    /**
     * 积分商品适配器
     */
    public static class IntegralProductAdapter extends BaseQuickAdapter<IntegralProduct, BaseViewHolder> {

        public IntegralProductAdapter() {
            super(R.layout.integral_product_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralProduct item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_exchange_point, item.getIntegralValue())
                    .setText(R.id.tv_exchange_count, item.getReceiveQuantity());
            ImageView image = helper.getView(R.id.iv_exchange_product);
            GlideImageLoader.loadImageWithPlaceHolder(image, item.getImage(), R.drawable.all_def_bg);
        }
    }
}
