/*
 * Shows the refund and return records of one order as a vertical list. On start it reads the order
 * id from the launching intent. It asks RefundPresenter for the records only when a network is
 * available, and otherwise shows the disconnect view. The presenter calls back showLoading,
 * showRefundInfoResult, showContent or showError. Each result path first hides both the list and
 * the disconnect view, so only one of them is visible. Back and reconnect clicks arrive through
 * onClick, which the binding class wires to those views.
 */
package cn.teldavel.symall.ui.order.refund;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.order.refund.adapter.RefundAdapter;
import cn.teldavel.symall.ui.order.refund.entity.RefundAndReturnResponse;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

import java.util.List;

public class RefundActivity extends BaseActivity<RefundPresenter> implements RefundContract.IRefundView {

    TextView headTitle;
    RecyclerView mRecyclerView;
    View disconnectView;

    private RefundAdapter refundAdapter;
    /**
     * Defaults to 0 when the intent carries no orderId extra, and is sent to the presenter as its
     * decimal string, so a missing id is requested as "0".
     */
    private Long orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.member_order_refund;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        refundAdapter = new RefundAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(refundAdapter);
        orderId = getIntent().getLongExtra("orderId", 0L);
        headTitle.setText(R.string.refund_detail);
        // Runs after the adapter is attached, so a result always has a list to fill.
        getRefundData();
    }

    private void getRefundData() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getOrderRefundInfo(CoreApplication.getSyMemberId(), String.valueOf(orderId));
        } else {
            showDisconnect();
        }
    }

    /**
     * Package-private and unannotated; the binding class calls it for both views. Reconnect
     * repeats the network check, so it can land on the disconnect view again.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.btn_reconnect:
                getRefundData();
                break;
        }
    }

    private void showDisconnect() {
        hideAllViews();
        disconnectView.setVisibility(View.VISIBLE);
    }

    private void hideAllViews() {
        disconnectView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected RefundPresenter getPresenter() {
        return new RefundPresenter(mContext, this);
    }

    @Override
    public void showRefundInfoResult(List<RefundAndReturnResponse> resultList) {
        hideAllViews();
        mRecyclerView.setVisibility(View.VISIBLE);
        refundAdapter.setNewData(resultList);
    }

    @Override
    public void showLoading() {
        MyUtil.showLoadDialog(mContext);
    }

    @Override
    public void showContent() {
        MyUtil.clearLoadDialog();
    }

    @Override
    public void showError(String msg) {
        // The loading dialog is cleared here because an RxJava stream that ends with onError never
        // calls onCompleted, so showContent does not run on failure.
        MyUtil.clearLoadDialog();
        MyUtil.showToast(msg);
        showDisconnect();
    }
}
