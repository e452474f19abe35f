/*
 * Confirms and pays a parking order for one car at one lot. The car number and lot id read from
 * the launching intent go into every presenter request. Answers come back through the view
 * callbacks, which fill in the car details, the payment items and the notes. The coupon and
 * payment dialogs are built from the last loaded confirmation. The chosen payment plugin is kept
 * so that the payment-parameter answer goes to the matching payment app. Payment results arrive
 * through onNewIntent or the PaymentUtil listener, and a success broadcasts a flag and moves on to
 * the order list.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.mine.park.order.confirm.adapter.IntroAdapter;
import cn.teldavel.symall.ui.mine.park.order.confirm.adapter.PayItemAdapter;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderCarCoupon;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderCarInfo;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderConfirmInfo;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderPaymentPlugin;
import cn.teldavel.symall.ui.mine.park.order.confirm.frg.alert.AlertUseCouponFragment;
import cn.teldavel.symall.ui.mine.park.order.confirm.frg.coupon.CarCouponChooseFragment;
import cn.teldavel.symall.ui.mine.park.order.confirm.frg.payment.OrderPaymentChooseFragment;
import cn.teldavel.symall.ui.mine.park.order.list.ParkOrderListActivity;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PaymentUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

/**
 * Acts as the view for its presenter and as PaymentUtil's result listener, so payment outcomes
 * reach the three onPay methods by two routes.
 */
public class ParkOrderConfirmActivity extends BaseActivity<ParkOrderConfirmPresenter> implements ParkOrderConfirmContract.IParkOrderConfirmView, PaymentUtil.PayResultListener {

    //车牌
    private String carNo;
    //车场
    private String parkId;
    //支付插件id
    private String paymentPluginId;
    //支付插件
    private ParkOrderPaymentPlugin paymentPlugin;
    //停车订单确认实体
    private ParkOrderConfirmInfo parkOrderConfirmInfo;

    private IntroAdapter introAdapter;
    private PayItemAdapter payItemAdapter;

    private CarCouponChooseFragment couponChooseFragment;
    private OrderPaymentChooseFragment paymentChooseFragment;
    private AlertUseCouponFragment alertUseCouponFragment;

    private PaymentUtil paymentUtil;

    /**
     * Switches between the loading, content and error states; its error state carries a retry that
     * reloads the order.
     */
    ProgressLayout layoutProgress;

    /**
     * Every refresh this container starts must be closed by finishRefresh, which
     * showParkOrderConfirmInfo and refreshFailed do.
     */
    SmartRefreshLayout smartRefreshLayout;
    //车牌号
    TextView tvParkCarNo;
    //入场时间
    TextView tvParkInTime;
    //入场地址
    TextView tvParkInAddress;
    //停车时长
    TextView tvParkTime;
    //停车费用
    TextView tvParkCost;
    //支付方式列表
    RecyclerView rvPayItem;
    //使用说明列表
    RecyclerView rvIntro;

    //更新标记
    private boolean isRefresh = false;
    //使用优惠券成功
    public static final String BROADCAST_FLAG_CAR_USE_COUPON_SUCCESS = "carUseCouponSuccess";
    //支付成功
    public static final String BROADCAST_FLAG_CAR_PAY_SUCCESS = "carPaySuccess";

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        StatusBarUtil.setLightMode(mContext);
        StatusBarUtil.setTransparent(mContext);

        // Registers this activity as the listener, so payment outcomes reported by PaymentUtil
        // call the onPay methods below.
        paymentUtil = new PaymentUtil(this);

        // Both extras are optional; when one is absent, carNo or parkId stays null and is sent to
        // the presenter as null.
        if (getIntent().hasExtra("carNo")) {
            carNo = getIntent().getStringExtra("carNo");
        }
        if (getIntent().hasExtra("parkId")) {
            parkId = getIntent().getStringExtra("parkId");
        }

        // Both lists get their adapters before the first request, so the answer finds them ready
        // for setNewData.
        payItemAdapter = new PayItemAdapter();
        rvPayItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPayItem.setAdapter(payItemAdapter);

        introAdapter = new IntroAdapter();
        rvIntro.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvIntro.setAdapter(introAdapter);

        setListener();

        // This is the first load. Later loads come from pull-to-refresh, the error retry and a
        // successful coupon or ticket.
        getOrderConfirmInfo();
    }

    private void setListener() {
        //刷新
        smartRefreshLayout.setOnRefreshListener(layout -> {
            // Marks the load as a refresh, so whichever callback answers first closes the refresh
            // indicator once.
            isRefresh = true;
            getOrderConfirmInfo();
        });
    }

    private void getOrderConfirmInfo() {
        // When offline, no request is sent and only a pending refresh is closed as failed; the
        // screen keeps its current state.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getOrderConfirmInfo(CoreApplication.getSyMemberId(), carNo, parkId);
        } else {
            refreshFailed();
        }
    }

    @Override
    public void showParkOrderConfirmInfo(ParkOrderConfirmInfo info) {
        // The refresh is closed as successful before the null check, so an empty answer still
        // stops the spinner.
        if (isRefresh) {//刷新
            isRefresh = false;
            smartRefreshLayout.finishRefresh(true);
        }
        if (info == null) {
            return;
        }
        // Kept for the coupon and payment dialogs, which are built from the latest loaded
        // confirmation.
        parkOrderConfirmInfo = info;
        showCarInfo(info.getCarInfo());
        //支付方式
        payItemAdapter.setNewData(info.getPayItems());
        //说明
        introAdapter.setNewData(info.getIntro());
    }

    private void showCarInfo(ParkOrderCarInfo carInfo) {
        // A null car block leaves the text views unchanged, so they keep what the previous load
        // showed.
        if (carInfo == null) {
            return;
        }
        //车牌号
        tvParkCarNo.setText(carInfo.getCarNo());
        //入场时间
        tvParkInTime.setText(carInfo.getInTime());
        //入场地址
        tvParkInAddress.setText(carInfo.getAddress());
        //停车时长
        tvParkTime.setText(carInfo.getDuration());
        //费用
        tvParkCost.setText(carInfo.getCost());
    }

    @Override
    public void showLoading() {
        // Once content has been shown, later loads such as a refresh don't replace it with the
        // loading view. An INVISIBLE layout is made visible so the loader can be seen.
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
        // A refresh still pending here brought no order (an answer with an empty result).
        refreshFailed();
    }

    @Override
    public void showError(String error) {
        // The error view's retry calls the same loader, which checks the network again first.
        layoutProgress.showError(v -> getOrderConfirmInfo());
        refreshFailed();
    }

    /**
     * Closes a pending pull-to-refresh as failed. Resetting the flag makes a second call do
     * nothing, so several failure paths can each call it.
     */
    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * Receives taps on back, use-coupon and pay through the view binding; any other id is ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_use_coupon:
                //使用优惠券
                showCouponChooseFragment();
                break;
            case R.id.tv_pay:
                showPaymentChooseFragment();
                break;
        }
    }

    private void showCouponChooseFragment() {
        // Dismissing first keeps only one coupon dialog open; the new one is built from the
        // confirmation loaded so far.
        dismissCouponChooseFragment();
        couponChooseFragment = CarCouponChooseFragment.newInstance(parkOrderConfirmInfo);
        couponChooseFragment.setCarCouponChooseListener(new CarCouponChooseFragment.CarCouponChooseListener() {
            @Override
            public void choose(ParkOrderCarCoupon data) {
                // A common coupon needs the user's confirmation before it is used. A ticket coupon
                // is redeemed at once by its sale id, and other types do nothing. For example, a
                // TYPE_TICKET item goes straight to useTicket.
                int type = data.getCouponType();
                if (type == ParkOrderCarCoupon.TYPE_COMMON) {
                    showAlterUseCouponFragment(data);
                } else if (type == ParkOrderCarCoupon.TYPE_TICKET) {
                    useTicket(data.getSaleid());
                }
            }

            @Override
            public void inputSaleId(String saleId) {
                // A sale id typed by the user takes the same ticket path as a chosen ticket
                // coupon.
                useTicket(saleId);
            }
        });
        couponChooseFragment.showAllowingStateLoss(getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    private void showAlterUseCouponFragment(final ParkOrderCarCoupon data) {
        // One alert instance is reused. Its listener is replaced each time, so onEnsure applies
        // the most recently chosen coupon.
        if (alertUseCouponFragment == null) {
            alertUseCouponFragment = new AlertUseCouponFragment();
        }
        alertUseCouponFragment.setAlertClickListener(new AlertUseCouponFragment.AlertClickListener() {
            @Override
            public void onEnsure() {
                useCoupon(data);
            }
        });

        alertUseCouponFragment.showAllowingStateLoss(getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    private void dismissCouponChooseFragment() {
        if (couponChooseFragment != null) {
            // The reference is cleared after dismiss, so a later dismiss call does nothing.
            couponChooseFragment.dismiss();
            couponChooseFragment = null;
        }
    }

    private void useCoupon(ParkOrderCarCoupon data) {
        // When offline, the coupon isn't applied and no message is shown.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Sends the coupon's numeric id, which matches the long couponId in the contract.
            mPresenter.useCoupon(CoreApplication.getSyMemberId(), carNo, parkId, data.getId());

        }
    }

    @Override
    public void useCouponSuccess() {
        // The dialog is closed and listeners are told before leaving. goCarOrder then opens the
        // order list and finishes this screen when online.
        dismissCouponChooseFragment();
        ListenerManager.getInstance().sendBroadCast(BROADCAST_FLAG_CAR_USE_COUPON_SUCCESS);
        getOrderConfirmInfo();
        goCarOrder();
    }

    private void useTicket(String saleId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Unlike coupons, tickets are redeemed without the member id.
            mPresenter.useTicket(carNo, parkId, saleId);
        }
    }

    @Override
    public void useTicketSuccess() {
        dismissCouponChooseFragment();
        ListenerManager.getInstance().sendBroadCast(BROADCAST_FLAG_CAR_USE_COUPON_SUCCESS);
        getOrderConfirmInfo();
        // After a ticket the screen just closes instead of opening the order list.
        finish();
    }

    private void test() {
        dismissCouponChooseFragment();
        ListenerManager.getInstance().sendBroadCast(BROADCAST_FLAG_CAR_USE_COUPON_SUCCESS);
        getOrderConfirmInfo();
        goCarOrder();
    }

    private void showPaymentChooseFragment() {
        // Only one payment dialog is open at a time; choosing a plugin closes it before the
        // payment request starts.
        dismissPaymentChooseFragment();
        paymentChooseFragment = OrderPaymentChooseFragment.newInstance(parkOrderConfirmInfo);
        paymentChooseFragment.setOrderPaymentChooseListener(plugin -> {
            dismissPaymentChooseFragment();
            pay(plugin);
        });
        paymentChooseFragment.showAllowingStateLoss(getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    private void dismissPaymentChooseFragment() {
        if (paymentChooseFragment != null) {
            paymentChooseFragment.dismiss();
            paymentChooseFragment = null;
        }
    }

    private void pay(ParkOrderPaymentPlugin plugin) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The plugin and its id are stored only when online, before the request. startPay and
            // the failure and cancel messages then read the plugin this request used.
            this.paymentPlugin = plugin;
            paymentPluginId = plugin.getPluginId();
            mPresenter.getPayParam(CoreApplication.getSyMemberId(), carNo, parkId, paymentPluginId);
        }
    }

    @Override
    public void showPaymentParameter(PaymentParameterItem item) {
        startPay(item);
    }

    private void startPay(PaymentParameterItem item) {
        // A null answer starts no payment.
        if (item == null) {
            return;
        }
        // Routes by plugin id. Alipay needs only the alipayAppPayStr entry of the request
        // parameters, and WeChat takes the whole parameter map. The other two receive the full
        // item, and an id matching none of the four starts nothing.
        if (paymentPluginId.equals("alipayAppPlugin")) {//支付宝
            String aliDataStr = item.getRequestParams().get("alipayAppPayStr");
            // If the Alipay app isn't installed, a toast asks the user to install it and no
            // payment starts.
            if (MyUtil.checkAliPayInstalled(mContext)) {
                paymentUtil.goAliApp(aliDataStr);
            } else {
                MyUtil.showToast("未发现支付宝App,请先进行安装!");
            }

        } else if (paymentPluginId.equals("weixinPayPlugin")) {//微信
            Map<String, String> wxDataStr = item.getRequestParams();
            paymentUtil.goWeChatPay(mContext, wxDataStr);

        } else if (paymentPluginId.equals("syPayAppPlugin")) {//云闪付
            paymentUtil.goCloudApp(item);

        } else if (paymentPluginId.equals("bsetPayAppPlugin")) {//翼支付
            paymentUtil.sendBestPayReq(mContext, item);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any loading dialog is closed before the result is read, whatever the outcome.
        MyUtil.clearLoadDialog();
        // Stores the new intent so that later getIntent calls return it rather than the launch
        // intent.
        setIntent(intent);
        boolean paySuccess = intent.getBooleanExtra("pay_result", false);
        // errorCode defaults to 0, which matches no branch. For example, pay_result false with
        // errorCode -2 calls onPayCancel, and pay_result true wins over any code.
        int errorCode = intent.getIntExtra("errorCode", 0);
        if (paySuccess) {//支付成功
            onPaySucceed();

        } else if (errorCode == -1) {//出错
            onPayFailed();

        } else if (errorCode == -2) {//取消
            onPayCancel();

        }
    }

    @Override
    public void onPaySucceed() {
        // The broadcast goes out before goCarOrder finishes this screen.
        ListenerManager.getInstance().sendBroadCast(BROADCAST_FLAG_CAR_PAY_SUCCESS);
        goCarOrder();
    }

    @Override
    public void onPayFailed() {
        // The name comes from the plugin saved in pay, when there is one.
        MyUtil.showToast((paymentPlugin != null ? paymentPlugin.getPluginName() : "") + "支付失败");
    }

    @Override
    public void onPayCancel() {
        // Without a stored plugin the text falls back to the generic word, giving 您取消了支付.
        MyUtil.showToast("您取消了" + (paymentPlugin != null ? paymentPlugin.getPluginName() : "支付"));
    }

    private void goCarOrder() {
        // When offline, the user stays on this screen and it isn't finished.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, ParkOrderListActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Layout whose ids the view binding looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_order_confirm;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        // Dark status-bar text over the white color returned below.
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected ParkOrderConfirmPresenter getPresenter() {
        // Passes this activity as the presenter's view, so its answers arrive through the contract
        // callbacks above.
        return new ParkOrderConfirmPresenter(mContext, this);
    }
}
