/*
 * Shows the member's point balance and a paged list of exchange items, loading 20 per page through
 * PointExchangePresenter and redeeming an item when one of its child views is clicked. pageNo,
 * hasNext, isLoading and isRefreshing are shared between the scroll, pull-to-refresh and presenter
 * callbacks. A request sets the flag for its kind, and the callbacks that end it clear the flag
 * and stop the matching animation. A successful exchange updates the balance in place and sets
 * isExchanged, so the top bar's back action returns RESULT_OK.
 */
package cn.teldavel.symall.ui.mine.point.exchange;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.point.exchange.adapter.PointExchangeAdapter;
import cn.teldavel.symall.ui.mine.point.exchange.entity.PointExchange;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PointExchangeActivity extends BaseActivity<PointExchangePresenter> implements PointExchangeContract.IPointExchangeView{
    @BindView(R.id.view_top)
    CommonTopView viewTop;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.rv_point_exchange)
    RecyclerView rvPointExchange;

    /**
     * One-based page number of the latest request; raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNo = 1;
    /**
     * Server's hasNext from the last page received; onLoadMoreRequested does nothing while it is
     * false.
     */
    private boolean hasNext;
    private View footerView;
    /**
     * True only between a load-more request and the callback that ends it; loadMoreError and
     * loadMoreCompleted act only while it is set.
     */
    private boolean isLoading;
    private boolean isRefreshing;
    /**
     * Set after any successful exchange, so leaving through the top bar's back action returns
     * RESULT_OK.
     */
    private boolean isExchanged;
    private String myPoint;

    private PointExchangeAdapter pointExchangeAdapter;
    /**
     * All items loaded so far across pages; cleared when page 1 arrives again.
     */
    private List<PointExchange> totalList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_exchange;
    }


    @Override
    protected PointExchangePresenter getPresenter() {
        return new PointExchangePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        totalList = new ArrayList<>();
        // Balance text arrives from the caller as the "myPoint" extra and is also handed to the
        // adapter.
        myPoint = getIntent().getStringExtra("myPoint");
        tvPoints.setText(myPoint);
        // The parent is passed only for layout params; with attachToRoot false, the footer is
        // added to the adapter only when the last page is reached.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvPointExchange.getParent(), false);
        footerView.setBackgroundColor(Color.parseColor("#F4F4F4"));
        if (pointExchangeAdapter == null)
            pointExchangeAdapter = new PointExchangeAdapter(myPoint);
        rvPointExchange.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPointExchange.setAdapter(pointExchangeAdapter);
        //上拉加载更多
        pointExchangeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With hasNext false nothing is requested and pageNo stays as it is.
                if (hasNext) {
                    pageNo++;
                    isLoading = true;
                    getPointExchangeList();
                }
            }
        }, rvPointExchange);
        pointExchangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's item id is sent as the exchange id; no check against the
                // balance is made here.
                PointExchange item = pointExchangeAdapter.getData().get(position);
                exchangePoint(String.valueOf(item.getId()));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Marks a pull-to-refresh so that showPointExchange, showContent or showError can
                // end the refresh animation.
                isRefreshing = true;
                initPointExchangeList();
            }
        });
        viewTop.setLeftCallBack(new CommonTopView.LeftCallBack(){

            @Override
            public void actionLeft() {
                // RESULT_OK is set only if an exchange succeeded during this visit; otherwise the
                // activity closes with no result set.
                if (isExchanged){
                    setResult(RESULT_OK);
                    finish();
                } else{
                    finish();
                }
            }

        });
        // First load, with pageNo 1 and neither isLoading nor isRefreshing set.
        getPointExchangeList();
    }

    /**
     * 获取积分兑换商品列表
     */
    private void initPointExchangeList(){
        // Resetting paging makes showPointExchange clear the old list when page 1 returns.
        pageNo = 1;
        getPointExchangeList();
    }

    private void getPointExchangeList(){
        // When offline nothing is requested, and a pending load-more or refresh is ended here.
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            // Page size 20 and pageNo are sent as strings, as the presenter takes them.
            mPresenter.getPointExchangeList(String.valueOf(20), String.valueOf(pageNo));
        } else {
            loadMoreError();
            if (isRefreshing){
                isRefreshing = false;
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showPointExchange(List<PointExchange> pointExchangeList, boolean hasNext) {
        this.hasNext = hasNext;
        // Removed first so the footer is never added twice when the last page is loaded again by a
        // refresh.
        pointExchangeAdapter.removeFooterView(footerView);
        //加载第一页，或者下拉刷新 先把数据清除
        if (pageNo == 1) {
            totalList.clear();
        }
        totalList.addAll(pointExchangeList);
        // The whole accumulated list is handed over, so rows from earlier pages stay in place
        // after a load-more.
        pointExchangeAdapter.setNewData(totalList);
        if (isRefreshing){
            refreshLayout.finishRefresh();
            isRefreshing = false;
        }
        if (isLoading){
            isLoading = false;
        }
        if (!hasNext) {
            //加载完毕了 没有数据了
            pointExchangeAdapter.addFooterView(footerView);
        }
        // Disabling load-more at the last page keeps onLoadMoreRequested from firing again.
        pointExchangeAdapter.setEnableLoadMore(hasNext);
    }

    @Override
    public void loadMoreError() {
        if (isLoading){
            isLoading = false;
            // Rolls back the page raised for the failed request. For example, a failed page 3
            // leaves pageNo at 2, so the next scroll asks for 3 again. First loads and refreshes
            // never set isLoading, so they are not affected.
            pageNo--;
            pointExchangeAdapter.removeFooterView(footerView);
            pointExchangeAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreCompleted() {
        // showPointExchange already clears isLoading, so this runs only when a load-more ended
        // without delivering a page, such as a refused or empty answer.
        if (isLoading){
            isLoading = false;
            pointExchangeAdapter.loadMoreComplete();
            pointExchangeAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void showLoading() {
        // Skipped once isContent() is true, so later pages and refreshes keep the list visible
        // instead of a spinner.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE)
                layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent())
            layoutProgress.showContent();
        // A refresh still pending here brought no page (a refused or empty answer).
        if (isRefreshing){
            isRefreshing = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String msg) {
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restores the already loaded list without a new request; with nothing
                // loaded, it starts again from page 1.
                if (totalList != null && totalList.size() > 0){
                    layoutProgress.showContent();
                    pointExchangeAdapter.setNewData(totalList);
                } else{
                    initPointExchangeList();
                }
            }
        });
        if (isRefreshing){
            isRefreshing = false;
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 积分兑换
     * @param exchangeId
     */
    private void exchangePoint(String exchangeId){
        // When offline, the click is ignored without any message.
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.exchangePoint(CoreApplication.getSyMemberId(), exchangeId);
        }
    }

    @Override
    public void exchangePointSuccess(String myPoint) {
        isExchanged = true;
        this.myPoint = myPoint;
        tvPoints.setText(myPoint);
        // The adapter gets the new balance as well as the header text.
        pointExchangeAdapter.setMyPoint(myPoint);
    }
}
