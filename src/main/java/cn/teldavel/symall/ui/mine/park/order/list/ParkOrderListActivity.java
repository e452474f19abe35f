/*
 * Shows a paged, pull-to-refresh list of the member's park pay records and opens a detail screen
 * for a tapped record. Requests go through getParkOrderList to the presenter with the current
 * pageNo, and the presenter answers through showParkCarOrderList, showContent or showError. The
 * flags isRefresh and isLoadMore mark which gesture is pending, so an answer or failure finishes
 * the right widget and, on failure, rolls pageNo back.
 */
package cn.teldavel.symall.ui.mine.park.order.list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.park.order.detail.ParkOrderDetailActivity;
import cn.teldavel.symall.ui.mine.park.order.list.adapter.ParkPayRecordAdapter;
import cn.teldavel.symall.ui.mine.park.order.list.entity.ParkPayRecord;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ParkOrderListActivity extends BaseActivity<ParkOrderListPresenter> implements ParkOrderListContract.IParkOrderListView {

    ProgressLayout layoutProgress;

    SmartRefreshLayout smartRefreshLayout;

    RecyclerView rvParkCar;

    LinearLayout llParkOrderNoCar;

    TextView tvCarNoDataContent;

    /**
     * Set by the load-more and refresh gestures and cleared when their answer or failure arrives;
     * both false means the initial load or a retry from the error screen.
     */
    private boolean isLoadMore = false;
    private boolean isRefresh = false;
    /**
     * pageNo is the page last asked for; lastPageNo saves it across a refresh so a failed refresh
     * can put it back.
     */
    private int lastPageNo = 1;
    private int pageNo = 1;
    /**
     * Copied from each answer; the load-more listener only advances pageNo while this is true.
     */
    private boolean hasNext = false;

    private ParkPayRecordAdapter recordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_order_list;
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
    protected ParkOrderListPresenter getPresenter() {
        return new ParkOrderListPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        StatusBarUtil.setLightMode(mContext);
        StatusBarUtil.setTransparent(mContext);
        tvCarNoDataContent.setText("暂无缴费记录");
        recordAdapter = new ParkPayRecordAdapter(this);
        rvParkCar.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvParkCar.setAdapter(recordAdapter);
        // Example: with pageNo 2 and hasNext true, scrolling to the end asks for page 3; if that
        // fails, loadMoreFailed sets pageNo back to 2.
        recordAdapter.setOnLoadMoreListener(() -> {
            if (hasNext) {
                pageNo++;
                isLoadMore = true;
                getParkOrderList();
            }
        }, rvParkCar);

        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            goParkOrderDetail(recordAdapter.getItem(position));
        });

        setListener();
        initParkOrderList();
    }

    public void goParkOrderDetail(ParkPayRecord item) {
        // Without network the tap does nothing; the record id goes to the detail screen as a
        // string extra.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, ParkOrderDetailActivity.class);
        intent.putExtra("parkOrderId", String.valueOf(item.getId()));
        startActivity(intent);
    }

    private void setListener() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            lastPageNo = pageNo;
            pageNo = 1;
            isRefresh = true;
            getParkOrderList();
        });
    }

    private void initParkOrderList() {
        pageNo = 1;
        getParkOrderList();
    }

    private void getParkOrderList() {
        // Offline, no request is sent and any pending gesture is failed at once; on the initial
        // load neither flag is set, so the screen does not change.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getParkCarOrderList(CoreApplication.getSyMemberId(), pageNo);
        } else {
            refreshFailed();
            loadMoreFailed();
        }
    }

    @Override
    public void showParkCarOrderList(List<ParkPayRecord> records, boolean hasNext) {
        this.hasNext = hasNext;
        // Page 1 replaces the list, or swaps it for the empty view when there are no records;
        // later pages are appended.
        if (pageNo == 1) {
            if (records == null || records.isEmpty()) {
                rvParkCar.setVisibility(View.GONE);
                llParkOrderNoCar.setVisibility(View.VISIBLE);
            } else {
                rvParkCar.setVisibility(View.VISIBLE);
                llParkOrderNoCar.setVisibility(View.GONE);
                recordAdapter.setNewData(records);
                rvParkCar.smoothScrollToPosition(0);
            }
        } else {
            recordAdapter.addData(records);
        }
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(true);
        }
        if (isLoadMore) {
            isLoadMore = false;
        }
        // Load-more is switched off once the answer says there is no next page, then the footer is
        // reset for the next scroll.
        recordAdapter.setEnableLoadMore(hasNext);
        recordAdapter.loadMoreComplete();
    }

    @Override
    public void showLoading() {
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
        // A refresh still pending here brought no page (an answer with an empty result).
        refreshFailed();
    }

    @Override
    public void showError(String error) {
        // On page 1 outside a refresh the whole screen shows an error whose retry reloads from
        // page 1. Otherwise only the pending gesture is failed and its page restored.
        if (pageNo == 1 && !isRefresh) {
            layoutProgress.showError(v -> initParkOrderList());
        } else {
            refreshFailed();
            loadMoreFailed();
        }
    }

    /**
     * Example: after pages 1 to 3, a refresh sets lastPageNo 3 and pageNo 1; on failure pageNo
     * returns to 3, so the next load-more asks for page 4.
     */
    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
            pageNo = lastPageNo;
        }
    }

    /**
     * Undoes the increment made by the load-more listener and shows the adapter's failed footer.
     */
    private void loadMoreFailed() {
        if (isLoadMore) {
            isLoadMore = false;
            recordAdapter.loadMoreFail();
            pageNo--;
        }
    }

    /**
     * Bound to iv_back by the generated view binding; any other id falls through and is ignored.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
