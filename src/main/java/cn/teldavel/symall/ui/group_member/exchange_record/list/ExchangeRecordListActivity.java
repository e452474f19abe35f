/*
 * Shows a member's exchange records as a paged list with pull-to-refresh and load-more, and opens
 * a record's detail when a row is tapped. Paging state lives in pageNo, hasNext and the isRefresh
 * and isLoad flags. The refresh and load-more listeners set a flag and pageNo, then
 * getExchangeRecordList asks the presenter for that page. The view callbacks clear the flags and
 * update the list, empty view, progress layout and no-more footer. Without a network no request is
 * made and the flags are unwound at once.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.group_member.exchange_record.record.ExchangeRecordActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 兑换记录
 */
public class ExchangeRecordListActivity extends BaseActivity<ExchangeRecordListPresenter> implements ExchangeRecordListContract.IExchangeRecordListView {

    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    RecyclerView rvExchangeRecord;
    LinearLayout viewEmpty;

    private ExchangeRecordListAdapter recordListAdapter;

    /**
     * Page to request next; 1 means the answer replaces the list rather than being appended.
     */
    private int pageNo = 1;
    /**
     * isRefresh is set while a pull-to-refresh waits for an answer and isLoad while a load-more
     * does. hasNext holds the last page's flag, so load-more is only requested when more pages
     * exist.
     */
    private boolean isRefresh;
    private boolean hasNext;
    private boolean isLoad;

    private View footerView;

    /**
     * Reached through the binding's click listener on the back icon.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record_list;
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
    protected ExchangeRecordListPresenter getPresenter() {
        return new ExchangeRecordListPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // Inflated against the list's parent for its layout parameters but not attached; it is
        // added to the adapter only when there are no more pages.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvExchangeRecord.getParent(), false);
        TextView tvNoMore = (TextView) footerView.findViewById(R.id.tv_no_more);
        tvNoMore.setText("没有更多了");

        recordListAdapter = new ExchangeRecordListAdapter();
        rvExchangeRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvExchangeRecord.setAdapter(recordListAdapter);
        // The adapter registers each row's container as a child-click target, so a tap on a row
        // arrives here with its position.
        recordListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExchangeRecordItem item = recordListAdapter.getData().get(position);
                goExchangeRecord(item);

            }
        });
        // Listeners are set after the adapter exists, because load-more is registered on it, and
        // before the first request.
        setListener();
        getExchangeRecordList();

    }

    private void goExchangeRecord(ExchangeRecordItem item) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, ExchangeRecordActivity.class);
            intent.putExtra("recordId", String.valueOf(item.getId()));
            startActivity(intent);
        }
    }

    private void setListener() {
        // A pull always restarts at page 1, so the answer replaces the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            pageNo = 1;
            getExchangeRecordList();
        });
        recordListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasNext) {
                    isLoad = true;
                    // pageNo is advanced before the request and is only rolled back by the offline
                    // branch below.
                    pageNo++;
                    getExchangeRecordList();
                }
            }
        }, rvExchangeRecord);
    }

    /**
     * Offline example: a load-more from page 2 has raised pageNo to 3 and set isLoad, so here
     * pageNo drops back to 2 and the adapter shows load-more failure. On the first load, with no
     * refresh pending and pageNo 1, the error page is shown instead.
     */
    private void getExchangeRecordList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getExchangeRecordList(CoreApplication.getSyMemberId(), pageNo);
        } else {
            // 无网络：刷新中则结束刷新，首页则显示错误页面
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);

            } else {
                if (pageNo == 1) {
                    showError(null);
                }
            }
            // 加载更多中无网络，恢复加载更多按钮状态
            if (isLoad) {
                isLoad = false;
                pageNo--;
                recordListAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showExchangeRecordList(List<ExchangeRecordItem> items, boolean hasNext) {
        // The empty view and the list are both hidden first. The list is shown again when this
        // page has items or is a later page, and the empty view only when page 1 is empty.
        viewEmpty.setVisibility(View.GONE);
        rvExchangeRecord.setVisibility(View.GONE);

        this.hasNext = hasNext;

        // The footer is removed first, so it is re-added at most once and only when this page is
        // the last.
        recordListAdapter.removeFooterView(footerView);
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
        }
        if (isLoad) {
            isLoad = false;
        }
        // Example: page 1 with no items shows the empty view; page 3 with no items keeps the list
        // visible with the earlier pages.
        if (items != null && items.size() > 0) {
            rvExchangeRecord.setVisibility(View.VISIBLE);
            if (pageNo == 1) {
                recordListAdapter.setNewData(items);

            } else {
                recordListAdapter.addData(items);
            }
        } else {
            if (pageNo == 1) {
                showNoDataView();
            } else {
                rvExchangeRecord.setVisibility(View.VISIBLE);
            }
        }
        // Ends the load-more spinner, then allows further load-more only while hasNext is true.
        recordListAdapter.loadMoreComplete();
        recordListAdapter.setEnableLoadMore(hasNext);

        if (!hasNext) {
            recordListAdapter.addFooterView(footerView);
        }

    }

    private void showNoDataView() {
        viewEmpty.setVisibility(View.VISIBLE);
    }


    @Override
    public void showLoading() {
        // Once the content page is showing, later loads such as refreshes or next pages leave the
        // list on screen instead of covering it with the loading page.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            // The progress layout may start out invisible, so it is made visible for the first
            // load.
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

    @Override
    public void showError(String errorMsg) {
        // 恢复加载更多和刷新状态，并显示错误页面
        if (isLoad) {
            isLoad = false;
            recordListAdapter.loadMoreFail();
        }
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        // The error page's retry runs the same request again with the current pageNo.
        layoutProgress.showError(v -> getExchangeRecordList());
    }
}
