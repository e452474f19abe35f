/*
 * Shows a paged list of online point records. The activity asks the presenter for a page number,
 * and the presenter answers through showLoading, showOnLinePointList, showContent or showError.
 * Pull-to-refresh resets pageNo to 1, and load-more advances it while hasNext holds. The isRefresh
 * and isLoad flags record which gesture is pending, so the matching callback can end the refresh
 * or load-more state. Without a network the request is skipped and that pending state is undone
 * locally, and a conversion-success notice reloads the list from page one.
 */
package cn.teldavel.symall.ui.group_member.point.onLine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.group_member.point.convert.PointConvertActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 在线积分
 */
public class OnLinePointActivity extends BaseActivity<OnLinePointPresenter> implements OnLinePointContract.IOnLinePointView {
    /**
     * These view fields are filled by OnLinePointActivity_ViewBinding from their layout ids, and
     * its unbind sets them back to null.
     */
    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    RecyclerView rvOnLinePoint;
    LinearLayout viewEmpty;
    private OnLinePointAdapter onLinePointAdapter;

    /**
     * The page being requested or last loaded, starting at 1. showOnLinePointList checks it to
     * decide between replacing the list and appending to it.
     */
    private int pageNo = 1;
    /**
     * The hasNext value from the last page shown; load-more requests do nothing while it is false.
     */
    private boolean hasNext;
    /**
     * True from a pull-to-refresh until a page, an error, a completion or the offline branch
     * finishes the refresh indicator.
     */
    private boolean isRefresh;
    /**
     * True from a load-more request until its page arrives or fails; when offline it also tells
     * getOnLinePointList to undo the page increment.
     */
    private boolean isLoad;
    /**
     * Inflated once and reused. It is removed before every page is shown so it is never attached
     * twice.
     */
    private View footerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_point;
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
    protected OnLinePointPresenter getPresenter() {
        return new OnLinePointPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // The parent is passed only for layout params and the view is not attached (false),
        // because the adapter adds it as a footer once the last page is reached.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvOnLinePoint.getParent(), false);
        ((TextView)footerView.findViewById(R.id.tv_no_more)).setText("没有更多了");
        onLinePointAdapter = new OnLinePointAdapter();
        rvOnLinePoint.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rvOnLinePoint.setAdapter(onLinePointAdapter);
        // The listeners need the adapter, so they are set after setAdapter; the first request then
        // goes out with pageNo 1.
        setListener();
        getOnLinePointList();
    }

    private void setListener() {
        // A refresh always restarts at page 1, so showOnLinePointList replaces the list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            isRefresh = true;
            pageNo = 1;
            getOnLinePointList();
        });
        onLinePointAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only runs when the server reported another page. pageNo is advanced before the
                // request, e.g. from 2 to 3, and moved back if the device turns out to be offline.
                if(hasNext) {
                    isLoad = true;
                    pageNo++;
                    getOnLinePointList();
                }
            }
        }, rvOnLinePoint);
    }

    private void getOnLinePointList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getOnLinePointList(pageNo);
        } else {
            // Offline, the pending gesture is ended here instead of calling the presenter. A
            // refresh is finished as failed; otherwise, on page 1, the error screen with its retry
            // is shown.
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            } else if(pageNo == 1) {
                showError(null);
            }

            // The load-more listener had already advanced pageNo, so it is stepped back, e.g. 3 to
            // 2, and the next attempt asks for the same page; the adapter shows its load-failed
            // state.
            if(isLoad) {
                isLoad = false;
                pageNo--;
                onLinePointAdapter.loadMoreFail();
            }
        }
    }

    /**
     * 展示在线积分列表数据
     */
    @Override
    public void showOnLinePointList(List<OnLinePoint> onLinePointList, boolean hasNext) {
        // Both views are hidden first, and only the one that applies is shown again below.
        viewEmpty.setVisibility(View.GONE);
        rvOnLinePoint.setVisibility(View.GONE);
        this.hasNext = hasNext;
        onLinePointAdapter.removeFooterView(footerView);
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
        }
        if(isLoad) {
            isLoad = false;
        }

        if (onLinePointList != null && onLinePointList.size() > 0) {
            rvOnLinePoint.setVisibility(View.VISIBLE);
            // Page 1 replaces the whole list, which covers the first load, a refresh and a reload
            // after conversion; later pages are appended.
            if (pageNo == 1) {
                onLinePointAdapter.setNewData(onLinePointList);
            } else {
                onLinePointAdapter.addData(onLinePointList);
            }

        } else {
            // An empty first page shows the empty view, while an empty later page keeps the items
            // already on screen.
            if (pageNo == 1) {
                showNoDataView();
            } else {
                rvOnLinePoint.setVisibility(View.VISIBLE);
            }
        }
        // Ends the load-more spinner, then disables load-more when hasNext is false and adds the
        // "no more" footer to mark the end of the list.
        onLinePointAdapter.loadMoreComplete();
        onLinePointAdapter.setEnableLoadMore(hasNext);
        if(!hasNext) {
            onLinePointAdapter.addFooterView(footerView);
        }
    }

    //返回
    private void back() {
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }
    /**
     * 显示无数据视图
     */
    private void showNoDataView() {
        viewEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Nothing happens once the progress layout shows content, so refreshes and later pages
        // keep the current list visible instead of switching to the loader.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // The presenter calls this when the request completes; the progress layout is switched
        // only if it is not already showing content.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
        // A refresh still pending here brought no page (a refused or empty answer).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String e) {
        // Reached from the presenter's onError and from the offline branch on page 1. It clears
        // whichever gesture is pending, then shows the error state, whose retry requests the
        // current pageNo again.
        if(isLoad) {
            isLoad = false;
            onLinePointAdapter.loadMoreFail();
        }
        if(isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        layoutProgress.showError(view -> getOnLinePointList());
    }

    void onClick(View view) {
        // The view binding calls this for taps on iv_back and tv_function.
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.tv_function:
                goConvert();
                break;
        }
    }

    @Override
    public void notifyAllActivity(String msg) {
        super.notifyAllActivity(msg);
        // After a successful conversion the list is reloaded from the first page.
        if(PointConvertActivity.FLAG_CONVERT_SUCCESS.equals(msg)) {
            pageNo = 1;
            getOnLinePointList();
        }
    }

    /**
     * The conversion screen opens only when a network is available; otherwise the tap does
     * nothing.
     */
    private void goConvert() {
        if(NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, PointConvertActivity.class);
            startActivity(intent);
        }
    }
}
