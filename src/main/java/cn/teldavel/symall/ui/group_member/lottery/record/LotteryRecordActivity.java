/*
 * Shows a paged list of lottery records for the lottery id passed in the intent, with
 * pull-to-refresh and load-more. initDataAndEvent builds the list and its footer, then
 * getLotteryRecord asks the presenter for the current page when the network is up. The presenter
 * calls back showLoading, then showLotteryRecordList and showContent, or showError. The fields
 * pageNo, isRefresh, isLoad and hasNext are shared between the listeners and those callbacks: the
 * flags mark which gesture is pending so each callback can end the right spinner, and pageNo
 * decides whether a page replaces or extends the list.
 */
package cn.teldavel.symall.ui.group_member.lottery.record;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class LotteryRecordActivity extends BaseActivity<LotteryRecordPresenter> implements LotteryRecordContract.ILotteryRecordView {

    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    RecyclerView rvLotteryRecord;
    LinearLayout viewEmpty;

    /**
     * Page sent to the presenter; page 1's result replaces the adapter data, and any later page is
     * appended.
     */
    private int pageNo = 1;
    private String lotteryId;
    /**
     * Set while a pull-to-refresh is pending and cleared by whichever callback ends it.
     */
    private boolean isRefresh;
    /**
     * Set while a load-more request is pending.
     */
    private boolean isLoad;
    private View footerView;
    /**
     * Copied from the last response; load-more only advances the page while it is true.
     */
    private boolean hasNext;
    private LotteryRecordAdapter recordAdapter;

    @Override
    protected LotteryRecordPresenter getPresenter() {
        return new LotteryRecordPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_record;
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
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        if (getIntent() != null) {
            lotteryId = getIntent().getStringExtra("lotteryId");
        }
        // The footer is inflated once and reused. The parent is passed only so layout params
        // resolve, and false keeps it from being attached here.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvLotteryRecord.getParent(), false);
        TextView tvNoMore = footerView.findViewById(R.id.tv_no_more);
        tvNoMore.setText("没有更多了");
        recordAdapter = new LotteryRecordAdapter();
        rvLotteryRecord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvLotteryRecord.setAdapter(recordAdapter);
        // Listeners are set before the first request is sent.
        setListener();
        getLotteryRecord();
    }


    private void setListener() {
        // Online, going back to page 1 makes the response replace the list instead of appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            if (NetWorkUtil.isNetworkAvailable(mContext))
                pageNo = 1;
            getLotteryRecord();
        });

        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances only when the last response reported more pages; e.g. after page 2 with
                // hasNext true, this requests page 3.
                if (hasNext) {
                    isLoad = true;
                    pageNo++;
                    getLotteryRecord();
                }
            }
        }, rvLotteryRecord);
    }

    /**
     * Online, sends the current page and lottery id. Offline, it ends any pending gesture as
     * failed, and on a plain first load (no flag set, pageNo 1) it shows the error view with a
     * retry.
     */
    private void getLotteryRecord() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getLotteryRecord(pageNo, lotteryId);
        } else {
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            } else {
                if (pageNo == 1)
                    showError(null);
            }
            if (isLoad) {
                isLoad = false;
                // Undoes the increment so the next attempt asks for the same page; e.g. a failed
                // request for page 3 leaves pageNo at 2, and the next load-more asks for 3 again.
                pageNo--;
                recordAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showLotteryRecordList(List<LotteryRecordInfo> dataList, boolean hasNext) {
        // Both views are hidden first. The list is shown again when this page has items or earlier pages remain.
        viewEmpty.setVisibility(View.GONE);
        rvLotteryRecord.setVisibility(View.GONE);
        this.hasNext = hasNext;
        // The footer is removed up front, so it reflects only this response's hasNext.
        recordAdapter.removeFooterView(footerView);
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
        }
        if (isLoad) {
            isLoad = false;
        }
        if (dataList!=null&&dataList.size()>0){
            rvLotteryRecord.setVisibility(View.VISIBLE);
            if (pageNo == 1) {
                recordAdapter.setNewData(dataList);
            } else {
                recordAdapter.addData(dataList);
            }
        }else {
            // An empty first page leaves the list hidden and shows the empty view instead.
            if (pageNo == 1)
                showNoDataView();
            else
                rvLotteryRecord.setVisibility(View.VISIBLE);
        }
        // Ends the adapter's load-more state, then allows further loading only if more pages
        // remain; with hasNext false the footer shows the no-more message.
        recordAdapter.loadMoreComplete();
        recordAdapter.setEnableLoadMore(hasNext);
        if (!hasNext) {
            recordAdapter.addFooterView(footerView);
        }
    }

    private void showNoDataView() {
         viewEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Skipped once layoutProgress reports content, so later requests leave the current screen
        // in place.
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
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Ends any pending load-more or refresh as failed, then shows the error state. Its retry calls
     * getLotteryRecord again with the current pageNo.
     */
    @Override
    public void showError(String message) {
        if (isLoad) {
            isLoad = false;
            recordAdapter.loadMoreFail();
        }
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        layoutProgress.showError(v -> getLotteryRecord());
    }

    /**
     * Called by the view binding for the back button, and closes the activity.
     */
    void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
             default:
                 break;
        }
    }
}
