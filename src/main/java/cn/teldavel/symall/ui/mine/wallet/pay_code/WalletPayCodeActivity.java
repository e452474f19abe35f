/*
 * Shows the wallet payment code (text, barcode and QR code) and watches the server for a merchant
 * scanning it. showPayCode starts two countdowns on Handlers: a 60-second refresh that fetches a
 * new code, and a 1-second check that asks for the payment state. showCheckResult then either
 * keeps polling, finishes to the trade detail screen, fetches a new code, or opens an order sheet
 * that asks for the pay password. A correct password leads to passwordPay, which uses the stored
 * checkResult, payCode and payPassword. Both timers must be stopped on every exit path, including
 * onDestroy.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.GenerateEncode;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.scan.CaptureActivity;
import cn.teldavel.symall.ui.member.password.pay.PayPasswordActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.detail.TradeDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.CheckResult;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.PayCode;
import cn.teldavel.symall.ui.mine.wallet.pay_code.frg.PayCodeCardFragment;
import cn.teldavel.symall.ui.mine.wallet.pay_code.frg.WalletPayCodeOrderFragment;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/** 付款码 */
public class WalletPayCodeActivity extends BaseActivity<WalletPayCodePresenter> implements WalletPayCodeContract.IWalletPayCodeView {

    /**
     * Sent through ListenerManager just before opening the trade detail screen; it is public so
     * listeners elsewhere can match this flag.
     */
    public static final String broadcast_flag_pay_code_success = "payCodeSuccess";

    /**
     * Request code for PayPasswordActivity, matched in onActivityResult.
     */
    private static final int request_set_password = 2001;

    ProgressLayout layoutProgress;

    ImageView ivBarCode;

    TextView tvPayCode;

    ImageView ivQrCode;

    TextView tvPayMethod;

    private PayCode payCode;

    private WalletPayCodeOrderFragment payCodeOrderFragment;

    private PayCodeCardFragment payCodeCardFragment;

    /**
     * Asset of the selected card, sent with getPayCode; null until setPayMethod has picked a card,
     * so the first request goes out without it.
     */
    private String assetNo;

    /**
     * Code currently shown; checkPayCode polls the payment state for this value.
     */
    private String barCode;

    private CheckHandler checkHandler;

    private RefreshHandler refreshHandler;

    /**
     * Milliseconds left before the next payment check; also sent as Message.what, where any value
     * above zero means keep counting.
     */
    public int checkTime = 1000;

    /**
     * Milliseconds left before the code is refreshed; counts down in 1000 ms steps from 60000, and
     * zero triggers getPayCode.
     */
    public int refreshTime = 60000;

    /**
     * Set only when the order sheet opens; closePay and passwordPay read the prepay id and other
     * payment fields from it.
     */
    private CheckResult checkResult;

    private String flag;

    private List<PayCode.PayCodeCard> payCodeCardList;

    /**
     * Kept from the password check so passwordPay can send its MD5 hash once the check succeeds.
     */
    private String payPassword;

    @Override
    protected WalletPayCodePresenter getPresenter() {
        return new WalletPayCodePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // The handlers must exist before getPayCode, because showPayCode immediately posts to both
        // of them.
        checkHandler = new CheckHandler(this);
        refreshHandler = new RefreshHandler(this);
        if (getIntent().hasExtra("flag")){
            flag = getIntent().getStringExtra("flag");
        }
        getPayCode();
    }

    /**
     * Offline, nothing is requested, so no new code arrives and neither timer is restarted.
     */
    private void getPayCode(){
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getPayCode(assetNo);
        }
    }

    @Override
    public void showPayCode(PayCode payCode) {
        if (payCode == null) return;

        this.payCode = payCode;
        barCode = payCode.getBarcode();
        tvPayCode.setText(barCode);
        if (!TextUtils.isEmpty(barCode)){
            // A missing or empty code leaves the previous images in place while the text view is
            // still updated.
            if (getBarCode(barCode) != null){
                ivBarCode.setImageBitmap(getBarCode(barCode));
            }
            if (getQrCode(barCode) != null){
                ivQrCode.setImageBitmap(getQrCode(barCode));
            }
        }
        // Picking the card here also updates assetNo for the next fetch.
        setPayMethod(payCode.getItems());
        // Every new code restarts both countdowns, so each one runs against the code now on
        // screen.
        countRefresh();
        startCheck();
    }

    /**
     * Returns the last card flagged as default, or the first card if none is flagged, or null for
     * a null or empty list; for example, with cards A, B(default) and C(default) the result is C.
     */
    private PayCode.PayCodeCard getSelectedCard(List<PayCode.PayCodeCard> payCodeCards){
        PayCode.PayCodeCard payCodeCard = null;
        if (payCodeCards != null && payCodeCards.size() > 0){
            for (int i = 0; i < payCodeCards.size(); i++){
                if (payCodeCards.get(i).isDefault()){
                    payCodeCard = payCodeCards.get(i);
                }
            }
            if (payCodeCard == null){
                payCodeCard = payCodeCards.get(0);
            }
        }
        return payCodeCard;
    }

    /**
     * Masks a long code, keeping its first four characters and four near the end; for example,
     * "1234567890123456" gives "1234 **** **** **** 2345". Codes of eight characters or fewer are
     * returned unchanged, and empty input gives "".
     */
    private String getReplaceBarCode(String barCode){
        if (TextUtils.isEmpty(barCode)){
            return "";
        } else if (barCode.length() <= 8){
            return barCode;
        } else {
            return barCode.substring(0,4) + " **** **** **** " + barCode.substring(barCode.length() - 5, barCode.length() - 1);
        }
    }

    private Bitmap getBarCode(String barCode){
        if (TextUtils.isEmpty(barCode)){
            return null;
        } else {
            // Barcode bitmap of 270 by 64 dp, converted to pixels for the current screen density.
            return GenerateEncode.createBarcode(mContext, barCode, DeviceUtil.dp2px(mContext, 270), DeviceUtil.dp2px(mContext, 64), false);
        }
    }

    private Bitmap getQrCode(String qrCode){
        if (TextUtils.isEmpty(qrCode)){
            return null;
        } else {
            // Square 164 dp QR bitmap of the same code.
            return GenerateEncode.generateBitmap(qrCode, DeviceUtil.dp2px(mContext, 164), DeviceUtil.dp2px(mContext, 164));
        }
    }

    private void checkPayCode(){
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            // The reply arrives in showCheckResult, which decides whether polling continues.
            mPresenter.checkPayCode(CoreApplication.getSyMemberId(), barCode);
        }
    }

    @Override
    public void showCheckResult(CheckResult checkResult) {
        if (checkResult == null) return;

        // Not shown means no scan has happened yet, so the 1-second countdown is restarted and
        // polling goes on.
        if (checkResult.isShow()){
            if (checkResult.isNotPassword()){
                // "finish" stops both timers before leaving, so no further fetch or check runs
                // against this screen.
                if (checkResult.getTradeStatus().equals("finish")){
                    MyUtil.showToast(checkResult.getTradeStatusName());
                    removeRefreshRunnable();
                    removeCheckRunnable();
                    goTradeDetail(checkResult.getTradeNo());
                } else if (checkResult.getTradeStatus().equals("create")){
                    MyUtil.showToast(checkResult.getTradeStatusName());
                    checkPayCode();
                } else {
                    removeRefreshRunnable();
                    removeCheckRunnable();
                    getPayCode();
                }
            } else {
                removeRefreshRunnable();
                showPayCodeOrderFragment(checkResult);
            }
        } else {
            startCheck();
        }
    }

    /**
     * The broadcast goes out before the detail screen starts, and finish removes this screen from
     * the back stack.
     */
    private void goTradeDetail(String tradeNo){
        sendBroadcast();
        Intent intent = new Intent(mContext, TradeDetailActivity.class);
        intent.putExtra("tradeNo", tradeNo);
        startActivity(intent);
        finish();
    }

    private void sendBroadcast(){
        ListenerManager.getInstance().sendBroadCast(broadcast_flag_pay_code_success);
    }

    /**
     * Any earlier sheet is dismissed first. The result is stored before the sheet opens, because
     * the listener callbacks later need its prepay id.
     */
    private void showPayCodeOrderFragment(CheckResult checkResult){
        dismissPayCodeOrderFragment();
        if (checkResult == null){
            MyUtil.showToast("数据错误,请联系客服!");
            return;
        }
        this.checkResult = checkResult;
        payCodeOrderFragment = WalletPayCodeOrderFragment.newInstance(checkResult.getOrder());
        payCodeOrderFragment.showAllowingStateLoss(getSupportFragmentManager(),"WalletPayCodeActivity");
        payCodeOrderFragment.setPayCodeOrderListener(new WalletPayCodeOrderFragment.PayCodeOrderListener() {
            @Override
            public void close() {
                closePay();
            }
            @Override
            public void setPayPassword() {
                goSetPayPassword();
            }
            @Override
            public void checkPayPassword(String payPassword) {
                requestPayPasswordCheck(payPassword);
            }
        });
    }

    /**
     * Precondition: checkResult has been set by showPayCodeOrderFragment.
     */
    private void closePay(){
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.closePay(CoreApplication.getSyMemberId(), checkResult.getPrepayId());
        }
    }

    @Override
    public void closePaySuccess() {
        MyUtil.showToast("付款码支付取消成功！");
        dismissPayCodeOrderFragment();
        getPayCode();
    }

    @Override
    public void closePayFailure() {
        MyUtil.showToast("付款码取消支付失败,请再次取消或者联系收银员取消支付！");
        dismissPayCodeOrderFragment();
        checkPayCode();
    }

    private void goSetPayPassword(){
        // Offline, the tap does nothing.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, PayPasswordActivity.class);
            startActivityForResult(intent, request_set_password);
        }
    }

    /**
     * Dismisses and clears the reference only while the sheet is visible; a hidden sheet keeps its
     * reference.
     */
    private void dismissPayCodeOrderFragment(){
        if (null != payCodeOrderFragment && payCodeOrderFragment.isVisible()){
            payCodeOrderFragment.dismiss();
            payCodeOrderFragment = null;
        }
    }

    private void requestPayPasswordCheck(String payPassword){
        // The password is stored only when the request is actually sent; the server receives its
        // MD5 hash.
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            this.payPassword = payPassword;
            mPresenter.checkPayPassword(CoreApplication.getSyMemberId(), StringUtil.md5(payPassword));
        }
    }

    @Override
    public void passwordFailure() {
        if (null != payCodeOrderFragment && payCodeOrderFragment.isVisible()){
            payCodeOrderFragment.setEmpty();
        }
    }

    @Override
    public void passwordSuccess() {
        payCodeOrderFragment.dismissPayPasswordFragment();
        dismissPayCodeOrderFragment();
        passwordPay();
    }

    private void passwordPay(){
        // Partner, prepay id, asset, coupon and red packet all come from the checkResult stored
        // when the sheet opened.
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            String partner = checkResult.getPartner();
            String prepayId = checkResult.getPrepayId();
            getSelectedCard(payCode.getItems());
            String assetType = null;
            String assetNo = null;
            if (checkResult != null){
                assetType = checkResult.getAssetType();
                assetNo = checkResult.getAssetNo();
            }
            String password = StringUtil.md5(payPassword);
            String couponId = checkResult.getCouponId();
            String redPacketId = checkResult.getRedPacketId();
            mPresenter.passwordPay(CoreApplication.getSyMemberId(), partner, prepayId, assetType, assetNo, password, couponId, redPacketId);
        }
    }

    @Override
    public void paySuccess(String tradeNo) {
        goTradeDetail(tradeNo);
    }

    @Override
    public void payFailure() {
        getPayCode();
    }

    @Override
    public void showLoading() {
        if (!layoutProgress.isContent()){
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE){
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()){
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        layoutProgress.showError(view -> {
            getPayCode();
        });
    }

    /**
     * Click target for the bound views; ids without a case do nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_merchant_pay_code:
                goCapture();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_pay_method:
                showCardFragment();
                break;
        }
    }

    private void showCardFragment(){
        // Any open card picker is dismissed before a new one is created from the current payCode.
        dismissCardFragment();
        payCodeCardFragment = PayCodeCardFragment.newInstance(payCode);
        payCodeCardFragment.showAllowingStateLoss(getSupportFragmentManager(),"PayCodeCardFragment");
    }

    private void dismissCardFragment(){
        if (null != payCodeCardFragment){
            payCodeCardFragment.dismiss();
            payCodeCardFragment = null;
        }
    }

    /**
     * Public entry point that swaps in a PayCode with an updated card list; it re-selects the card
     * and fetches a code for the new asset.
     */
    public void changeCard(PayCode payCode){
        dismissCardFragment();
        this.payCode = payCode;
        payCodeCardList = payCode.getItems();
        setPayMethod(payCodeCardList);
        getPayCode();
    }

    private void setPayMethod(List<PayCode.PayCodeCard> payCodeCardList){
        // When no card is chosen, the label and assetNo keep their previous values.
        PayCode.PayCodeCard payCodeCard = getSelectedCard(payCodeCardList);
        if (payCodeCard != null){
            tvPayMethod.setText(payCodeCard.getAssetName());
            assetNo = payCodeCard.getAssetNo();
        }
    }

    private void goCapture(){
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            Intent intent = new Intent(mContext, CaptureActivity.class);
            startActivity(intent);
        }
    }

    /** 支付码刷新倒计时 */
    private void countRefresh() {
        // Removing first keeps a single countdown chain, even when this is called while a chain is
        // running.
        removeRefreshRunnable();
        refreshTime = 60 * 1000;
        refreshHandler.post(refreshRunnable);
    }

    /**
     * Sends the remaining time as Message.what, so the handler can tell from the message alone
     * whether time is up.
     */
    Runnable refreshRunnable = () -> {
        Message message = refreshHandler.obtainMessage();
        message.what = refreshTime;
        refreshHandler.sendMessage(message);
    };

    private void postRefreshRunnable(){
        // The time is reduced before the next post. Starting from 60000, messages carry 60000,
        // 59000, ..., 1000, 0, so the fetch happens about 60 seconds after countRefresh.
        refreshTime -= 1000;
        refreshHandler.postDelayed(refreshRunnable, 1000);
    }

    private void removeRefreshRunnable(){
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    /**
     * Holds the activity weakly so that queued messages do not keep it alive.
     */
    private static class RefreshHandler extends Handler {
        private WeakReference<WalletPayCodeActivity> weakReference;

        public RefreshHandler(WalletPayCodeActivity walletPayCodeActivity) {
            weakReference = new WeakReference<>(walletPayCodeActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A positive value schedules the next tick; zero stops the chain and fetches a new
            // code.
            if (msg.what > 0){
                weakReference.get().postRefreshRunnable();
            } else {
                weakReference.get().removeRefreshRunnable();
                weakReference.get().getPayCode();
            }
        }
    }

    /** 支付码支付结果检查倒计时 */
    private void startCheck(){
        // Removing first cancels a pending check. Starting at 1000 gives exactly one tick, so
        // checkPayCode runs about one second after this call.
        removeCheckRunnable();
        checkTime = 1000;
        checkHandler.post(checkRunnable);
    }

    /**
     * Same pattern as refreshRunnable, driven by checkTime.
     */
    Runnable checkRunnable = () -> {
        Message message = checkHandler.obtainMessage();
        message.what = checkTime;
        checkHandler.sendMessage(message);
    };

    private void postCheckRunnable(){
        // From 1000, this brings checkTime to 0, so the next message ends the countdown.
        checkTime -= 1000;
        checkHandler.postDelayed(checkRunnable, 1000);
    }

    private void removeCheckRunnable(){
        checkHandler.removeCallbacks(checkRunnable);
    }

    /**
     * Weakly held, like RefreshHandler.
     */
    private static class CheckHandler extends Handler {
        private WeakReference<WalletPayCodeActivity> weakReference;

        public CheckHandler(WalletPayCodeActivity walletPayCodeActivity) {
            weakReference = new WeakReference<>(walletPayCodeActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A positive value keeps counting down; zero runs one check, and polling continues
            // only if showCheckResult calls startCheck.
            if (msg.what > 0){
                weakReference.get().postCheckRunnable();
            } else {
                weakReference.get().removeCheckRunnable();
                weakReference.get().checkPayCode();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a password has been set, one check runs, and its result goes through
        // showCheckResult again.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case request_set_password:
                    checkPayCode();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending ticks so that no fetch or check is posted after the screen is gone.
        removeRefreshRunnable();
        removeCheckRunnable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_pay_code;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

}
