/*
 * Cashier screen for one order: it loads the order's payment options through the presenter, shows
 * the amount, a remaining-time countdown and a selectable list of payment plugins, then fetches
 * parameters for the chosen plugin and hands them to the matching channel. Results arrive through
 * onNewIntent, onActivityResult, the PaymentUtil.PayResultListener callbacks or the wallet HTTP
 * callback. Each of these leads into onPaySucceed, onPayFailed or onPayCancel. A reported success
 * only starts polling the server through payCheck, up to five times about a second apart, and the
 * success screen opens only once the presenter confirms the order is paid. Two handlers share the
 * activity's state, one driving the countdown and one the polling, and onDestroy stops both.
 */
package cn.teldavel.symall.ui.pay.channel;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.jml.JmlHtmlActivity;
import cn.teldavel.symall.ui.jml.JmlUtil;
import cn.teldavel.symall.ui.member.password.pay.PayPasswordActivity;
import cn.teldavel.symall.ui.member.password.pay.frg.PayPasswordFragment;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.bind.StoreValueCardBindActivity;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.ui.pay.channel.adapter.PaymentPluginAdapter;
import cn.teldavel.symall.ui.pay.channel.entity.Payment;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentOrder;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParams;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentPlugin;
import cn.teldavel.symall.ui.pay.channel.entity.WalletPayResult;
import cn.teldavel.symall.ui.pay.success.PaySuccessActivity;
import cn.teldavel.symall.ui.pay.web.SYCardPayWapActivity;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PaymentUtil;
import cn.teldavel.symall.utils.SignUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;

import com.unionpay.UPPayAssistEx;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 支付渠道
 */
public class PaymentChannelActivity extends BaseActivity<PaymentChannelPresenter> implements PaymentChannelContract.IPaymentChannelView,
        PaymentUtil.PayResultListener {
    private static final String TAG = PaymentChannelActivity.class.getSimpleName();

    /**
     * Intent extra keys read in initDataAndEvent. The route extra takes route_list or
     * route_detail, and setResultBack uses it to decide which screen the caller gets back as a
     * result.
     */
    public static final String param_order_id = "orderId";
    public static final String param_route = "route";
    public static final String route_list = "route_list";
    public static final String route_detail = "route_detail";
    /**
     * Request code for the pay password setup screen. A RESULT_OK for it reloads the cashier so
     * the plugin's need-to-set-password flag is fetched again.
     */
    private static final int request_set_password = 2001;

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    @BindView(R.id.tv_cashier_amount_name)
    TextView tvCashierAmountName;
    @BindView(R.id.tv_cashier_amount)
    TextView tvCashierAmount;
    @BindView(R.id.ll_cashier_time)
    LinearLayout llCashierTime;
    @BindView(R.id.tv_cashier_time_prefix)
    TextView tvCashierTimePrefix;
    @BindView(R.id.tv_cashier_time)
    TextView tvCashierTime;

    @BindView(R.id.rv_payment_plugin)
    RecyclerView rvPaymentPlugin;
    @BindView(R.id.ll_more_plugin)
    LinearLayout llMorePlugin;

    @BindView(R.id.btn_go_pay)
    Button btnGoPay;

    private String orderId;
    private String orderStatus;
    private String orderListType;
    private String route;
    private String payModel;
    private String store;
    private String assetType;
    private String assetNo;
    /**
     * payPassword holds the raw digits typed in the password sheet until the presenter confirms
     * them. password then holds their MD5 and is sent with every later parameter request; it stays
     * null until a check succeeds.
     */
    private String payPassword;
    private String password;
    /**
     * Plugin id captured when the payment parameters arrive; startPay switches on it.
     */
    private String paymentPluginId;
    /**
     * Amount reported with the payment parameters, or parsed from the jml result URL, and passed
     * on to the success screen.
     */
    private String orderAmount;

    private PaymentPluginAdapter paymentPluginAdapter;
    private List<PaymentPlugin> paymentPluginList;
    private PaymentPlugin paymentPlugin;

    private PayPasswordFragment payPasswordFragment;
    private PaymentUtil paymentUtil;
    /**
     * Remaining time in milliseconds. startCountTimer sets it from seconds, and each run of
     * runnableTime lowers it by 1000.
     */
    private long endTime = 0;

    private CountTimeHandler handler = null;
    /**
     * One countdown tick. It decrements first, so a remaining time of 90 seconds shows 89 seconds
     * on the first tick. While time is left it sends what=1 with the list from DateUtil.parseTime;
     * at zero or below it sends what=0, which ends the countdown and reloads the order. It reads
     * the handler field, so it runs only while startCountTimer's handler is set.
     */
    private final Runnable runnableTime = () -> {
        endTime = endTime - 1000;
        Message message = handler.obtainMessage();
        if (endTime > 0) {
            message.obj = DateUtil.parseTime(endTime);
            message.what = 1;
        } else {
            message.what = 0;
        }
        handler.sendMessage(message);
    };

    @Override
    protected PaymentChannelPresenter getPresenter() {
        return new PaymentChannelPresenter(mContext, this);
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
    protected int getLayoutId() {
        return R.layout.payment_channel;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(param_order_id);
            payModel = getIntent().getStringExtra("payModel");
            orderListType = getIntent().getStringExtra("order_list_type");
            orderStatus = getIntent().getStringExtra("order_status");
            route = getIntent().getStringExtra(param_route);
        }
        paymentUtil = new PaymentUtil(this);
        getData();
    }

    /**
     * 支付结果回调
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyUtil.clearLoadDialog();
        setIntent(intent);
        // A true pay_result wins over any error code. errorCode -1 means failure and -2 means
        // cancellation. A false result with any other code, including the default 0, only clears
        // the load dialog. setIntent makes getIntent return this newest intent.
        boolean isResult = intent.getBooleanExtra("pay_result", false);
        int errorCode = intent.getIntExtra("errorCode", 0);
        if (isResult) {
            onPaySucceed();
        } else if (errorCode == -1) {
            onPayFailed();
        } else if (errorCode == -2) {
            onPayCancel();
        }
    }

    private void getData() {
        // When offline, the error view is shown instead, and its retry runs getData again only
        // once the network is back.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCreateOrderResult(orderId, payModel);
        } else {
            showError("");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the leave dialog instead of reaching super. Every key returns false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialogExitHint();
        }
        return false;
    }

    /**
     * 提示框停止支付
     */
    private void showDialogExitHint() {
        // Confirm-to-leave dialog used by both the hardware back key and the back icon. Only the
        // positive button finishes the activity, and touches outside the dialog are ignored.
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("确认离开支付页面?");
        builder.setNegativeButton("继续支付", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton("确认离开", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void showPayment(Payment payment) {
        // Plugins are shown before the selection is looked up. The button takes the selected
        // plugin's label and is disabled for a gray plugin. With no plugin marked selected, the
        // button keeps its previous text and state.
        if (payment == null) return;
        paymentPluginList = payment.getPlugins();
        showPaymentPlugins(paymentPluginList);
        paymentPlugin = getSelectedPlugin(paymentPluginList);
        if (paymentPlugin != null) {
            btnGoPay.setText(paymentPlugin.getButtonWord());
            btnGoPay.setEnabled(!paymentPlugin.isGray());
        }
        showPaymentOrder(payment.getOrder());
    }

    private void showPaymentOrder(PaymentOrder paymentOrder) {
        if (paymentOrder == null) return;
        // Any running countdown is stopped first. A reload then starts a fresh handler instead of
        // leaving the old one posting ticks to the same view.
        finishCountDown();
        tvCashierAmountName.setText(paymentOrder.getAmountName());

        // Prefix and amount are joined, and only the amount part is enlarged. With a prefix "¥"
        // and an amount "99.00", the text is "¥99.00" and the 1.5x span covers indexes 1 to 6.
        String amountString = paymentOrder.getPreOrderAmount() + paymentOrder.getOrderAmount();
        SpannableString spannableString = new SpannableString(amountString);
        int start = paymentOrder.getPreOrderAmount().length();
        int end = amountString.length();
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        spannableString.setSpan(relativeSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCashierAmount.setText(spannableString);

        tvCashierTimePrefix.setText(paymentOrder.getRemainName());
        // A positive remaining time in seconds starts the countdown. Zero or a negative value is
        // shown as the raw number.
        if (paymentOrder.getRemainTime() > 0) {
            startCountTimer(paymentOrder.getRemainTime());
        } else {
            tvCashierTime.setText("" + paymentOrder.getRemainTime());
        }
    }

    private void setCountDownTime(String timeString) {
        if (tvCashierTime != null) tvCashierTime.setText(timeString);
    }

    /**
     * Converts the seconds to milliseconds and creates the handler if needed. Only the first tick
     * is queued here; after each what=1 message, the next tick is re-queued one second later
     * through continuePostDelayed.
     */
    private void startCountTimer(long millis) {
        endTime = millis * 1000;
        if (handler == null) {
            handler = new CountTimeHandler(this);
        }
        if (millis <= 0) {
            handler.removeCallbacks(runnableTime);
        } else {
            handler.postAtTime(runnableTime, 1000);
        }
    }

    /**
     * Called from the handler after each displayed tick to keep the countdown going. It does
     * nothing once finishCountDown has cleared the handler.
     */
    private void continuePostDelayed() {
        if (handler != null) {
            handler.postDelayed(runnableTime, 1000);
        }
    }

    /**
     * Clearing the handler as well as its callbacks makes the next startCountTimer build a new
     * one, and stops continuePostDelayed from re-queuing.
     */
    private void finishCountDown() {
        if (handler != null) {
            handler.removeCallbacks(runnableTime);
            handler = null;
        }
    }

    /**
     * Main-thread handler for the countdown. It holds the activity weakly so queued ticks do not
     * keep a finished screen alive, and it skips its work once the activity is gone.
     */
    private static class CountTimeHandler extends Handler {
        private WeakReference<PaymentChannelActivity> countTimerViewWeakReference;

        private CountTimeHandler(PaymentChannelActivity paymentChannelActivity) {
            countTimerViewWeakReference = new WeakReference<>(paymentChannelActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<String> showTime = (List<String>) msg.obj;
                    String timeString = "";
                    StringBuilder sbTime = new StringBuilder();

                    // Up to three parts are joined with colons and the last colon is dropped, so
                    // ["01","02","03"] becomes "01:02:03". With four or more parts, index 3 comes
                    // first as days, then indexes 0 to 2 as hours, minutes and seconds:
                    // ["05","10","30","2"] becomes "2天05时10分30秒". Parts past index 3 are ignored.
                    if (showTime.size() <= 3) {
                        for (int i = 0; i < showTime.size(); i++) {
                            sbTime.append(showTime.get(i)).append(":");
                        }
                        String finalTimeString = sbTime.toString();
                        timeString = finalTimeString.substring(0, finalTimeString.lastIndexOf(":"));
                    } else {
                        sbTime.append(showTime.get(3)).append("天");
                        for (int i = 0; i < showTime.size(); i++) {
                            if (i == 0) {
                                sbTime.append(showTime.get(i)).append("时");
                            } else if (i == 1) {
                                sbTime.append(showTime.get(i)).append("分");
                            } else if (i == 2) {
                                sbTime.append(showTime.get(i)).append("秒");
                            }
                        }
                        timeString = sbTime.toString();
                    }
                    if (countTimerViewWeakReference.get() != null) {
                        countTimerViewWeakReference.get().setCountDownTime(timeString);
                        countTimerViewWeakReference.get().continuePostDelayed();
                    }
                    break;
                // Time ran out: the timer is stopped and the cashier data is requested again.
                case 0:
                    if (countTimerViewWeakReference.get() != null) {
                        countTimerViewWeakReference.get().finishCountDown();
                        countTimerViewWeakReference.get().getData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A fresh adapter is attached on every load. With four or more plugins, only the first four
     * are shown, through a subList view of the same list, and the more row appears. With fewer,
     * all are shown and the row is hidden. A null or empty list leaves the adapter empty and the
     * more row as it was.
     */
    private void showPaymentPlugins(List<PaymentPlugin> paymentPlugins) {
        paymentPluginAdapter = new PaymentPluginAdapter(this);
        rvPaymentPlugin.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPaymentPlugin.setAdapter(paymentPluginAdapter);
        if (paymentPlugins != null && paymentPlugins.size() > 0) {
            if (paymentPlugins.size() >= 4) {
                List<PaymentPlugin> plugins = paymentPlugins.subList(0, 4);
                paymentPluginAdapter.setNewData(plugins);
                llMorePlugin.setVisibility(View.VISIBLE);
            } else {
                paymentPluginAdapter.setNewData(paymentPlugins);
                llMorePlugin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the first plugin flagged selected. It returns null for a null or empty list, or when
     * no plugin is flagged.
     */
    private PaymentPlugin getSelectedPlugin(List<PaymentPlugin> paymentPlugins) {
        PaymentPlugin paymentPlugin = null;
        if (paymentPlugins == null || paymentPlugins.size() <= 0) return paymentPlugin;
        for (int i = 0; i < paymentPlugins.size(); i++) {
            PaymentPlugin plugin = paymentPlugins.get(i);
            if (plugin.isSelected()) {
                return plugin;
            }
        }
        return paymentPlugin;
    }

    @Override
    public void showLoading() {
        // Loading is shown only while the layout is not already showing content, so once content
        // is up, later showLoading calls leave it in place.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) layoutProgress.showContent();
    }

    @Override
    public void showError(String msg) {
        // The retry action ignores taps while offline.
        layoutProgress.showError(view -> {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                getData();
            }
        });
    }

    /**
     * Public entry for changing the chosen plugin. Picking syMoneyPlugin while it still needs a
     * password opens the setup screen at once. For any non-null plugin, the button label and
     * enabled state follow the new plugin.
     */
    public void setPaymentPlugin(PaymentPlugin paymentPlugin) {
        this.paymentPlugin = paymentPlugin;
        if (paymentPlugin != null) {
            if ("syMoneyPlugin".equals(paymentPlugin.getPluginId()) && paymentPlugin.isNeedSetPwd()) {
                goPayPassword();
            }
            btnGoPay.setText(paymentPlugin.getButtonWord());
            btnGoPay.setEnabled(!paymentPlugin.isGray());
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_go_pay, R.id.ll_more_plugin})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showDialogExitHint();
                break;
            case R.id.btn_go_pay:
                // syMoneyPlugin goes through a password first. If none is set, the setup screen
                // opens; otherwise the password sheet opens, and a confirmed entry reaches
                // getPayParameter through passwordSuccess. Every other plugin, or no plugin at
                // all, asks for parameters directly, and getPayParameter does nothing without a
                // plugin.
                if (paymentPlugin != null && "syMoneyPlugin".equals(paymentPlugin.getPluginId())) {
                    if (paymentPlugin.isNeedSetPwd()) {
                        goPayPassword();
                    } else {
                        showPayPasswordFragment();
                    }
                } else {
                    getPayParameter();
                }
                break;
            // The more row stays hidden until the next load, since the full list is shown from
            // here on.
            case R.id.ll_more_plugin:
                llMorePlugin.setVisibility(View.GONE);
                setMorePlugin();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the adapter's current entries back into the full list at the same positions, then
     * shows the full list. An empty adapter, or a null or empty full list, leaves everything
     * unchanged.
     */
    private void setMorePlugin() {
        List<PaymentPlugin> paymentPlugins = paymentPluginAdapter.getData();
        if (paymentPlugins.size() <= 0) return;
        if (paymentPluginList != null && paymentPluginList.size() > 0) {
            for (int i = 0; i < paymentPlugins.size(); i++) {
                paymentPluginList.set(i, paymentPlugins.get(i));
            }
            paymentPluginAdapter.setNewData(paymentPluginList);
        }
    }

    /**
     * Any visible sheet is dismissed before a new one is shown, so at most one password sheet is
     * up. showAllowingStateLoss lets the sheet appear even after state is saved.
     */
    private void showPayPasswordFragment() {
        dismissPayPasswordFragment();
        payPasswordFragment = PayPasswordFragment.newInstance();
        payPasswordFragment.showAllowingStateLoss(getSupportFragmentManager(), PaymentChannelActivity.class.getSimpleName());
        payPasswordFragment.setCompleteListener(this::checkPayPassword);
    }

    private void dismissPayPasswordFragment() {
        if (payPasswordFragment != null && payPasswordFragment.isVisible()) {
            payPasswordFragment.dismiss();
        }
    }

    /**
     * Entries made while offline are dropped without feedback. The raw entry is kept for
     * passwordSuccess, and only its MD5 is sent to the presenter's check.
     */
    private void checkPayPassword(String payPassword) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            this.payPassword = payPassword;
            mPresenter.checkPayPassword(StringUtil.md5(payPassword));
        }
    }

    @Override
    public void passwordFailure() {
        // Clears the typed digits so the user can try again.
        payPasswordFragment.setViewPayPassword("");
    }

    @Override
    public void passwordSuccess() {
        dismissPayPasswordFragment();
        // The hash is recomputed from the kept raw entry and stored so that getPayParameter sends
        // it.
        password = StringUtil.md5(payPassword);
        getPayParameter();
    }

    /**
     * Opened with request_set_password so that onActivityResult can reload once a password has
     * been set.
     */
    public void goPayPassword() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivityForResult(new Intent(this, PayPasswordActivity.class), request_set_password);
        }
    }

    /**
     * Opens the stored-value card bind flow. The cashier reloads when the
     * StoreValueCardBindSuccess notice reaches notifyAllActivity.
     */
    public void goBindStoreValueCard() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(this, StoreValueCardBindActivity.class));
        }
    }

    private void getPayParameter() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Self orders send the application's store id. For other orders, store keeps its
            // earlier value, which is null unless a self order set it.
            if ("self".equals(orderListType)) {
                this.store = CoreApplication.getStoreId();
            }
            if (this.paymentPlugin != null) {
                String paymentPluginId = paymentPlugin.getPluginId();
                List<PaymentPlugin.SubPaymentChannel> subPaymentChannels = paymentPlugin.getItems();
                // Asset type and number come from the first selected sub-channel. With none
                // selected, the values from an earlier request stay in the fields and are sent
                // again.
                if (subPaymentChannels != null && subPaymentChannels.size() > 0) {
                    PaymentPlugin.SubPaymentChannel subPaymentChannel = getSelectedSubPayment(subPaymentChannels);
                    if (subPaymentChannel != null) {
                        assetType = subPaymentChannel.getAssetType();
                        assetNo = subPaymentChannel.getAssetNo();
                    }
                }
                String matchPrefix;
                if ("jmlAppPlugin".equals(paymentPluginId)) {
                    matchPrefix = "jml://pay/";
                } else {
                    matchPrefix = "mallapp://pay/";
                }
                // The button is disabled to block repeated taps. getPayParameterFailure or one of
                // the pay result callbacks enables it again.
                btnGoPay.setEnabled(false);
                mPresenter.getPayParameter(orderId, paymentPluginId, matchPrefix, payModel, password, store, assetType, assetNo);
            }
        }
    }

    /**
     * Same rule as getSelectedPlugin: the first flagged sub-channel, otherwise null.
     */
    private PaymentPlugin.SubPaymentChannel getSelectedSubPayment(List<PaymentPlugin.SubPaymentChannel> subPaymentChannels) {
        PaymentPlugin.SubPaymentChannel subPaymentChannel = null;
        if (subPaymentChannels == null || subPaymentChannels.size() <= 0) return subPaymentChannel;
        for (int i = 0; i < subPaymentChannels.size(); i++) {
            if (subPaymentChannels.get(i).isSelected()) {
                return subPaymentChannels.get(i);
            }
        }
        return subPaymentChannel;
    }

    @Override
    public void getPayParameterFailure() {
        btnGoPay.setEnabled(true);
    }

    @Override
    public void showPaymentParameter(PaymentParams paymentParams) {
        // Parameters are dispatched using the plugin selected when they arrive. Without a plugin,
        // the button is re-enabled as on failure.
        if (this.paymentPlugin != null) {
            paymentPluginId = paymentPlugin.getPluginId();
            startPay(paymentParams);
        } else {
            getPayParameterFailure();
        }
    }

    private void startPay(PaymentParams paymentParams) {
        if (paymentParams == null) return;
        // Kept for the success screen; the jml path may overwrite it from its result URL.
        orderAmount = paymentParams.getOrderAmount();
        // Each plugin id picks its channel; an unknown id does nothing.
        switch (paymentPluginId) {
            case "weixinPayPlugin":
                Map<String, String> wechatPayParams = paymentParams.getPaymentParameters().getRequestParams();
                paymentUtil.goWeChatPay(mContext, wechatPayParams);
                break;
            case "alipayAppPlugin":
                // This channel needs its single alipayAppPayStr parameter and an installed client
                // app. Without the app, only a toast is shown.
                String alipayAppPayStr = paymentParams.getPaymentParameters().getRequestParams().get("alipayAppPayStr");
                if (MyUtil.checkAliPayInstalled(mContext)) {
                    paymentUtil.goAliApp(alipayAppPayStr);
                } else {
                    MyUtil.showToast("未发现支付宝App,请先进行安装!");
                }
                break;
            case "bsetPayAppPlugin":
                paymentUtil.sendBestPayReq(mContext, paymentParams);
                break;
            case "syPayAppPlugin":
                paymentUtil.goCloudApp(paymentParams.getPaymentParameters());
                break;
            case "syMoneyPlugin":
                walletPay(paymentParams);
                break;
            case "mobileSyCardPlugin":
                // Builds the page URL by appending every request parameter to requestUrl as a
                // query parameter. It opens the page in SYCardPayWapActivity together with the
                // order id, the plugin and, for self orders, the list type.
                PaymentParameterItem paymentParameterItem = paymentParams.getPaymentParameters();
                if (paymentParameterItem == null) return;
                Uri.Builder uriBuilder = Uri.parse(paymentParameterItem.getRequestUrl()).buildUpon();
                for (Map.Entry<String, String> entry : paymentParameterItem.getRequestParams().entrySet()) {
                    uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                String payUrl = uriBuilder.build().toString();
                Intent intent = new Intent(this, SYCardPayWapActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("wap_url", payUrl);
                intent.putExtra("paymentPlugin", paymentPlugin);
                if ("self".equals(orderListType)) {
                    intent.putExtra("order_list_type", "self");
                }
                startActivity(intent);
                break;
            case "jmlAppPlugin":
                jmlPay(paymentParams.getPaymentParameters());
                break;
            case "unionAppPlugin":
                unionPay(paymentParams);
                break;
            default:
                break;
        }
    }

    /**
     * The params map is converted through a JSON string into the raw Map that JmlUtil.joinKeyValue
     * takes, then joined with &. If joining throws, urlParameter stays null and the page still
     * opens. The page starts with request code 1000, and onActivityResult maps its result to
     * cancel, failure or success.
     */
    private void jmlPay(PaymentParameterItem paymentParameterItem) {
        String url = paymentParameterItem.getRequestUrl();
        Map<String, String> params = paymentParameterItem.getRequestParams();
        Map parameters = FastJsonUtil.stringToMap(FastJsonUtil.mapToString(params));
        String urlParameter = null;
        try {
            urlParameter = JmlUtil.joinKeyValue(parameters, "&", false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(mContext, JmlHtmlActivity.class);
        intent.putExtra("title", mContext.getString(R.string.heart_member_pay));
        intent.putExtra("url", url);
        intent.putExtra("urlParameter", urlParameter);
        intent.putExtra("flag", "heartPay");
        startActivityForResult(intent, 1000);
    }

    /**
     * Posts every request parameter as a form field to the wallet query endpoint. OkHttp runs the
     * callbacks off the main thread, so each UI step is moved back with runOnUiThread.
     */
    private void walletPay(PaymentParams paymentParams) {
        mPresenter.showLoadDialog();
        PaymentParameterItem paymentParameterItem = paymentParams.getPaymentParameters();
        if (paymentParameterItem == null) {
            mPresenter.clearLoadDialog();
            return;
        }
        String url = "https://payapi.wallet.example/payment/queryOrder";
        Map<String, String> params = paymentParameterItem.getRequestParams();

        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        FormBody formBody = builder.build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).post(formBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    mPresenter.clearLoadDialog();
                    onPayFailed();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read on the callback thread before switching to the main thread.
                    // A returnCode of "000" counts as success and starts polling. Any other code
                    // shows returnMsg and reports failure, and a body that does not parse also
                    // reports failure.
                    String data = response.body().string();
                    runOnUiThread(() -> {
                        mPresenter.clearLoadDialog();
                        LogUtil.e(TAG, data);
                        WalletPayResult result = FastJsonUtil.toBean(data, WalletPayResult.class);
                        if (result != null) {
                            if ("000".equals(result.getReturnCode())) {
                                onPaySucceed();
                            } else {
                                MyUtil.showToast(result.getReturnMsg());
                                onPayFailed();
                            }
                        } else {
                            onPayFailed();
                        }
                    });
                } catch (IOException e) {
                    // A read error only clears the load dialog; no pay result callback runs.
                    e.printStackTrace();
                    runOnUiThread(() -> mPresenter.clearLoadDialog());
                }
            }
        });
    }

    private String serverMode = "00";//连接环境：00正式，01测试

    /**
     * Starts the SDK payment with the transaction number tn from the request params and the
     * serverMode field. The load dialog stays up until a result arrives. With missing or empty
     * params, only the dialog is cleared.
     */
    private void unionPay(PaymentParams paymentParams) {
        mPresenter.showLoadDialog();
        PaymentParameterItem paymentParameterItem = paymentParams.getPaymentParameters();
        if (paymentParameterItem == null) {
            mPresenter.clearLoadDialog();
            return;
        }
        Map<String, String> params = paymentParameterItem.getRequestParams();
        if (params != null && !params.isEmpty()) {
            String tn = params.get("tn");
            UPPayAssistEx.startPay(mContext, null, null, tn, serverMode);
        } else {
            mPresenter.clearLoadDialog();
        }
    }

    /**
     * 添加随机数和签名
     */
    public Map<String, String> getParamWithSignature(Map<String, String> params) {
        // randomNo is put first so that it is in the map handed to generateSign. The caller's own
        // map is changed and returned.
        params.put("randomNo", SignUtil.randomUUID());
        params.put("signature", SignUtil.generateSign(params, SignUtil.signKey));
        return params;
    }

    private PayCheckHandler payCheckHandler;
    /**
     * Server checks left after a reported success; onPaySucceed resets it to 5 each time.
     */
    private int maxCount = 5;

    @Override
    public void onPaySucceed() {
        // A channel's success report only starts verification. The button is re-enabled, the check
        // budget is reset, and a fresh handler schedules the first payCheck one second later.
        mPresenter.clearLoadDialog();
        btnGoPay.setEnabled(true);
        maxCount = 5;
        payCheckHandler = new PayCheckHandler(this);
        payCheckCount();
    }

    private void payCheckCount() {
        if (payCheckHandler != null) {
            payCheckHandler.postDelayed(payCheckRunnable, 1000);
        }
    }

    /**
     * Each run sends message 1, and the handler answers any message by calling payCheck.
     */
    private final Runnable payCheckRunnable = new Runnable() {
        @Override
        public void run() {
            payCheckHandler.sendEmptyMessage(1);
        }
    };

    /**
     * Holds the activity weakly, like CountTimeHandler.
     */
    private static class PayCheckHandler extends Handler {
        private final WeakReference<PaymentChannelActivity> weakReference;

        public PayCheckHandler(PaymentChannelActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            weakReference.get().payCheck();
        }
    }

    private void payCheck() {
        // When offline, no check is sent, and no later check is scheduled because only
        // payCheckResult schedules one.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.payCheck(orderId);
        }
    }

    @Override
    public void payCheckResult(boolean isSuccess) {
        // On confirmation, the pending check is cancelled and the success screen gets the order
        // id, amount and plugin name, plus the route and list extras. setResultBack runs before
        // finish so the caller receives the result, and a paySuccess broadcast goes to listeners.
        if (isSuccess) {
            payCheckHandler.removeCallbacks(payCheckRunnable);
            Intent intent = new Intent(this, PaySuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isOnlyCashDelivery", false);
            bundle.putString("orderIds", orderId);
            bundle.putString("orderAmount", orderAmount);
            bundle.putString("pluginName", paymentPlugin.getPluginName());
            if (!TextUtils.isEmpty(route)) {
                intent.putExtra(param_route, route);
            }
            intent.putExtra("order_list_type", orderListType);
            intent.putExtra("order_status", orderStatus);
            intent.putExtras(bundle);
            setResultBack();
            startActivity(intent);
            ListenerManager.getInstance().sendBroadCast("paySuccess");
            finish();
        } else {
            // Each unconfirmed check uses one of five tries. Starting from 5, the fifth failure
            // brings the count to 0 and shows the retry toast instead of scheduling another check.
            maxCount--;
            if (maxCount <= 0) {
                MyUtil.showToast("订单支付失败,请您重新支付!");
            } else {
                payCheckCount();
            }
        }
    }

    /**
     * route_list returns an order list intent, and route_detail an order detail intent that also
     * carries the order id. Any other or empty route sets no result.
     */
    private void setResultBack() {
        if (TextUtils.isEmpty(route)) return;
        Intent intent = null;
        if (route_list.equals(route)) {
            intent = new Intent(mContext, OrderListActivity.class);
            intent.putExtra("order_list_type", orderListType);
            intent.putExtra("order_status", orderStatus);
        } else if (route_detail.equals(route)) {
            intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("order_list_type", orderListType);
            intent.putExtra("order_status", orderStatus);
            intent.putExtra("orderId", orderId);
        }
        if (intent == null) return;
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onPayFailed() {
        // Re-enables the button and names the current plugin in the toast, so paymentPlugin must
        // be set whenever a channel reports a result.
        mPresenter.clearLoadDialog();
        btnGoPay.setEnabled(true);
        MyUtil.showToast(paymentPlugin.getPluginName() + "支付失败");
    }

    @Override
    public void onPayCancel() {
        mPresenter.clearLoadDialog();
        btnGoPay.setEnabled(true);
        MyUtil.showToast("您取消了" + paymentPlugin.getPluginName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is the jml page. RESULT_CANCELED is a cancel and codes 1 and 512 are
        // failures. RESULT_OK is a success, after the result URL's sn and orderAmount replace
        // orderId and orderAmount, so polling checks that order.
        if (requestCode == 1000) {
            switch (resultCode) {
                case RESULT_CANCELED:// resultCode为回传的标记，-1回传成功
                    onPayCancel();
                    break;
                case 1:
                case 512:
                    onPayFailed();
                    break;
                case RESULT_OK:
                    if (data != null) {
                        String jmlPayResultUrl = data.getStringExtra("jmlPayResultUrl");
                        getJmlParam(jmlPayResultUrl);
                    }
                    onPaySucceed();
                    break;
                default:
                    break;
            }
        } else if (requestCode == request_set_password) {
            if (RESULT_OK == resultCode) {
                getData();
            }
        } else {
            // Any other request code is read as a pay_result string of success, fail or cancel. A
            // null intent only clears the dialog, and other strings are ignored.
            if (data == null) {
                mPresenter.clearLoadDialog();
                return;
            }
            String str = data.getExtras().getString("pay_result");
            if ("success".equals(str)) {
                onPaySucceed();
            } else if ("fail".equals(str)) {
                onPayFailed();
            } else if ("cancel".equals(str)) {
                onPayCancel();
            }
        }
    }

    private void getJmlParam(String jmlPayResultUrl) {
        // Takes the part after the first ?, splits it on & and keeps only pieces that split into
        // exactly two on =. For example, "pay?sn=123&orderAmount=9.90&x" yields sn 123 and
        // orderAmount 9.90, while pieces like "x" or "a=" are dropped. Values are used as they
        // stand, without decoding.
        if (TextUtils.isEmpty(jmlPayResultUrl)) return;
        if (jmlPayResultUrl.contains("?")) {
            jmlPayResultUrl = jmlPayResultUrl.substring(jmlPayResultUrl.indexOf("?") + 1);
        }
        if (TextUtils.isEmpty(jmlPayResultUrl)) return;
        String[] parts = jmlPayResultUrl.split("&");
        if (parts.length <= 0) return;
        Map<String, String> paramMap = new HashMap<>();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) continue;
            String[] partArr = part.split("=");
            if (partArr.length == 2) {
                String key = partArr[0];
                String value = partArr[1];
                paramMap.put(key, value);
            }
        }
        if (paramMap.size() <= 0) return;
        if (paramMap.containsKey("sn")) {
            orderId = paramMap.get("sn");
        }
        if (paramMap.containsKey("orderAmount")) {
            orderAmount = paramMap.get("orderAmount");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both handlers are stopped so that no countdown tick or pay check runs after the screen
        // is gone.
        finishCountDown();
        if (payCheckHandler != null) {
            payCheckHandler.removeCallbacks(payCheckRunnable);
        }
    }

    @Override
    public void notifyAllActivity(String message) {
        super.notifyAllActivity(message);
        // Reloads the cashier data once a stored-value card bind is announced.
        if ("StoreValueCardBindSuccess".equals(message)) {
            getData();
        }
    }
}
