/*
 * Shows the wallet bill history as a paged list with pull-to-refresh and load-more.
 * initDataAndEvent wires the list and requests page 1; the presenter answers through showLoading,
 * showBillList, showContent and showError. pageNo and the isRefresh and isLoadMore flags are the
 * shared state: a gesture sets its flag and moves pageNo before the request, and the result
 * callbacks clear the flag and finish the matching animation. A failed load-more also steps pageNo
 * back. Tapping a row's detail button opens BalanceBillDetailActivity with that bill's detail.
 */
package cn.teldavel.symall.ui.mine.wallet.bill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.wallet.balance.bill_detail.BalanceBillDetailActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class WalletBillActivity extends BaseActivity<WalletBillPresenter> implements WalletBillContract.IWalletBillView {

    /**
     * The four view fields are assigned by WalletBillActivity_ViewBinding, so they are null before
     * binding and after unbind.
     */
    SmartRefreshLayout refreshLayout;

    ProgressLayout layoutProgress;

    RecyclerView mRecyclerView;
    LinearLayout llFooter;

    private WalletBillAdapter billAdapter;
    /**
     * Page last requested, starting at 1; showBillList replaces the list only when this is 1 and
     * appends otherwise.
     */
    private int pageNo = 1;
    /**
     * Set by the refresh and load-more gestures and cleared when their request ends, so the
     * callbacks know which widget animation to finish.
     */
    private boolean isRefresh, isLoadMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_bill;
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
    protected WalletBillPresenter getPresenter() {
        return new WalletBillPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // The end-of-list footer stays hidden until a response reports hasNext as false.
        llFooter.setVisibility(View.GONE);
        billAdapter = new WalletBillAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(billAdapter);
        // Pull-to-refresh restarts from page 1 without a toast.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            pageNo = 1;
            getBillList(false);
        });
        // Load-more advances the page before asking, e.g. 2 becomes 3; loadMoreFailed steps it
        // back if the request can't be made or fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            pageNo += 1;
            getBillList(true);
        });
        // Only child views registered with addOnClickListener in the adapter reach this listener;
        // an item that can't be found is ignored.
        billAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WalletBill bill = billAdapter.getItem(position);
            if (bill == null) {
                return;
            }
            goBillDetail(bill);
        });
        getBillList(false);
    }

    private void getBillList(boolean showToast) {
        // When offline, no request is made and any pending gesture is ended as failed; with no
        // gesture pending, nothing changes.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getBillList(pageNo, showToast);
        } else {
            loadMoreFailed();
            refreshFailed();
        }
    }

    @Override
    public void showBillList(List<WalletBill> data, boolean hasNext) {
        // Each pending gesture is finished as successful before the data is applied.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        if (isLoadMore) {
            isLoadMore = false;
            refreshLayout.finishLoadMore(true);
        }
        // Page 1 replaces the list, so a refresh drops earlier pages; later pages append.
        if (pageNo == 1) {
            billAdapter.setNewData(data);
        } else {
            billAdapter.addData(data);
        }
        // Load-more stays enabled only while the server reports another page; otherwise the footer
        // shows instead.
        refreshLayout.setEnableLoadMore(hasNext);
        llFooter.setVisibility(hasNext ? View.GONE : View.VISIBLE);
    }

    private void loadMoreFailed() {
        if (isLoadMore) {
            isLoadMore = false;
            // Undoes the load-more increment so the next attempt asks for the same page; e.g. a
            // failed request for page 3 leaves pageNo at 2.
            pageNo -= 1;
            refreshLayout.finishLoadMore(false);
        }
    }

    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showLoading() {
        // Once the list is on screen, later requests don't cover it with the loading view.
        if (layoutProgress.isContent()) {
            return;
        }
        layoutProgress.showLoading();
        if (layoutProgress.getVisibility() == View.INVISIBLE) {
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        // A refresh still pending here brought no page.
        refreshFailed();
        // showBillList clears isRefresh before the presenter calls this, so after a successful
        // page the call above does nothing.
        if (layoutProgress.isContent()) {
            return;
        }
        layoutProgress.showContent();
    }

    @Override
    public void showError(String errorMsg) {
        // A failed gesture only stops its animation, and for load-more restores pageNo, leaving
        // the current list on screen; only a failed plain load shows the error view.
        if (isRefresh || isLoadMore) {
            loadMoreFailed();
            refreshFailed();
            return;
        }
        // Retry repeats the request for the current pageNo with showToast true.
        layoutProgress.showError(v -> getBillList(true));
        isRefresh = false;
        isLoadMore = false;
    }

    /**
     * Wired to the back button by the view binding; other ids do nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void goBillDetail(WalletBill bill) {
        // Taps made while offline are dropped without feedback.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, BalanceBillDetailActivity.class);
        Bundle data = new Bundle();
        // Only the detail payload and the refund flag are sent, since WalletBill itself is not
        // Serializable.
        data.putSerializable("data", bill.getDetail());
        data.putSerializable("hasRefund", bill.isHasRefund());
        intent.putExtras(data);
        startActivity(intent);
    }

    public static class WalletBillAdapter extends BaseQuickAdapter<WalletBill, BaseViewHolder> {

        public WalletBillAdapter() {
            super(R.layout.wallet_bill_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletBill item) {
            TextView tvPreAmount = helper.getView(R.id.tv_pre_amount);
            TextView tvAmount = helper.getView(R.id.tv_amount);
            RecyclerView rvBillDesc = helper.getView(R.id.rv_bill_desc);
            // The pay name goes into tv_pre_amount, whose selected state then follows hasRefund.
            helper
                .setText(R.id.tv_name, item.getMerchantName())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_pre_amount, item.getPayName());
            tvPreAmount.setSelected(item.isHasRefund());
            // The prefix and the amount are joined into one string and handed to PriceUtil with a
            // 1.8 relative-size span.
            PriceUtil.setPrice(tvAmount, item.getRmb() + item.getAmount(), new RelativeSizeSpan(1.8f));

            // A new description adapter and layout manager are made on every bind, so a recycled
            // row never keeps another bill's lines.
            WalletBillDescAdapter billDescAdapter = new WalletBillDescAdapter();
            rvBillDesc.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvBillDesc.setAdapter(billDescAdapter);
            billDescAdapter.setNewData(item.getItems());

            // Registers the go-detail button so its taps reach the activity's item-child listener.
            helper.addOnClickListener(R.id.tv_go_detail);
        }
    }

    /**
     * Renders each BillDesc as a name and value inside a bill row.
     */
    public static class WalletBillDescAdapter extends BaseQuickAdapter<WalletBill.BillDesc, BaseViewHolder> {

        public WalletBillDescAdapter() {
            super(R.layout.wallet_bill_desc_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletBill.BillDesc item) {
            helper
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getValue());
        }
    }
}
