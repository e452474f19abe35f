/*
 * Shows auction products in a two-column grid that pages through results from
 * AuctionListPresenter. Sort tabs (recommend, price, about to start, preview) set orderType and
 * reload from page 1. Pull-to-refresh and load-more share the pageNo, hasNext, isRefresh and
 * isLoad fields with the presenter callbacks, which use them to decide whether to replace or
 * append rows and which progress indicator to stop. initDataAndEvent wires the list and listeners,
 * then loads the default recommend sort. The view fields are filled by
 * AuctionListActivity_ViewBinding, which also routes clicks to onClick.
 */
package cn.teldavel.symall.ui.auction.list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.auction.list.adapter.AuctionListAdapter;
import cn.teldavel.symall.ui.auction.list.entity.AuctionProduct;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.upgrade.ProductDetailActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 功能描述：拍卖列表页Activity类
 */

public class AuctionListActivity extends BaseActivity<AuctionListPresenter>
        implements AuctionListContract.IAuctionListView {

    /**
     * Package-private so the binding class in the same package can assign them and null them on
     * unbind.
     */
    TextView tvAuctionRecommend;        // 推荐
    TextView tvAuctionPrice;            // 价格排序
    TextView tvAuctionToShot;           // 即将开拍
    TextView tvAuctionPreview;          // 预展
    ProgressLayout layoutProgress;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvAuction;
    LinearLayout llAuctionListNoData;

    /**
     * Sort codes sent to the presenter as orderType; exactly one applies at a time.
     */
    private final static String SORT_RECOMMEND_DESC = "recommend_desc";
    private final static String SORT_END_DATE_DESC = "endDateAsc";      // 即将开拍
    private final static String SORT_PREVIEW = "preview";
    private final static String SORT_PRICE_ASC = "priceAsc";
    private final static String SORT_PRICE_DESC = "priceDesc";

    /**
     * One-based page index. It is reset to 1 on refresh and on every sort change, and incremented
     * by load-more.
     */
    private int pageNo = 1;
    /**
     * Copied from the last successful response; it gates load-more and the "no more" footer.
     */
    private boolean hasNext;
    /**
     * True only while a pull-to-refresh request is pending, so finishRefresh stops the refresh
     * header once and the old timers are cancelled only for that case.
     */
    private boolean isRefresh;
    /**
     * True while a load-more request is pending; failure paths use it to report loadMoreFail, and
     * the offline path also uses it to undo the page increment.
     */
    private boolean isLoad;
    private AuctionListAdapter auctionListAdapter;

    private String orderType;
    private Drawable priceSortAsc;
    private Drawable priceSortDesc;
    private Drawable priceSortNone;

    /**
     * The "no more" footer, added when hasNext is false and removed at the start of each result so
     * it never appears twice.
     */
    private View footerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auction_list;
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
    protected AuctionListPresenter getPresenter() {
        return new AuctionListPresenter(mContext,this);
    }

    @Override
    protected void initDataAndEvent(Bundle bundle) {
        super.initDataAndEvent(bundle);

        // The three sort-arrow drawables are loaded once and reused on every tap of the price tab.
        priceSortAsc = ContextCompat.getDrawable(mContext, R.drawable.price_sort_asce);
        priceSortDesc = ContextCompat.getDrawable(mContext, R.drawable.price_sort_desc);
        priceSortNone = ContextCompat.getDrawable(mContext, R.drawable.price_sort_none);

        auctionListAdapter = new AuctionListAdapter();
        rvAuction.setLayoutManager(new GridLayoutManager(mContext,2));
        // Inflated against the list's parent without attaching, so it gets matching layout params
        // but is only added through addFooterView.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more,
                (ViewGroup) rvAuction.getParent(),false);

        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(2,24,true);
        rvAuction.addItemDecoration(spacingItemDecoration);

        rvAuction.setAdapter(auctionListAdapter);

        // The listener only requests the next page when hasNext is true;
        // setEnableLoadMore(hasNext) in showAuctionProductList also switches load-more off on the
        // last page.
        auctionListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(hasNext){
                    isLoad = true;
                    pageNo += 1;
                    getAuctionList();
                }
            }
        },rvAuction);

        auctionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, so the tapped card maps directly
                // to its AuctionProduct.
                AuctionProduct product = auctionListAdapter.getData().get(position);

                gotoAuctionDetail(product);

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always reloads page 1 with the current orderType, keeping the selected
                // tab.
                isRefresh = true;
                pageNo = 1;
                getAuctionList();
            }
        });

        // Initial state: recommend tab selected, price tab reset to its neutral icon, and the
        // first page requested.
        tvAuctionRecommend.setSelected(true);
        clearPriceStatus();
        orderType = SORT_RECOMMEND_DESC;
        getAuctionList();

    }

    /**
     * Requests the current page when the network is available. Offline, it clears the dialog and
     * ends any refresh as failed. On page 1 it shows the error view. During load-more it undoes
     * the page increment, for example 3 back to 2, and marks load-more failed so the next scroll
     * retries the same page.
     */
    private void getAuctionList(){
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getAuctionList(orderType,pageNo);
        }
        else{
            MyUtil.clearLoadDialog();
            finishRefresh(false);
            if(pageNo == 1){
                showError(null);
            }
            else if(isLoad){
                isLoad = false;
                pageNo -= 1;
                auctionListAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Page 1 either replaces all rows or shows the empty view when the list is null or empty,
     * while later pages are appended. Afterwards the refresh header and load-more state are
     * closed, and load-more stays enabled only if hasNext is true. For example, page 1 with 6
     * items and hasNext false replaces the rows, disables load-more and adds the footer.
     */
    @Override
    public void showAuctionProductList(List<AuctionProduct> list, boolean hasNext) {

        auctionListAdapter.removeFooterView(footerView);
        this.hasNext = hasNext;

        if (pageNo == 1) {
            if (list != null && list.size() > 0) {
                // Old countdown timers are cancelled and dropped only on pull-to-refresh, before the
                // new data replaces the rows.
                if (isRefresh) {
                    auctionListAdapter.cancelAllTimers();
                    auctionListAdapter.clearCountDownTimer();
                }
                llAuctionListNoData.setVisibility(View.GONE);
                rvAuction.setVisibility(View.VISIBLE);
                // Jumps back to the top so a new sort or refresh starts from its first row.
                rvAuction.scrollToPosition(0);

                auctionListAdapter.setNewData(list);
            } else {
                showNoDataView();
            }
        } else {
            auctionListAdapter.addData(list);
        }
        finishRefresh(true);
        if (isLoad) {
            isLoad = false;
        }
        auctionListAdapter.loadMoreComplete();
        auctionListAdapter.setEnableLoadMore(hasNext);

        if(!hasNext){
            auctionListAdapter.addFooterView(footerView);
        }

    }

    /**
     * Hides the grid entirely in favour of the no-data layout; a later non-empty page 1 reverses
     * this.
     */
    private void showNoDataView(){
        rvAuction.setVisibility(View.GONE);
        llAuctionListNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when offline. Both ids are passed to ProductDetailActivity as strings.
     */
    private void gotoAuctionDetail(AuctionProduct product){

        if(!NetWorkUtil.isNetworkAvailable(mContext)){
            return;
        }

        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        intent.putExtra("productId", String.valueOf(product.getProductId()));
        intent.putExtra("auctionActivityId", String.valueOf(product.getActivityId()));
        startActivity(intent);

    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing IndexActivity forward and removes the
     * activities above it, and index 0 selects its first tab; this screen then finishes.
     */
    private void goHome() {
        Intent mainIntent = new Intent(mContext, IndexActivity.class);
        mainIntent.putExtra("index", 0);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mainIntent);
        finish();
    }

    /**
     * Single click handler for every bound view. The recommend, about-to-start and preview tabs
     * ignore a tap when already selected; otherwise they clear all tabs, select themselves, set
     * orderType and reload page 1.
     */
    void onClick(View v){
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_home:
                goHome();
                break;
            case R.id.tv_auction_recommend:     // 推荐

                if(tvAuctionRecommend.isSelected()){
                    return;
                }
                clearSelected();
                setRecommendSelected(true);

                orderType = SORT_RECOMMEND_DESC;
                pageNo = 1;
                getAuctionList();

                break;
            case R.id.tv_price_sort:     // 价格排序

                // The price tab never returns early: each tap flips its selected state and
                // reloads.
                setRecommendSelected(false);
                setToShotSelected(false);
                setPreviewSelected(false);

                tvAuctionPrice.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_red));

                // The toggle decides the direction: from the cleared state the first tap selects
                // it and sorts ascending, the second sorts descending, and the third sorts
                // ascending again.
                tvAuctionPrice.setSelected(!tvAuctionPrice.isSelected());

                setPriceSort(tvAuctionPrice.isSelected());

                break;
            case R.id.tv_auction_to_shot:      // 即将开拍

                if(tvAuctionToShot.isSelected()){
                    return;
                }

                clearSelected();
                setToShotSelected(true);

                orderType = SORT_END_DATE_DESC;
                pageNo = 1;
                getAuctionList();

                break;
            case R.id.tv_auction_preview:     // 预展

                if(tvAuctionPreview.isSelected()){
                    return;
                }

                clearSelected();
                setPreviewSelected(true);

                orderType = SORT_PREVIEW;
                pageNo = 1;
                getAuctionList();

                break;
            default:
                break;
        }
    }

    /**
     * Resets all four tabs, including the price icon and text colour, before another tab takes
     * over.
     */
    private void clearSelected(){

        setRecommendSelected(false);
        setToShotSelected(false);
        setPreviewSelected(false);

        clearPriceStatus();

    }

    private void setRecommendSelected(boolean selected){
        tvAuctionRecommend.setSelected(selected);
    }

    private void setPriceSort(boolean isPriceAsc){
        if(isPriceAsc){
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first or the icon would not appear.
            priceSortAsc.setBounds(0,0,priceSortAsc.getMinimumWidth(),priceSortAsc.getMinimumHeight());
            tvAuctionPrice.setCompoundDrawables(null,null,priceSortAsc,null);
            orderType = SORT_PRICE_ASC;
        }
        else{
            priceSortDesc.setBounds(0,0,priceSortDesc.getMinimumWidth(),priceSortDesc.getMinimumHeight());
            tvAuctionPrice.setCompoundDrawables(null,null,priceSortDesc,null);
            orderType = SORT_PRICE_DESC;
        }

        pageNo = 1;
        getAuctionList();
    }

    private void setToShotSelected(boolean selected){
        tvAuctionToShot.setSelected(selected);
    }

    private void setPreviewSelected(boolean selected){
        tvAuctionPreview.setSelected(selected);
    }

    /**
     * Returns the price tab to unselected, neutral arrow and black text, so the next tap on it
     * starts again from ascending.
     */
    private void clearPriceStatus(){
        tvAuctionPrice.setSelected(false);
        priceSortNone.setBounds(0,0,priceSortNone.getMinimumWidth(),priceSortNone.getMinimumHeight());
        tvAuctionPrice.setCompoundDrawables(null,null,priceSortNone,null);
        tvAuctionPrice.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_black));
    }

    /**
     * Before the content has been shown, the full-page loading state is used and the layout is
     * made visible if it is invisible; afterwards a dialog appears over the existing list instead.
     */
    @Override
    public void showLoading() {
        if(!layoutProgress.isContent()){
            layoutProgress.showLoading();
            if(layoutProgress.getVisibility() == View.INVISIBLE){
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
        else{
            MyUtil.showLoadDialog(mContext);
        }

    }

    /**
     * Switches the progress layout to the content the first time and always dismisses the load
     * dialog.
     */
    @Override
    public void showContent() {
        if(!layoutProgress.isContent()){
            layoutProgress.showContent();
        }

        MyUtil.clearLoadDialog();

    }

    /**
     * Ends the dialog, refresh and load-more as failed, then shows the error state. Its retry
     * click reloads the current pageNo and sort only when online.
     */
    @Override
    public void showError(String msg) {
        MyUtil.clearLoadDialog();
        finishRefresh(false);

        if(isLoad){
            isLoad = false;
            auctionListAdapter.loadMoreFail();
        }

        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(NetWorkUtil.isNetworkAvailable(mContext)){
                    getAuctionList();
                }
            }
        });

    }

    /**
     * Stops the refresh header only for a pull-to-refresh and clears the flag, so later page loads
     * do not touch it.
     */
    private void finishRefresh(boolean isSuccess) {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(isSuccess);
        }
    }

    /**
     * The adapter's countdown timers are cancelled on destroy; the null check covers the case
     * where initDataAndEvent never created the adapter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(auctionListAdapter != null){
            auctionListAdapter.cancelAllTimers();
        }
    }

}
