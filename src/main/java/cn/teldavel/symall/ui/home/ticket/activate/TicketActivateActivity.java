/*
 * Screen where the user activates a coupon by typing a code or scanning one. Both routes end in
 * activateCoupon, which checks for a network, a login and a non-empty code, then asks the
 * presenter to activate. On success the presenter calls activateSuccess, which clears the field
 * and opens TicketDetailActivity with the new ids. The loading dialog is shown by showLoading and
 * hidden by showContent or showError.
 */
package cn.teldavel.symall.ui.home.ticket.activate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.scan.CaptureActivity;
import cn.teldavel.symall.ui.home.ticket.TicketApi;
import cn.teldavel.symall.ui.home.ticket.detail.TicketDetailActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.ClearAbleEditText;

/**
 * 优惠券激活
 */

public class TicketActivateActivity extends BaseActivity<TicketActivatePresenter> implements TicketActivateContract.ITicketActivateView {

    /**
     * Package-private so the generated binding class can assign it; it is null until binding runs.
     */
    ClearAbleEditText viewCouponCode;

    @Override
    protected TicketActivatePresenter getPresenter() {
        // Gives the presenter this activity as its view, so results come back through
        // activateSuccess and the loading callbacks.
        return new TicketActivatePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
    }

    /**
     * 激活优惠券
     */
    private void activateCoupon() {
        // Returns with no message when there is no network or the user is not logged in.
        if (!NetWorkUtil.isNetworkAvailable(mContext))
            return;
        if (!CoreApplication.isLogin(mContext))
            return;
        String memberId = CoreApplication.getSyMemberId();
        String code = viewCouponCode.getText().toString();
        // Only null or empty text is rejected; a code made of spaces still goes to the server.
        if (TextUtils.isEmpty(code)) {
            MyUtil.showToast("优惠券号不能为空!");
            return;
        }
        mPresenter.activateTicket(memberId, code);
    }

    @Override
    public void activateSuccess(int couponId, int couponCodeId) {
        // Clears the code so it is not shown again after returning from the detail screen.
        viewCouponCode.setText(null);
        Intent intent = new Intent(mContext, TicketDetailActivity.class);
        // The int ids are sent as strings; for example, couponId 42 becomes "42".
        intent.putExtra("couponId", String.valueOf(couponId));
        intent.putExtra("couponCodeId", String.valueOf(couponCodeId));
        startActivity(intent);
    }

    /**
     * Called by the binding's debounced click listeners for the scan icon and the activate button.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activate_coupon://扫码激活优惠券
                scanActivate();
                break;
            case R.id.tv_activate://激活优惠券
                activateCoupon();
                break;
        }
    }

    /**
     * 扫一扫
     */
    private void scanActivate() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        intent.putExtra("flag", TicketApi.FLAG_TICKET_ACTIVATE);
        // TICKET_ACTIVATE_RESULT is the request code that onActivityResult checks below.
        startActivityForResult(intent, TicketApi.TICKET_ACTIVATE_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns another result code and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TicketApi.TICKET_ACTIVATE_RESULT) {
                String code = data.getStringExtra("result");
                // The scanned text is put in the field first because activateCoupon reads the code
                // from the field, so scans get the same checks as typed codes.
                viewCouponCode.setText(code);
                activateCoupon();
            }
        }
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
    public void showError(String message) {
        // Only hides the dialog; the error message is not shown to the user.
        MyUtil.clearLoadDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_activate;
    }
}
