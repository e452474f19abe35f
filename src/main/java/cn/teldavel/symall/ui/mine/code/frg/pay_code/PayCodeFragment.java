/*
 * Shows a payment bar code and QR code for the chosen asset, and drives the payment that follows a
 * scan. Once a code arrives, two handlers run countdowns. One fetches a fresh code after about
 * sixty seconds, and the other queries the scan status about a second later. A password-free trade
 * either finishes, keeps polling, or fails and refreshes the code. A password trade opens
 * WalletPayCodeOrderFragment, whose listener cancels the prepay, opens password setup, or checks
 * the password and then pays. The fields payCode, barCode, assetNo, checkResult and payPassword
 * carry state between these steps.
 */
package cn.teldavel.symall.ui.mine.code.frg.pay_code;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.GenerateEncode;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.member.password.pay.PayPasswordActivity;
import cn.teldavel.symall.ui.mine.code.MineCodeActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.detail.TradeDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.CheckResult;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.PayCode;
import cn.teldavel.symall.ui.mine.wallet.pay_code.frg.WalletPayCodeOrderFragment;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.lang.ref.WeakReference;
import java.util.List;

public class PayCodeFragment extends BaseMVPFragment<PayCodePresenter> implements PayCodeContract.IPayCodeView {

    ProgressLayout layoutProgress;
    ImageView ivBarCode;
    TextView tvPayCode;
    TextView tvPayMethod;
    ImageView ivQrCode;

    /**
     * Countdown values in milliseconds: startCheck and countRefresh reset them, and each handler
     * tick lowers them by 1000.
     */
    public int checkTime = 1000;
    public int refreshTime = 60 * 1000;

    /**
     * Request code that onActivityResult matches to recognise the result of pay-password setup.
     */
    private static final int request_set_password = 2001;
    /**
     * Event name sent through ListenerManager when a trade completes, just before the trade detail
     * screen opens.
     */
    public static final String broadcast_flag_pay_code_success = "payCodeSuccess";

    private RefreshHandler refreshHandler;
    private CheckHandler checkHandler;


    private PayCode payCode = null;
    private List<PayCode.PayCodeCard> payCodeCardList;
    private String barCode = null;
    /**
     * Asset the next getPayCode asks for; it is set by setAssetNo from outside or by setPayMethod
     * from the selected card.
     */
    private String assetNo = null;
    private WalletPayCodeOrderFragment payCodeOrderFragment;
    private CheckResult checkResult;
    /**
     * Plain password kept from the check step so that passwordPay can hash it again for the pay
     * request.
     */
    private String payPassword;

    @Override
    protected PayCodePresenter getPresenter() {
        return new PayCodePresenter(mContext,this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        checkHandler = new CheckHandler(this);
        refreshHandler = new RefreshHandler(this);
        getPayCode();
    }

    public void getPayCode() {
        if (NetWorkUtil.isNetworkAvailable(mContext))
            mPresenter.getPayCode(assetNo);
    }

    @Override
    public void showPayCode(PayCode payCode) {

        // A null bean leaves the old code and both timers untouched.
        if (payCode == null)
            return;
        this.payCode = payCode;
        barCode = payCode.getBarcode();

        tvPayCode.setText(barCode);

        if (!TextUtils.isEmpty(barCode)) {
            if (getBarCode(barCode) != null)
                ivBarCode.setImageBitmap(getBarCode(barCode));
            if (getQrCode(barCode) != null)
                ivQrCode.setImageBitmap(getQrCode(barCode));
        }
        // setPayMethod also overwrites assetNo, so the next refresh fetches a code for the card
        // shown.
        setPayMethod(payCode.getItems());
        // Restarting both timers here gives each new code a full countdown and a fresh status
        // check.
        countRefresh();

        startCheck();

    }

    /**
     * Returns the last card flagged as default, or the first card if none is flagged, or null for
     * a null or empty list; for flags false, true, true it returns the third card.
     */
    private PayCode.PayCodeCard getSelectedCard(List<PayCode.PayCodeCard> payCardList) {
        PayCode.PayCodeCard selectedCard = null;
        if (payCardList != null && payCardList.size() > 0) {
            for (int i = 0; i < payCardList.size(); i++) {
                if (payCardList.get(i).isDefault()) {
                    selectedCard = payCardList.get(i);
                }
            }
            if (selectedCard == null)
                selectedCard = payCardList.get(0);
        }
        return selectedCard;
    }

    private Bitmap getBarCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Wider than the member bar code, at 270 by 64 dp.
        return GenerateEncode.createBarcode(mContext, content, DeviceUtil.dp2px(mContext, 270),
                DeviceUtil.dp2px(mContext, 64), false);
    }

    private Bitmap getQrCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return GenerateEncode.generateBitmap(content, DeviceUtil.dp2px(mContext, 128),
                DeviceUtil.dp2px(mContext, 128), true);
    }


    private void checkPayCode() {
        // Polls with the current barCode, which is only set once showPayCode has run.
        if (NetWorkUtil.isNetworkAvailable(mContext))
            mPresenter.checkPayCode(CoreApplication.getSyMemberId(), barCode);
    }

    @Override
    public void showCheckResult(CheckResult checkResult) {
        if (checkResult == null) {
            return;
        }
        // While isShow is false the check timer restarts, so the status is queried again about a
        // second later.
        if (checkResult.isShow()) {
            if (checkResult.isNotPassword()) {//无密码支付
                if (checkResult.getTradeStatus().equals("finish")) {//订单查询成功
                    MyUtil.showToast(checkResult.getTradeStatusName());
                    removeRefreshRunnable();
                    removeCheckRunnable();
                    goTradeDetail(checkResult.getTradeNo());
                } else if (checkResult.getTradeStatus().equals("create")) {//订单创建成功
                    MyUtil.showToast(checkResult.getTradeStatusName());
                    // A created trade is queried again at once, without waiting for the timer.
                    checkPayCode();
                } else {//订单查询失败/支付失败
                    // Any other status stops both timers before fetching a new code, and the new
                    // code restarts them.
                    removeRefreshRunnable();
                    removeCheckRunnable();
                    getPayCode();//没查询到订单,就是支付失败了,刷新付款码
                }
            } else {//有密码支付
                // The refresh timer stops so the code cannot change while the order sheet is open.
                removeRefreshRunnable();
                showPayCodeOrderFragment(checkResult);
            }
        } else {
            startCheck();
        }
    }

    private void goTradeDetail(String tradeNo) {
        // The broadcast goes out before the detail screen starts, for both password-free and
        // password payments.
        sendBroadcast();
        Intent intent = new Intent(mContext, TradeDetailActivity.class);
        intent.putExtra("tradeNo", tradeNo);
        startActivity(intent);
    }

    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast(broadcast_flag_pay_code_success);
    }

    private void showPayCodeOrderFragment(CheckResult checkResult) {
        // Any earlier sheet is dismissed first, so only one order sheet is tracked at a time.
        dismissPayCodeOrderFragment();
        if (checkResult == null){
            MyUtil.showToast("数据错误,请联系客服!");
            return;
        }
        // Kept because closePay and passwordPay later read the prepay id and payment fields from
        // it.
        this.checkResult = checkResult;
        payCodeOrderFragment = WalletPayCodeOrderFragment.newInstance(checkResult.getOrder());
        payCodeOrderFragment.showAllowingStateLoss(getChildFragmentManager(),"WalletPayCodeActivity");
        payCodeOrderFragment.setPayCodeOrderListener(new WalletPayCodeOrderFragment.PayCodeOrderListener() {
            @Override
            public void close() {//关闭支付
                closePay();
            }

            @Override
            public void setPayPassword() {//设置支付密码
                goSetPayPassword();
            }

            @Override
            public void checkPayPassword(String payPassword) {//确定密码
                requestPayPasswordCheck(payPassword);
            }
        });
    }

    private void closePay() {
        if (NetWorkUtil.isNetworkAvailable(mContext))
            mPresenter.closePay(CoreApplication.getSyMemberId(),checkResult.getPrepayId());
    }

    @Override
    public void closePaySuccess() {
        MyUtil.showToast("付款码支付取消成功！");
        dismissPayCodeOrderFragment();
        // After a cancel succeeds, a fresh code is fetched and both timers restart.
        getPayCode();
    }

    @Override
    public void closePayFailure() {
        MyUtil.showToast("付款码取消支付失败,请再次取消或者联系收银员取消支付！");
        dismissPayCodeOrderFragment();
        // After a cancel fails, the status is queried again, so a trade still waiting for a
        // password reopens the sheet.
        checkPayCode();
    }

    private void goSetPayPassword() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, PayPasswordActivity.class);
            // The result comes back through onActivityResult under request_set_password.
            startActivityForResult(intent, request_set_password);
        }
    }

    private void dismissPayCodeOrderFragment() {
        // Only a visible sheet is dismissed and its reference dropped.
        if (payCodeOrderFragment != null && payCodeOrderFragment.isVisible()) {
            payCodeOrderFragment.dismiss();
            payCodeOrderFragment = null;
        }
    }

    private void requestPayPasswordCheck(String payPassword) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            this.payPassword = payPassword;
            // Only the md5 digest is sent here, while the plain text stays in payPassword for the
            // pay step.
            mPresenter.checkPayPassword(CoreApplication.getSyMemberId(),StringUtil.md5(payPassword));
        }
    }

    @Override
    public void passwordFailure() {
        // A failed check keeps the sheet open and calls its setEmpty only while it is visible.
        if (payCodeOrderFragment != null && payCodeOrderFragment.isVisible())
            payCodeOrderFragment.setEmpty();
    }

    @Override
    public void passwordSuccess() {
        // The password sheet is closed through the order sheet before dismissPayCodeOrderFragment
        // drops the reference to it.
        payCodeOrderFragment.dismissPayPasswordFragment();
        dismissPayCodeOrderFragment();
        passwordPay();
    }

    private void passwordPay() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String partner = checkResult.getPartner();
            String prepayId = checkResult.getPrepayId();
            getSelectedCard(payCode.getItems());
            String assetType = null;
            String assetNo = null;
            if (checkResult != null) {
                assetType = checkResult.getAssetType();
                assetNo = checkResult.getAssetNo();
            }
            // Hashed with the same md5 used for the check request.
            String payPassword = StringUtil.md5(this.payPassword);
            String couponId = checkResult.getCouponId();
            String redPacketId = checkResult.getRedPacketId();
            mPresenter.passwordPay(CoreApplication.getSyMemberId(),partner,prepayId,assetType,assetNo,payPassword,couponId,redPacketId);
        }
    }

    @Override
    public void paySuccess(String tradeNo) {
        goTradeDetail(tradeNo);
    }

    @Override
    public void payFailure() {
        // A failed payment falls back to a fresh code, which restarts both timers.
        getPayCode();
    }

    private void setPayMethod(List<PayCode.PayCodeCard> payCardList) {
        PayCode.PayCodeCard selectedCard = getSelectedCard(payCardList);
        if (selectedCard != null) {
            tvPayMethod.setText(selectedCard.getAssetName());
            assetNo = selectedCard.getAssetNo();
        }
    }

    /**
     * Each run sends refreshTime as the message code, and RefreshHandler keeps ticking while it is
     * positive; from 60000 it takes sixty one-second steps to reach 0 and fetch a new code.
     */
    Runnable refreshRunnable = () -> {
        Message message = refreshHandler.obtainMessage();
        message.what = refreshTime;

        refreshHandler.sendMessage(message);
    };

    private void countRefresh() {
        removeRefreshRunnable();
        // Reset after pending runs are removed, so an old countdown does not keep lowering the
        // counter.
        refreshTime = 60 * 1000;
        refreshHandler.post(refreshRunnable);
    }

    private void postRefreshRunnable() {
        refreshTime -= 1000;
        refreshHandler.postDelayed(refreshRunnable, 1000);
    }

    private void removeRefreshRunnable() {
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    /**
     * Works like refreshRunnable but starts at 1000: the first message is positive and drops the
     * counter to 0, and one second later a zero message calls checkPayCode.
     */
    Runnable checkRunnable = () -> {
        Message message = checkHandler.obtainMessage();
        message.what = checkTime;

        checkHandler.sendMessage(message);
    };

    private void startCheck() {
        removeCheckRunnable();
        checkTime = 1000;
        checkHandler.post(checkRunnable);
    }

    private void postCheckRunnable() {
        checkTime -= 1000;
        checkHandler.postDelayed(checkRunnable, 1000);
    }

    private void removeCheckRunnable() {
        checkHandler.removeCallbacks(checkRunnable);
    }

    /**
     * 设置选择的支付方式并刷新付款码
     */
    public void setSelectedPayCode(PayCode payCode) {
        // payCode must not be null, because getItems is called on it; the shown asset is updated
        // before the fetch so the new code uses it.
        this.payCode = payCode;
        payCodeCardList = payCode.getItems();
        setPayMethod(payCodeCardList);
        getPayCode();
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
    }

    @Override
    public void showError(String errorMsg) {
        layoutProgress.showError(view -> {
            getPayCode();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful password setup resumes the flow, by querying the trade status again.
        if (Activity.RESULT_OK == resultCode && request_set_password == requestCode) {//设置支付密码
            checkPayCode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止刷新和查询轮询
        if (refreshHandler != null)
            removeRefreshRunnable();
        // The handlers are null if the fragment is destroyed before initEventAndData ran.
        if (checkHandler != null)
            removeCheckRunnable();
    }

    public PayCode getCurrentPayCode() {
        return payCode;
    }

    /**
     * Returns this so the call can be chained after construction; setPayMethod later overwrites
     * the value.
     */
    public PayCodeFragment setAssetNo(String assetNo) {
        this.assetNo = assetNo;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_code;
    }

    /**
     * Only tv_change_pay_method is handled, and other ids are ignored.
     */
    void onClick(View view){
        if (view.getId() == R.id.tv_change_pay_method){
            showCardFragment();
        }
    }

    private void showCardFragment() {
        // Does nothing when the fragment is detached or hosted by a different activity.
        if (getActivity() != null && getActivity() instanceof MineCodeActivity) {
            ((MineCodeActivity) getActivity()).showCardFragment();
        }
    }

    /**
     * Holds the fragment through a WeakReference so that queued messages do not keep it reachable;
     * msg.what carries the counter sent by checkRunnable.
     */
    private static class CheckHandler extends Handler {
        private WeakReference<PayCodeFragment> weakReference;

        public CheckHandler(PayCodeFragment fragment) {
            weakReference = new WeakReference<>(fragment);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A positive counter schedules the next tick, while zero cancels pending runs and
            // queries the scan status.
            if (msg.what > 0) {
                weakReference.get().postCheckRunnable();
            } else {
                weakReference.get().removeCheckRunnable();
                weakReference.get().checkPayCode();
            }
        }
    }

    /**
     * Uses the same weak-reference scheme as CheckHandler, driven by refreshTime; a zero message
     * fetches a new pay code.
     */
    private static class RefreshHandler extends Handler {
        private WeakReference<PayCodeFragment> weakReference;

        public RefreshHandler(PayCodeFragment fragment) {
            weakReference = new WeakReference<>(fragment);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0) {
                weakReference.get().postRefreshRunnable();
            } else {
                weakReference.get().removeRefreshRunnable();
                weakReference.get().getPayCode();
            }
        }
    }

}
