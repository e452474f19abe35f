/*
 * Balance center screen: a header with name, balance and recharge text above a paged list of
 * balance changes, with pull-to-refresh, load-more and an end-of-list footer. BalanceMinePresenter
 * answers through showBalanceMineInfo, showBalanceMineList, showError and showContent. The
 * isRefresh and isLoadMore flags record which gesture is pending, so the callbacks can finish the
 * matching indicator once. pageNo is the page requested, and it is rolled back when a load-more
 * fails. A recharge success reloads the header and the first page.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.entity.BalanceMine;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.entity.BalanceMineInfo;
import cn.teldavel.symall.ui.mine.wallet.recharge.WalletRechargeActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 余额中心
 */
public class BalanceMineActivity extends BaseActivity<BalanceMinePresenter> implements BalanceMineContract.IBalanceMineView {

    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    LinearLayout llMineBalance;
    TextView tvName;
    TextView tvAmount;
    TextView tvRecharge;
    RecyclerView mRecyclerView;
    LinearLayout llFooter;

    private BalanceMineAdapter mineAdapter;

    /**
     * Set by the refresh and load-more listeners and cleared by whichever callback ends the
     * request first.
     */
    private boolean isRefresh;
    private boolean isLoadMore;

    /**
     * The 1-based page being requested. Page 1 replaces the list and later pages append.
     */
    private int pageNo = 1;

    @Override
    protected BalanceMinePresenter getPresenter() {
        return new BalanceMinePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_mine;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        // The footer stays hidden until a page reports that there is no next page.
        llFooter.setVisibility(View.GONE);

        mineAdapter = new BalanceMineAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mineAdapter);

        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            isRefresh = true;
            pageNo = 1;
            initData();
        });

        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            isLoadMore = true;
            // Advanced before the request, and loadMoreFailed undoes it if the page never arrives:
            // for example, page 2 becomes 3, and a failed load returns it to 2.
            pageNo++;
            getMineBalanceList(false);
        });

        initData();
    }

    private void initData() {
        getMineBalanceHome();
        getMineBalanceList(false);
    }

    private void getMineBalanceHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
            mPresenter.getMineBalanceHome();
        }
    }

    @Override
    public void showBalanceMineInfo(BalanceMineInfo mineInfo) {
        if (mineInfo == null){
            llMineBalance.setVisibility(View.GONE);
            return;
        }
        llMineBalance.setVisibility(View.VISIBLE);
        tvName.setText(mineInfo.getName());
        tvAmount.setText(mineInfo.getAmount());
        tvRecharge.setText(mineInfo.getRecharge());
    }

    private void getMineBalanceList(boolean showDialog) {
        // Without network, any pending indicator is ended as failed at once, so a spinner is never
        // left running.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMineBalanceList(pageNo, showDialog);
        } else {
            loadMoreFailed();
            refreshFailed();
        }
    }

    @Override
    public void showBalanceMineList(List<BalanceMine> mineList, boolean hasNext) {
        // Each pending indicator is finished as successful and its flag cleared, so the
        // showContent that follows finds nothing left to end.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }

        if (isLoadMore) {
            isLoadMore = false;
            refreshLayout.finishLoadMore(true);
        }

        if (pageNo == 1) {
            mineAdapter.setNewData(mineList);
        } else {
            mineAdapter.addData(mineList);
        }

        // With no next page, load-more is disabled and the footer marks the end. Otherwise
        // load-more stays on and the footer stays hidden.
        refreshLayout.setEnableLoadMore(hasNext);
        llFooter.setVisibility(hasNext ? View.GONE : View.VISIBLE);
    }

    private void loadMoreFailed() {
        if (isLoadMore) {
            isLoadMore = false;
            // Restores the page the failed load-more had advanced to, so the next attempt asks for
            // the same page again.
            pageNo--;
            refreshLayout.finishLoadMore(false);
        }
    }

    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }

    }

    void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_recharge:
                goRecharge();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void goRecharge() {
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            Intent intent = new Intent(mContext, WalletRechargeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        // Once content is showing, the full-screen loading state is skipped and the existing rows
        // stay visible.
        if (layoutProgress.isContent()) return;

        layoutProgress.showLoading();
        if (layoutProgress.getVisibility() == View.INVISIBLE) {
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        // A refresh still pending here brought no page.
        refreshFailed();
        if (layoutProgress.isContent()) return;

        layoutProgress.showContent();
    }

    @Override
    public void showError(String error) {
        // A failure during a pull gesture only ends that gesture and keeps the rows already shown.
        // The error page appears only when no gesture is pending, as on the first load.
        if (isRefresh || isLoadMore) {
            loadMoreFailed();
            refreshFailed();
            return;
        }

        // Retrying from the error page requests the current pageNo with the loading dialog.
        layoutProgress.showError(v -> getMineBalanceList(true));
        isRefresh = false;
        isLoadMore = false;
    }

    @Override
    public void notifyAllActivity(String msgFlag) {
        super.notifyAllActivity(msgFlag);

        // The base class handles every message first, and only this flag triggers a reload.
        if ("rechargeSuccess".equals(msgFlag)){
            //充值成功，刷新数据
            pageNo = 1;
            initData();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }


    public static class BalanceMineAdapter extends BaseQuickAdapter<BalanceMine, BaseViewHolder> {

        public BalanceMineAdapter() {
            super(R.layout.balance_mine_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, BalanceMine item) {
            // Each row shows name, change, date and balance after the change, each as the entity's
            // text with no formatting here.
            helper.setText(R.id.tv_balance_name, item.getName())
                    .setText(R.id.tv_balance_change, item.getChangeBalance())
                    .setText(R.id.tv_balance_time, item.getDate())
                    .setText(R.id.tv_balance, item.getAfterBalance());
        }
    }
}
