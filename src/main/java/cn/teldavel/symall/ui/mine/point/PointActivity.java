/*
 * Shows the member's point balance and a paged list of point records, with pull-to-refresh,
 * load-more paging and a no-more footer. Requests go through PointPresenter, which calls back
 * showLoading, then showPointRecord, and finally showContent and loadMoreCompleted, or showError
 * and loadMoreError on failure. The isLoading and isRefreshing flags record which gesture started
 * the current request, so each callback can end the matching indicator. The exchange button opens
 * PointExchangeActivity with the current balance and reloads page 1 when that screen returns
 * RESULT_OK.
 */
package cn.teldavel.symall.ui.mine.point;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.point.adapter.PointRecordAdapter;
import cn.teldavel.symall.ui.mine.point.entity.PointRecord;
import cn.teldavel.symall.ui.mine.point.exchange.PointExchangeActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PointActivity extends BaseActivity<PointPresenter> implements
        PointContract.IPointView {
    /**
     * These four views are assigned by PointActivity_ViewBinding and set back to null by its
     * unbind, so they need package access.
     */
    ProgressLayout layoutProgress;
    SmartRefreshLayout refreshLayout;
    TextView tvPoints;
    RecyclerView rvPoint;

    //我的积分
    private String myPoint;
    //积分记录
    private List<PointRecord> totalList;
    private PointRecordAdapter pointRecordAdapter;
    //没有更多页脚
    private View footerView;
    /**
     * The page last requested, starting at 1; the page size is fixed at "10" in getPointList.
     */
    private int pageNo = 1;
    /**
     * Taken from the last response; it gates load-more and decides whether the no-more footer is
     * shown.
     */
    private boolean hasNext;
    /**
     * True only while a load-more request is in flight; showPointRecord, loadMoreError or
     * loadMoreCompleted clears it.
     */
    private boolean isLoading;
    /**
     * True while a pull-to-refresh request is in flight, so whichever callback arrives first can
     * finish the refresh animation.
     */
    private boolean isRefreshing;

    @Override
    protected PointPresenter getPresenter() {
        return new PointPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        totalList = new ArrayList<>();
        // Inflated with the list's parent for layout params but not attached; it is added as the
        // adapter footer only when no further page exists.
        footerView = LayoutInflater.from(mContext).inflate(R.layout
                .footer_no_more, (ViewGroup) rvPoint.getParent(), false);
        footerView.setBackgroundColor(Color.parseColor("#F4F4F4"));

        if (pointRecordAdapter == null) {
            pointRecordAdapter = new PointRecordAdapter();
        }
        rvPoint.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                .VERTICAL, false));
        rvPoint.setAdapter(pointRecordAdapter);

        pointRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasNext) {
                    // pageNo is advanced before the request, and loadMoreError steps it back on
                    // failure so that a retry asks for the same page again.
                    pageNo++;
                    isLoading = true;
                    getPointList();
                }
            }
        }, rvPoint);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                initPointList();
            }
        });
        // The first load asks for page 1 with neither flag set, so only the ProgressLayout loading
        // view reflects it.
        getPointList();
    }

    void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_action:
                Intent intent = new Intent(mContext, PointExchangeActivity.class);
                // Passes the formatted balance string from the last response; it is null if no
                // page has arrived yet.
                intent.putExtra("myPoint", myPoint);
                // Request code 200 is the value that onActivityResult matches before it reloads
                // the records.
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            //刷新积分记录
            initPointList();
        }
    }

    private void initPointList() {
        // Resetting to page 1 makes showPointRecord clear totalList before adding the new items.
        pageNo = 1;
        getPointList();
    }

    private void getPointList() {
        // Without network no request is sent and no loading or error state is shown; a pending
        // load-more or pull-to-refresh is simply ended.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getPointList(CoreApplication.getSyMemberId(),
                    "10", String.valueOf(pageNo));
        } else {
            loadMoreError();
            if (isRefreshing) {
                isRefreshing = false;
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showPointRecord(String myPoint, List<PointRecord> items, boolean hasNext) {
        this.hasNext = hasNext;
        this.myPoint = myPoint;
        tvPoints.setText(myPoint);
        // The footer is removed first so that it is added back at most once, and only when this
        // page is the last.
        pointRecordAdapter.removeFooterView(footerView);
        // Page 1 replaces the accumulated records while later pages append; after pages 1 and 2 of
        // 10 rows each, totalList holds 20.
        if (pageNo == 1) {
            totalList.clear();
        }
        totalList.addAll(items);
        pointRecordAdapter.setNewData(totalList);

        if (isRefreshing) {
            refreshLayout.finishRefresh();
            isRefreshing = false;
        }

        if (isLoading) {
            isLoading = false;
        }

        if (!hasNext) {
            pointRecordAdapter.addFooterView(footerView);
        }
        pointRecordAdapter.setEnableLoadMore(hasNext);
    }

    @Override
    public void loadMoreError() {
        // Acts only for load-more failures; a failed first load or refresh leaves pageNo and the
        // footer unchanged.
        if (isLoading) {
            isLoading = false;
            pageNo--;
            pointRecordAdapter.removeFooterView(footerView);
            pointRecordAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreCompleted() {
        // On a successful page, showPointRecord has already cleared isLoading, so this block only
        // runs when a load-more finished without delivering a page.
        if (isLoading) {
            isLoading = false;
            pointRecordAdapter.loadMoreComplete();
            pointRecordAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void showLoading() {
        // The full-screen loading view is shown only while content is not yet displayed, so later
        // pages load without covering the list.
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
        // A refresh still pending here brought no page (a refused or empty answer).
        if (isRefreshing) {
            isRefreshing = false;
            // Passing false marks the refresh as failed rather than successful.
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String message) {
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button restores the records already loaded, if any; otherwise it
                // requests page 1 again.
                if (totalList != null && totalList.size() > 0) {
                    pointRecordAdapter.setNewData(totalList);
                } else {
                    initPointList();
                }
            }
        });

        // Network errors also end a pending pull-to-refresh so its indicator does not stay open.
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishRefresh();
        }
    }
}
