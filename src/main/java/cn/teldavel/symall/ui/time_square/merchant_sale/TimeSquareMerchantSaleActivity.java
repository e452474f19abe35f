/*
 * Shows a two-column grid of merchant special-offer products for the current time square, loaded
 * page by page through MerchantSalePresenter. A full reload starts at page one, from startup,
 * pull-to-refresh or the error retry. Scrolling to the bottom requests the next page while the
 * last response said one exists. The isRefresh and isLoad flags record which kind of request is in
 * flight, so the view callbacks can finish the right indicator and roll back the page number on
 * failure.
 */
package cn.teldavel.symall.ui.time_square.merchant_sale;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.time_square.home.TimeSquareFragment;
import cn.teldavel.symall.ui.time_square.merchant_sale.adapter.MerchantSaleProductAdapter;
import cn.teldavel.symall.ui.time_square.merchant_sale.entity.MerchantSaleProduct;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TimeSquareMerchantSaleActivity extends BaseActivity<MerchantSalePresenter> implements MerchantSaleContract.IMerchantSaleView {

    SmartRefreshLayout refreshLayout;

    ProgressLayout layoutProgress;

    NestedScrollView mNestedScrollView;

    RecyclerView mRecyclerView;

    /**
     * Holds every page loaded so far: page one replaces its data, later pages append to it.
     */
    private MerchantSaleProductAdapter adapter;

    /**
     * 是否加载
     */
    private boolean isLoad;

    /**
     * 是否刷新
     */
    private boolean isRefresh;

    /**
     * 当前页号
     */
    private int pageNo = 1;

    private boolean hasNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_square_merchant_sale;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected MerchantSalePresenter getPresenter() {
        return new MerchantSalePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        adapter = new MerchantSaleProductAdapter();
        // Two columns, matching the span count given to the spacing decoration.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dp2px(10.0F), false));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, which spans all loaded pages; null
            // entries are ignored.
            MerchantSaleProduct product = TimeSquareMerchantSaleActivity.this.adapter.getData().get(position);
            if (product == null) {
                return;
            }
            goProductDetail(String.valueOf(product.getId()), product.getMerchantCode());
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A click on a registered child view of an item adds that product to the cart with
            // quantity one.
            MerchantSaleProduct product = TimeSquareMerchantSaleActivity.this.adapter.getData().get(position);
            if (product == null) {
                return;
            }
            addToCart(product.getMerchantCode(), String.valueOf(product.getId()));
        });

        setListener();
        initList();
    }

    private void setListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The flag is set before loading so the callbacks finish the refresh header;
            // pull-to-refresh stays off until refreshSuccess or refreshFailure turns it back on.
            isRefresh = true;
            //取消下拉刷新功能
            refreshLayout.setEnableRefresh(false);
            initList();
        });

        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // The bottom is reached when scrollY equals content height minus viewport
                    // height; for example, 3000 px of content in a 1000 px view triggers at
                    // scrollY 2000. pageNo is advanced before the request, and loadMoreFailure
                    // steps it back if the request fails.
                    if (scrollY == (mNestedScrollView.getChildAt(0).getMeasuredHeight() - mNestedScrollView.getMeasuredHeight())) {
                        if (hasNext) {
                            pageNo++;
                            isLoad = true;
                            getMerchantSaleList();
                        }
                    }
                });
    }

    public void goProductDetail(String productId, String merchantCode) {
        // Without a network connection the tap does nothing.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("merchantCode", merchantCode);
            mContext.startActivity(intent);
        }
    }

    private void getMerchantSaleList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMerchantSaleList(TimeSquareFragment.time_square_code, pageNo);
        } else {
            // Offline during a refresh or load-more only ends those indicators and restores
            // pageNo; offline on a plain first load shows the error layout.
            if (isRefresh || isLoad) {
                loadMoreFailure();
                refreshFailure();
                return;
            }
            showError("");
        }
    }

    private void initList() {
        // Restarting at page one makes showMerchantProductList replace the adapter data instead of
        // appending.
        pageNo = 1;
        getMerchantSaleList();
    }

    @Override
    public void showMerchantProductList(List<MerchantSaleProduct> list, boolean hasNext) {
        this.hasNext = hasNext;

        // Ends the adapter's load-more footer for a page request started by scrolling.
        if (isLoad) {
            isLoad = false;
            adapter.loadMoreComplete();
        }

        // An empty first page hides the grid, while an empty later page appends nothing.
        if (pageNo == 1) {
            if (list != null && list.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(list);
        }
        refreshSuccess();
        // Load-more stays enabled only while the server reports another page.
        adapter.setEnableLoadMore(hasNext);
    }

    private void refreshFailure() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableRefresh(true);//启用刷新
        }
    }

    private void refreshSuccess() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
            refreshLayout.setEnableRefresh(true);//启用刷新
        }
    }

    private void loadMoreFailure() {
        if (isLoad) {
            isLoad = false;
            adapter.loadMoreFail();
            // Undoes the increment made before the failed request, so the next scroll to the
            // bottom asks for the same page again.
            pageNo--;
        }
    }

    public void addToCart(String merchantCode, String productId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Sends quantity "1" and cart type "common", with CoreApplication.getMid() as the
            // warehouse and empty specifics and sales account; offline, nothing is sent.
            mPresenter.addToCart(merchantCode, CoreApplication.getMid(), productId, "1", "", "common", "");
        }
    }

    @Override
    public void addToCartSuccess(String cartCount) {
        // Stored app-wide; it is null when the server returned an empty result.
        CoreApplication.cartCount = cartCount;
    }

    /**
     * Bound to the back button by the generated view binding.
     */
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Skipped once content has been shown, so later page requests do not cover the list with a
        // loading state.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
        // A refresh still pending here brought no page.
        refreshFailure();
    }

    @Override
    public void showError(String msg) {
        // A failed refresh or load-more only resets those indicators and keeps the list. A failed
        // first load shows an error view whose retry reloads page one. Any other failure changes
        // nothing on screen.
        if (isRefresh || isLoad) {
            refreshFailure();
            loadMoreFailure();
        } else {
            if (pageNo == 1) {
                layoutProgress.showError(view -> {
                    initList();
                });
            }
        }
    }
}
