/*
 * Runs a face-to-face payment screen: it reads a QR code from the launching intent, loads the
 * merchant name through the presenter, and lets the user enter an amount and an excluded amount.
 * Tapping confirm captures both amounts and asks the presenter for order info, which opens a
 * confirm fragment. The fragment's callbacks then drive the rest: checking whether a pay password
 * exists, opening the password-setup screen, or paying with the entered password and chosen asset.
 * On a returned trade number the screen broadcasts success, opens the trade detail and finishes.
 */
package cn.teldavel.symall.ui.pay.face_2_face;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.member.password.pay.PayPasswordActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.detail.TradeDetailActivity;
import cn.teldavel.symall.ui.pay.face_2_face.entity.PayFaceOrderInfo;
import cn.teldavel.symall.ui.pay.face_2_face.frg.PayFaceConfirmPayFragment;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.edit_text.filter.EmojiFilter;
import cn.teldavel.symall.widget.edit_text.filter.NumberDecimalFilter;

import java.util.Objects;

/**
 * 面对面支付-首页
 */
public class PayFace2FaceActivity extends BaseActivity<PayFace2FacePresenter> implements
        PayFace2FaceContract.IPayFace2FaceView {

    /**
     * 二维码参数的标识
     */
    public static final String param_qrCode = "qrCode";

    /**
     * 支付成功广播的标识
     */
    public static final String broadcast_flag_face_pay = "face2FacePaySuccess";

    ProgressLayout layoutProgress;
    TextView tvMerchantName;
    ClearCommonEditText etAmount;
    ClearCommonEditText etExceptAmount;
    LinearLayout llRemark;
    ClearCommonEditText etRemark;

    /**
     * Taken from the intent extra and null if absent; sent both to the home-info request and to
     * payFaceIn.
     */
    private String qrCode;
    /**
     * Captured only when confirm is tapped and reused by payFaceConfirm, so later edits are not
     * sent unless confirm is tapped again.
     */
    private String orderMoney;
    private String exclMoney;
    /**
     * Filled from the order's param in payFaceConfirm; they stay null when that param is null.
     */
    private String prepayId = null;
    private String merchantId = null;
    private String assetType = null;
    private String assetNo = null;
    private String orderSubjet = null;
    /**
     * Holds the raw password from the fragment until payFaceConfirm replaces it with its md5
     * digest.
     */
    private String payPassword;
    private String couponId = null;
    private String redPacketId = null;

    /**
     * Set to null whenever it is dismissed while visible, so the next show builds a new instance
     * from the current order info.
     */
    private PayFaceConfirmPayFragment payFaceConfirmPayFragment;
    private PayFaceOrderInfo payFaceOrderInfo;

    @Override
    protected PayFace2FacePresenter getPresenter() {
        return new PayFace2FacePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_face_2_face;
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
        llRemark.setVisibility(View.GONE);
        if (getIntent() != null) {
            qrCode = getIntent().getStringExtra(param_qrCode);
        }

        // One filter array is shared by both amount fields, so both reject emoji and pass through
        // NumberDecimalFilter.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new EmojiFilter();
        filters[1] = new NumberDecimalFilter();
        etAmount.setFilters(filters);
        etExceptAmount.setFilters(filters);

        getPayFaceHomeInfo();
    }

    private void getPayFaceHomeInfo() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getPayFaceHomeInfo(qrCode);
        } else {
            // The message is unused by showError; the error layout's retry calls this method
            // again.
            showError("");
        }
    }

    @Override
    public void showHomeInfo(String merchantName) {
        tvMerchantName.setText(merchantName);
    }

    /**
     * Only back and confirm are handled; any other id is ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm_pay:
                confirmPay();
                break;
            default:
                break;
        }
    }

    private void confirmPay() {
        // requireNonNull throws if the field returns null text.
        orderMoney = Objects.requireNonNull(etAmount.getText()).toString();
        exclMoney = Objects.requireNonNull(etExceptAmount.getText()).toString();
        // Only the order amount is required; an empty excluded amount is sent as an empty string.
        if (TextUtils.isEmpty(orderMoney)) {
            MyUtil.showToast("支付金额不能为空!");
            etAmount.requestFocus();
            return;
        }
        // When offline, nothing is sent and no message is shown.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.payFaceIn(qrCode, orderMoney, exclMoney);
        }
    }

    @Override
    public void showPayFaceOrderInfo(PayFaceOrderInfo payFaceOrderInfo) {
        // Null is ignored, which happens when the presenter's JSON parse yields nothing.
        if (null == payFaceOrderInfo) {
            return;
        }
        this.payFaceOrderInfo = payFaceOrderInfo;
        showPayFaceConfirmPayFragment();
    }

    private void showPayFaceConfirmPayFragment() {
        // Dismissing first clears a visible fragment so a new one is built with this order; a
        // fragment that exists but is not visible is reused with the order info it was created
        // with.
        dismissPayFaceConfirmPayFragment();
        if (null == payFaceConfirmPayFragment) {
            payFaceConfirmPayFragment = PayFaceConfirmPayFragment.newInstance(payFaceOrderInfo);
        }
        payFaceConfirmPayFragment.showAllowingStateLoss(getSupportFragmentManager(), "PayFace2FaceActivity");
        // The callback is attached after showing; each action is routed back into this activity's
        // flow.
        payFaceConfirmPayFragment.setPayFaceConfirmPayCallback(new PayFaceConfirmPayFragment.PayFaceConfirmPayCallback() {
            @Override
            public void dismiss() {
                dismissPayFaceConfirmPayFragment();
            }

            @Override
            public void pay() {
                checkPayPasswordStatus();
            }

            @Override
            public void setPayPassword() {
                goPayPassword();
            }

            @Override
            public void payWithPassword(String password, String assetNo, String assetType) {
                // Stored in fields because payFaceConfirm reads them rather than taking
                // parameters.
                payPassword = password;
                PayFace2FaceActivity.this.assetNo = assetNo;
                PayFace2FaceActivity.this.assetType = assetType;
                payFaceConfirm();
            }
        });
    }

    private void dismissPayFaceConfirmPayFragment() {
        // A fragment that is not visible is neither dismissed nor cleared.
        if (null != payFaceConfirmPayFragment && payFaceConfirmPayFragment.isVisible()) {
            payFaceConfirmPayFragment.dismiss();
            payFaceConfirmPayFragment = null;
        }
    }

    private void checkPayPasswordStatus() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.checkPayPasswordStatus();
        }
    }

    @Override
    public void showPasswordStatus(boolean needSetPayPassword) {
        // False opens password entry inside the fragment; true sends the user to the
        // password-setup screen.
        if (!needSetPayPassword) {
            if (null != payFaceConfirmPayFragment) {
                payFaceConfirmPayFragment.showPayPasswordFragment();
            }
        } else {
            goPayPassword();
        }
    }

    private void goPayPassword() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(PayFace2FaceActivity.this, PayPasswordActivity.class));
        }
    }

    private void payFaceConfirm() {
        // payFaceOrderInfo is set here because the fragment that triggers this call is only shown
        // after showPayFaceOrderInfo stored it.
        PayFaceOrderInfo.PayFaceParam payFaceParam = payFaceOrderInfo.getParam();
        if (null != payFaceParam) {
            prepayId = payFaceParam.getPrepayId();
            merchantId = payFaceParam.getMerchantId();
            couponId = payFaceParam.getCouponId();
            redPacketId = payFaceParam.getRedPacketId();
        }

        // The digest overwrites the field, so the raw password is no longer held after this point.
        payPassword = StringUtil.md5(payPassword);

        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The empty string fills the order-subject parameter.
            mPresenter.payFaceConfirm(prepayId, orderMoney, exclMoney, merchantId, assetType,
                    assetNo, "", payPassword, couponId, redPacketId);
        }
    }

    @Override
    public void showConfirmTradeNo(String tradeNo) {
        dismissPayFaceConfirmPayFragment();
        goTradeDetail(tradeNo);
    }

    private void goTradeDetail(String tradeNo) {
        // The broadcast goes out before the network check, and finish runs either way, so
        // listeners are told of success even when the detail screen is not opened.
        sendBroadcast();
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, TradeDetailActivity.class);
            intent.putExtra("tradeNo", tradeNo);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 支付成功发送广播
     */
    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast(broadcast_flag_face_pay);
    }

    @Override
    public void showLoading() {
        // Once the layout shows content, later loading calls (such as the password check) leave it
        // unchanged.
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
    }

    @Override
    public void showError(String errorMsg) {
        // errorMsg is not shown; the retry reloads the merchant info.
        layoutProgress.showError(v -> getPayFaceHomeInfo());
    }

}
