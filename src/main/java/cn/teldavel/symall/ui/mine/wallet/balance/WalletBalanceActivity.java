/*
 * Shows a member's wallet balance screen: a row of quick-function shortcuts above a paged list of
 * balance records, both fetched through WalletBalancePresenter. Loading runs in a fixed order. The
 * home request delivers the shortcuts, and its completion (showContent) resets to page 1 and
 * requests the record list, so every home reload also reloads the list. Pull-to-refresh and
 * load-more share refreshLayout and are tracked by the isRefresh and isLoadMore flags together
 * with pageNo, which the callbacks clear or roll back when they close the spinners. Tapping a
 * shortcut or a record opens another wallet screen only when a network is available.
 */
package cn.teldavel.symall.ui.mine.wallet.balance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.wallet.balance.adapter.BalanceAdapter;
import cn.teldavel.symall.ui.mine.wallet.balance.adapter.BalanceFunctionAdapter;
import cn.teldavel.symall.ui.mine.wallet.balance.bill_detail.BalanceBillDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.balance.entity.BalanceFunction;
import cn.teldavel.symall.ui.mine.wallet.balance.entity.BalanceItem;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.BalanceMineActivity;
import cn.teldavel.symall.ui.mine.wallet.bill.WalletBill;
import cn.teldavel.symall.ui.mine.wallet.pay_code.WalletPayCodeActivity;
import cn.teldavel.symall.ui.mine.wallet.recharge.WalletRechargeActivity;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.home.StoreValueCardActivity;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class WalletBalanceActivity extends BaseActivity<WalletBalancePresenter> implements WalletBalanceContract.IWalletBalanceView {

    /**
     * Function code that opens the balance screen; it is also sent as the "flag" extra to the
     * recharge and pay-code screens.
     */
    public static final String flag_balance = "balance";
    /**
     * Request codes checked in onActivityResult; a RESULT_OK from either screen reloads the home
     * data.
     */
    public static final int request_code_recharge = 1;
    public static final int request_code_pay = 2;
    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    FrameLayout flBalanceFunction;
    RecyclerView rvBalanceFunction;
    NestedScrollView nsvBalance;
    LinearLayout llBalance;
    RecyclerView rvBalance;
    /**
     * True while a pull-to-refresh waits for its home answer; whichever callback ends the refresh
     * clears the flag and closes the spinner.
     */
    private boolean isRefresh;
    /**
     * Set when a load-more starts; loadMoreFailed reads it to decide whether to roll pageNo back.
     */
    private boolean isLoadMore;
    /**
     * Last hasNext reported by the list request; load-more is enabled from the same value.
     */
    private boolean hasNext;
    private BalanceFunctionAdapter functionAdapter;
    private BalanceAdapter balanceAdapter;
    /**
     * Page of the record list to request next; page 1 replaces the shown records, and higher pages
     * append.
     */
    private int pageNo = 1;

    @Override
    protected WalletBalancePresenter getPresenter() {
        // The presenter gets this activity as both its context and its view.
        return new WalletBalancePresenter(mContext, this);
    }

    /**
     * Binds the record list to a vertical adapter whose taps open that record's bill detail,
     * installs the refresh listeners, and then starts the first home load.
     */
    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        functionAdapter = new BalanceFunctionAdapter();
        balanceAdapter = new BalanceAdapter();
        rvBalance.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvBalance.setAdapter(balanceAdapter);
        balanceAdapter.setOnItemClickListener((adapter, view, position) -> {
            BalanceItem item = balanceAdapter.getItem(position);
            goBalanceBillDetail(item);
        });
        setListener();
        getWalletBalanceHome();
    }

    /**
     * When the activity is delivered a new intent, it reloads the home data and, through
     * showContent, the record list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getWalletBalanceHome();
    }

    /**
     * Pull-to-refresh reruns the home request. Load-more advances pageNo before it requests, so a
     * load from page 1 asks for page 2, and loadMoreFailed takes it back to 1 if the request can't
     * be sent.
     */
    private void setListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            getWalletBalanceHome();
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                isLoadMore = true;
                getWalletBalanceList();
            }
        });
    }

    /**
     * When offline, no request is made, and a pending refresh is closed as failed so its spinner
     * does not stay open; without a pending refresh nothing visible changes.
     */
    private void getWalletBalanceHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getWalletBalanceHome(CoreApplication.getSyMemberId());
        } else {
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * Called from the home answer only when it succeeds with a non-empty result, so reaching here
     * counts as a successful refresh.
     */
    @Override
    public void showBalanceFunctionList(List<BalanceFunction> functionList) {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        if (functionList != null && !functionList.isEmpty()) {
            flBalanceFunction.setVisibility(View.VISIBLE);
            // One span per function puts all shortcuts on a single row; for example, four
            // functions give four equal columns.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, functionList.size());
            rvBalanceFunction.setLayoutManager(layoutManager);
            rvBalanceFunction.setAdapter(functionAdapter);
            functionAdapter.setNewData(functionList);
            functionAdapter.setOnItemClickListener((adapter, view, position) -> {
                BalanceFunction item = functionAdapter.getItem(position);
                goFunction(item);
            });
        } else {
            // A null or empty list hides the whole shortcut area.
            flBalanceFunction.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the function's code; a null function or an unknown code does nothing.
     */
    private void goFunction(BalanceFunction function) {
        if (function == null) return;
        if (flag_balance.equals(function.getCode())) {
            goBalanceMine();
        } else if ("recharge".equals(function.getCode())) {
            goRecharge();
        } else if ("payCode".equals(function.getCode())) {
            goPayCode();
        } else if ("card".equals(function.getCode())) {
            goStoreValueCard();
        }
    }

    /**
     * Like the other go* methods, this opens its screen only when a network is available and
     * otherwise ignores the tap.
     */
    private void goBalanceMine() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, BalanceMineActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Recharge and pay-code are started for a result so that their success can trigger a reload in
     * onActivityResult.
     */
    private void goRecharge() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, WalletRechargeActivity.class);
            intent.putExtra("flag", flag_balance);
            startActivityForResult(intent, request_code_recharge);
        }
    }

    private void goPayCode() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, WalletPayCodeActivity.class);
            intent.putExtra("flag", flag_balance);
            startActivityForResult(intent, request_code_pay);
        }
    }

    private void goStoreValueCard() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, StoreValueCardActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The record's detail is read without a null check, so the adapter must return a record for
     * the tapped position.
     */
    private void goBalanceBillDetail(BalanceItem item) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, BalanceBillDetailActivity.class);
            Bundle bundle = new Bundle();
            // The record's detail is handed over under "data" as the WalletBillDetail the detail screen reads.
            bundle.putSerializable("data", FastJsonUtil.toBean(FastJsonUtil.toJSONString(item.getDetail()), WalletBill.WalletBillDetail.class));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * When offline, a load-more is rolled back via loadMoreFailed; a page-1 request made offline
     * ends with no change.
     */
    private void getWalletBalanceList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getWalletBalanceList(CoreApplication.getSyMemberId(), pageNo, isLoadMore);
        } else {
            loadMoreFailed();
        }
    }

    /**
     * Page 1 replaces the adapter's data and shows llBalance only when records exist, while later
     * pages append. Load-more stays enabled only while the server reports more pages, and the
     * load-more spinner is closed as successful on each call.
     */
    @Override
    public void showBalanceList(List<BalanceItem> itemList, boolean hasNext) {
        this.hasNext = hasNext;
        if (pageNo == 1) {
            balanceAdapter.setNewData(itemList);
            if (itemList != null && itemList.size() > 0) {
                llBalance.setVisibility(View.VISIBLE);
            } else {
                llBalance.setVisibility(View.GONE);
            }
        } else {
            balanceAdapter.addData(itemList);
        }
        refreshLayout.setEnableLoadMore(hasNext);
        refreshLayout.finishLoadMore(true);
    }

    /**
     * Reveals the progress layout only when it is not already in its content state and is
     * currently invisible; once content is shown, this does nothing.
     */
    @Override
    public void showLoading() {
        if (!layoutProgress.isContent() && layoutProgress.getVisibility() == View.INVISIBLE) {
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when the home request completes, including after a refused answer, and is what starts
     * the page-1 record list load.
     */
    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
        // A refresh still pending here brought no home (a refused or empty answer).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        // Resetting to page 1 makes showBalanceList replace the records rather than append to
        // them.
        pageNo = 1;
        getWalletBalanceList();
    }

    /**
     * A failure of either request ends a pending refresh as failed and switches the progress
     * layout to its error state, whose retry restarts from the home request.
     */
    @Override
    public void showError(String error) {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        layoutProgress.showError(v -> getWalletBalanceHome());
    }

    /**
     * Undoes the pageNo increment of a load-more and closes its spinner as failed, so pageNo 3
     * falls back to 2; outside a load-more it does nothing.
     */
    private void loadMoreFailed() {
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_balance;
    }

    /**
     * Package-visible so that the view binding can route the back button here.
     */
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Only a RESULT_OK from recharge or pay-code triggers a reload; cancels and other request
     * codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == request_code_recharge || requestCode == request_code_pay)
                && resultCode == RESULT_OK) {
            getWalletBalanceHome();
        }
    }

    /**
     * White status bar, paired below with dark status-bar icons and text.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
