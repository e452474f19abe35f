/*
 * Shows a member card's balance and a paged list of its balance records, with pull-to-refresh and
 * load-more. Start-up reads cardId and cardNo from the launching intent and requests the card
 * detail; page one of the records is requested only after showCardDetail runs. pageNo, isRefresh
 * and isLoadMore are state shared by the gesture listeners and the presenter callbacks. The flags
 * tell showCardBalanceList, showContent and showError which gesture to finish, and pageNo decides
 * whether a page replaces or extends the list.
 */
package cn.teldavel.symall.ui.mine.card.account_bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.card.account_bill.adapter.AccountBillAdapter;
import cn.teldavel.symall.ui.mine.card.account_bill.entity.CardAccountBill;
import cn.teldavel.symall.ui.mine.card.account_bill.entity.CardDetail;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.recyclerview.MyDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description: 账户明细
 */

public class AccountBillActivity extends BaseActivity<AccountBillPresenter> implements AccountBillContract.IAccountBillView{

    TextView tvBalance;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvAccountBill;
    TextView tvNull;

    /**
     * Each request asks for 20 records; pageNo starts at 1 and is set back to 1 on every refresh.
     */
    private int pageSize = 20;
    private int pageNo = 1;
    private boolean isRefresh;
    private boolean isLoadMore;

    private String cardId;
    private String cardNo;
    private AccountBillAdapter accountBillAdapter;

    private View footerView;

    @Override
    protected AccountBillPresenter getPresenter() {
        return new AccountBillPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_bill;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Inflating the footer uses rvAccountBill's parent, so the view fields must already be
        // bound at this point.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvAccountBill.getParent(), false);
        cardId = getIntent().getStringExtra("cardId");
        cardNo = getIntent().getStringExtra("cardNo");
        init();
        // The record list is not requested here; showCardDetail starts it once the detail answer
        // arrives.
        getCardDetail(cardId);
    }

    private void init() {
        accountBillAdapter = new AccountBillAdapter();
        rvAccountBill.setLayoutManager(new LinearLayoutManager(this));
        rvAccountBill.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
        rvAccountBill.setAdapter(accountBillAdapter);

        // 加载更多监听器
        accountBillAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                // The page number rises before the request, for example from 1 to 2, so the
                // callbacks see the page being loaded and append rather than replace.
                pageNo = pageNo + 1;
                getBalanceList();
            }
        }, rvAccountBill);

        // 下拉刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                initBalanceList();
            }
        });
    }

    /**
     * 请求会员卡详情
     * @param cardId 会员卡ID
     */
    private void getCardDetail(String cardId) {
        if(NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCardDetail(cardId);
        }
    }

    @Override
    public void showCardDetail(CardDetail cardDetail) {
        // A null balance shows a single space, and the record list is loaded even when the detail
        // itself is null.
        if(cardDetail != null)
            tvBalance.setText(cardDetail.getBalance() == null ? " " : String.valueOf(cardDetail.getBalance()));
        initBalanceList();
    }

    /**
     * 请求虚拟卡余额明细   刷新调用这个方法
     */
    private void initBalanceList() {
        if(NetWorkUtil.isNetworkAvailable(mContext)) {
            // A refresh always restarts from page one, which makes showCardBalanceList replace the
            // adapter's data.
            pageNo = 1;
            mPresenter.getCardBalanceList(cardNo, String.valueOf(pageSize), String.valueOf(pageNo));
        } else {
            if(isRefresh) {
                refreshLayout.finishRefresh(false);
                isRefresh = false;
            }
        }
    }

    /**
     * 请求虚拟卡余额明细  加载更多调用这个
     */
    private void getBalanceList() {
        if(NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCardBalanceList(cardNo, String.valueOf(pageSize), String.valueOf(pageNo));
        } else {
            if(isLoadMore) {
                // 未请求成功，页码退回，避免重试时跳页
                pageNo = pageNo - 1;
                accountBillAdapter.loadMoreFail();
                isLoadMore = false;
            }
        }
    }

    @Override
    public void showCardBalanceList(List<CardAccountBill> accountBillList, boolean hasNext, boolean isLatestData) {
        // Page one replaces the list, or swaps it for the empty-state text when no records came
        // back; any later page is appended.
        if(pageNo == 1) {
            if(accountBillList != null && accountBillList.size() > 0) {
                rvAccountBill.setVisibility(View.VISIBLE);
                tvNull.setVisibility(View.GONE);
                accountBillAdapter.setNewData(accountBillList);
            } else {
                rvAccountBill.setVisibility(View.GONE);
                tvNull.setVisibility(View.VISIBLE);
            }
            if(isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh();
            }
        } else {
            accountBillAdapter.addData(accountBillList);
            if(isLoadMore) {
                isLoadMore = false;
                accountBillAdapter.loadMoreComplete();
            }
        }
        // When hasNext is false, load-more is turned off and the no-more footer is shown; removing
        // the footer first means it is added only once if this runs again.
        accountBillAdapter.setEnableLoadMore(hasNext);
        if(!hasNext) {
            accountBillAdapter.removeFooterView(footerView);
            accountBillAdapter.addFooterView(footerView);
        } else {
            accountBillAdapter.removeFooterView(footerView);
        }
    }

    @Override
    public void showLoading() {
        // No dialog is shown during a pull or a load-more, since those gestures show their own
        // progress.
        if(!isRefresh && !isLoadMore) {
            MyUtil.showLoadDialog(mContext);
        }
    }

    @Override
    public void showContent() {
        // Completion follows onNext, so a page that was already handled has reset isRefresh before
        // this runs.
        MyUtil.clearLoadDialog();
        // A refresh still pending here brought no page (a refused or empty answer).
        if(isRefresh) {
            refreshLayout.finishRefresh(false);
            isRefresh = false;
        }
    }

    @Override
    public void showError(String msg) {
        MyUtil.showToast(msg);
        // An error from either request ends any pending gesture as failed; with no gesture
        // pending, only the toast shows.
        if(isRefresh) {
            refreshLayout.finishRefresh(false);
            isRefresh = false;
        }
        if(isLoadMore) {
            // 未请求成功，页码退回，避免重试时跳页
            pageNo = pageNo - 1;
            accountBillAdapter.loadMoreFail();
            isLoadMore = false;
        }
    }
}
