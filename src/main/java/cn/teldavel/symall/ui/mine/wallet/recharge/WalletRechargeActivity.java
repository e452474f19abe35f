/*
 * Runs the wallet top-up screen. It loads the home data through the presenter, shows the preset
 * amounts plus an appended free-entry option and a list of payment plugins, then sends a recharge
 * request with the chosen amount and plugin id. The presenter answers through the view callbacks,
 * and showPaymentParameter hands the returned parameters to the payment route picked by the stored
 * plugin id. Payment results arrive through onNewIntent and onActivityResult, and each outcome
 * ends in onPaySucceed, onPayFailed or onPayCancel. Success opens the recharge detail screen and
 * broadcasts a success flag; coming back from that screen with RESULT_OK reloads the home data.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.mine.wallet.balance.retreat.BalanceRetreatActivity;
import cn.teldavel.symall.ui.mine.wallet.recharge.adapter.RechargeAmountAdapter;
import cn.teldavel.symall.ui.mine.wallet.recharge.adapter.RechargePluginAdapter;
import cn.teldavel.symall.ui.mine.wallet.recharge.detail.WalletRechargeDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.recharge.entity.RechargeItem;
import cn.teldavel.symall.ui.mine.wallet.recharge.entity.RechargeOtherAmountResult;
import cn.teldavel.symall.ui.mine.wallet.recharge.frg.instruction.RechargeInstructionFragment;
import cn.teldavel.symall.ui.mine.wallet.recharge.frg.rule.RechargeRuleFragment;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentPlugin;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PaymentUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.unionpay.UPPayAssistEx;

import java.util.List;
import java.util.Map;

/**
 * 钱包-充值
 */
public class WalletRechargeActivity extends BaseActivity<WalletRechargePresenter>
        implements WalletRechargeContract.IWalletRechargeView, PaymentUtil.PayResultListener {

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    @BindView(R.id.iv_retreat)
    RoundCornerImageView ivRetreat;

    @BindView(R.id.tv_instruction)
    TextView tvInstruction;

    @BindView(R.id.tv_promotion_name)
    TextView tvPromotionName;

    @BindView(R.id.rv_recharge_amount)
    RecyclerView rvRechargeAmount;

    @BindView(R.id.tv_promotion_tip)
    TextView tvPromotionTip;

    @BindView(R.id.ll_recharge_other)
    LinearLayout llRechargeOther;

    @BindView(R.id.et_other)
    EditText etOther;

    @BindView(R.id.ll_recharge_plugin)
    LinearLayout llRechargePlugin;

    @BindView(R.id.rv_recharge_plugin)
    RecyclerView rvRechargePlugin;

    private RechargeAmountAdapter amountAdapter;
    private RechargePluginAdapter pluginAdapter;

    private RechargeInstructionFragment instructionFragment;
    private RechargeRuleFragment ruleFragment;

    /**
     * Last loaded intro; the instruction dialog is built from it, and it decides whether the
     * instruction link is visible.
     */
    private RechargeItem.RechargeIntro intro;
    /**
     * Set only when a load returns a promotion, so the rule dialog can still show the promotion
     * from an earlier load if a later load returns none.
     */
    private RechargeItem.RechargePromotion promotion;
    /**
     * The amount entry the user last picked; an entry with an empty amount stands for the
     * free-entry option, and recharge then reads the text field instead.
     */
    private RechargeItem.RechargeAmount selectedAmount;
    private List<PaymentPlugin> pluginList;
    /**
     * Plugin named in the failure and cancel messages; recharge sets it from the default plugin.
     */
    private PaymentPlugin selectedPlugin;

    /**
     * Set in recharge before the request and read back in startPay to choose the payment route, so
     * it must belong to the plugin the parameters were issued for.
     */
    private String paymentPluginId = "";

    private PaymentUtil paymentUtil;
    /**
     * Parameters of the pending payment; onPaySucceed reads the order number from them.
     */
    private PaymentParameterItem paymentParameterItem;

    //银联正式
    private String serverMode = "00";

    public static boolean isNeedRefresh = false;

    public static final String broadcast_flag_recharge_success = "rechargeSuccess";//充值成功
    /**
     * Request code for the recharge detail screen; a RESULT_OK return from that screen reloads the
     * home data.
     */
    private static final int request_pay_success = 200;

    private String flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_recharge;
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
    protected WalletRechargePresenter getPresenter() {
        return new WalletRechargePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getStringExtra("flag");
        }
        paymentUtil = new PaymentUtil(this);
        amountAdapter = new RechargeAmountAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        rvRechargeAmount.setLayoutManager(gridLayoutManager);
        // The first argument matches the grid's three columns.
        rvRechargeAmount.addItemDecoration(new GridSpacingItemDecoration(3,5,false));
        rvRechargeAmount.setAdapter(amountAdapter);
        amountAdapter.setOnItemClickListener((adapter,view,position) -> {
            // Tapping the entry that is already selected is ignored, so setOther does not wipe a
            // typed free amount.
            if (position == amountAdapter.getSelectedPosition()) return;
            RechargeItem.RechargeAmount item = amountAdapter.getData().get(position);
            setOrderTip(item);
            setOther(item);
            amountAdapter.setSelectedPosition(position);
        });

        pluginAdapter = new RechargePluginAdapter();
        rvRechargePlugin.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rvRechargePlugin.setAdapter(pluginAdapter);
        pluginAdapter.setOnItemClickListener((adapter,view,position) -> {
            PaymentPlugin item = pluginAdapter.getData().get(position);
            // Tapping the plugin that is already default changes nothing.
            if (item.isDefault()) return;
            //先把其他的设置为否
            clearPluginDefault();
            // All flags are cleared first, so after a click exactly one plugin is marked default,
            // which is the plugin getDefaultPlugin picks up.
            item.setDefault(true);
            pluginList.set(position,item);
            pluginAdapter.notifyDataSetChanged();
        });

        setListener();
        // The home request runs only after both adapters exist, because showRechargeHome fills
        // them.
        getWalletRechargeHome();
    }

    /*** 监听 */
    private void setListener() {
        // Every edit ends in afterTextChanged, including the corrective setText calls below and
        // the reset in setOther, so each change sends an other-amount request.
        etOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after) { }

            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count) {
                // Limits input to two decimals: for "12.345" the dot is at index 2 and 6 - 1 - 2 =
                // 3 digits follow it, so the text is cut to its first 2 + 2 + 1 = 5 characters,
                // "12.34", and the cursor moves to the end.
                if (s.toString().contains(".")) {
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                        s = s.toString().subSequence(0,s.toString().indexOf(".") + 2 + 1);
                        etOther.setText(s);
                        etOther.setSelection(s.length());
                    }
                }
                // A lone dot becomes "0." with the cursor placed after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etOther.setText(s);
                    etOther.setSelection(2);
                }
                // A leading zero may only be followed by a dot: "07" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etOther.setText(s.subSequence(0, 1));
                        etOther.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String other = s.toString();
                //获取充值-其他金额
                getRechargeOther(other);
            }
        });
    }

    /***
     * 获取充值-其他金额
     * @param other 其他金额
     */
    private void getRechargeOther(String other) {
        // With no network the request is skipped silently, and the tip keeps its last text.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.rechargeOther(CoreApplication.getSyMemberId(),other);
        }
    }

    @Override
    public void showRechargeOtherAmountResult(RechargeOtherAmountResult result) {
        // A null result or an empty tip returns before the view is touched, so the previously
        // shown tip stays.
        if (result == null) return;
        String orderTip = result.getOrderTip();
        if (TextUtils.isEmpty(orderTip)) return;
        tvPromotionTip.setText(orderTip);
        tvPromotionTip.setVisibility(TextUtils.isEmpty(orderTip) ? View.GONE : View.VISIBLE);
    }

    /***
     * 清除所有默认的支付方式
     */
    private void clearPluginDefault() {
        if (pluginList == null || pluginList.isEmpty()) return;
        for (int i = 0; i < pluginList.size(); i++) {
            pluginList.get(i).setDefault(false);
        }
    }

    /***
     * 设置订单提示语
     * @param rechargeAmount 充值金额
     */
    private void setOrderTip(RechargeItem.RechargeAmount rechargeAmount) {
        // Shows the preset amount's own tip and hides the label when the tip is empty.
        String orderTip = rechargeAmount.getOrderTip();
        tvPromotionTip.setText(orderTip);
        tvPromotionTip.setVisibility(TextUtils.isEmpty(orderTip) ? View.GONE : View.VISIBLE);
    }

    /***
     * 显示是否显示其他金额
     * @param selectedAmount 充值金额
     */
    private void setOther(RechargeItem.RechargeAmount selectedAmount) {
        // Remembered for recharge. An empty amount shows the entry row, and clearing the field
        // also fires the text watcher.
        this.selectedAmount = selectedAmount;
        String amount = selectedAmount.getAmount();
        llRechargeOther.setVisibility(TextUtils.isEmpty(amount) ? View.VISIBLE : View.GONE);
        etOther.setText("");
    }

    /*** 获取-钱包-充值-首页信息 */
    private void getWalletRechargeHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getWalletRechargeHome(CoreApplication.getSyMemberId());
        }
    }

    @Override
    public void showRechargeHome(RechargeItem rechargeItem) {
        // A null result leaves the screen unchanged.
        if (rechargeItem == null) return;
        //设置银行卡背景图
        GlideImageLoader
                .loadImageWithPlaceHolder(ivRetreat,rechargeItem.getStoreCardImage(),R.drawable.cz_ykt_banner);

        RechargeItem.RechargePromotion promotion = rechargeItem.getPromotion();
        showPromotion(promotion);

        //显示充值金额
        showAmount(rechargeItem);

        //显示支付插件
        showPlugin(rechargeItem);

        //显示说明
        this.intro = rechargeItem.getIntro();
        // The instruction link is shown only when the intro has at least one rule.
        if (intro != null) {
            List<String> rules = intro.getRules();
            tvInstruction.setVisibility(rules == null || rules.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            tvInstruction.setVisibility(View.GONE);
        }
    }

    /***
     * 显示充值优惠
     * @param promotion 优惠
     */
    private void showPromotion(RechargeItem.RechargePromotion promotion) {
        if (promotion == null) {
            tvPromotionName.setVisibility(View.GONE);
            return;
        }
        this.promotion = promotion;
        tvPromotionName.setVisibility(promotion.isShow() ? View.VISIBLE : View.GONE);
        tvPromotionName.setText(promotion.getName());
    }

    /***
     * 显示充值金额
     * @param rechargeItem 充值首页信息
     */
    private void showAmount(RechargeItem rechargeItem) {
        // The appended entry has a name but no amount, which is how setOther and recharge tell it
        // apart. It goes last and is selected at first, so the entry row is visible on load. The
        // list taken from the result is changed in place.
        List<RechargeItem.RechargeAmount> amountList = rechargeItem.getAmounts();
        //先添加一个其他金额
        RechargeItem.RechargeAmount item = new RechargeItem.RechargeAmount();
        item.setName("其他金额");
        amountList.add(item);
        amountAdapter.setNewData(amountList);
        amountAdapter.setSelectedPosition(amountList.size() - 1);
        RechargeItem.RechargeAmount rechargeAmount = amountList.get(amountList.size() - 1);
        setOther(rechargeAmount);
    }

    /***
     * 显示支付插件
     * @param rechargeItem 充值首页信息
     */
    private void showPlugin(RechargeItem rechargeItem) {
        // Kept so the click handler and getDefaultPlugin can read and change the plugins' default
        // flags.
        pluginList = rechargeItem.getPaymentPlugins();
        if (pluginList == null || pluginList.isEmpty()) {
            llRechargePlugin.setVisibility(View.GONE);
            return;
        }
        llRechargePlugin.setVisibility(View.VISIBLE);
        pluginAdapter.setNewData(pluginList);
    }

    /***
     * 获取默认支付方式
     * @return 默认
     */
    private PaymentPlugin getDefaultPlugin() {
        // Returns the first plugin flagged default. When none is flagged, the loop leaves
        // selectedPlugin untouched and that earlier value is returned.
        if (pluginList == null || pluginList.isEmpty()) return null;
        for (int i = 0; i < pluginList.size(); i++) {
            if (pluginList.get(i).isDefault()) {
                selectedPlugin = pluginList.get(i);
                break;
            }
        }
        return selectedPlugin;
    }

    @Override
    public void showLoading() {
        // Once the layout reports content, later loads do not cover the screen with the loading
        // view.
        if (layoutProgress.isContent()) return;
        layoutProgress.showLoading();
        if (layoutProgress.getVisibility() == View.INVISIBLE) {
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (layoutProgress.isContent()) return;
        layoutProgress.showContent();
    }

    @Override
    public void showError(String msg) {
        // The retry action reloads the home data.
        layoutProgress.showError(v -> getWalletRechargeHome());
    }

    @OnClick({
            R.id.iv_back,
            R.id.iv_retreat,
            R.id.tv_instruction,
            R.id.tv_promotion_name,
            R.id.tv_recharge
    })
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_retreat:
                //退款
                goRetreat();
                break;
            case R.id.tv_promotion_name:
                //充值优惠 规则
                showRechargeRuleFragment();
                break;
            case R.id.tv_instruction:
                //充值说明
                showRechargeInstructionFragment();
                break;
            case R.id.tv_recharge:
                //充值
                recharge();
                break;
            default:
                break;
        }
    }

    /*** 显示-充值规则 */
    private void showRechargeRuleFragment() {
        // Any open rule dialog is dismissed first, so repeated taps never stack dialogs.
        dismissRechargeRuleFragment();
        ruleFragment = RechargeRuleFragment.newInstance(promotion);
        ruleFragment.show(getSupportFragmentManager(),"RechargeRuleFragment");
    }

    /*** 销毁-充值规则 */
    private void dismissRechargeRuleFragment() {
        if (ruleFragment != null) {
            ruleFragment.dismiss();
            ruleFragment = null;
        }
    }

    /*** 显示-充值说明 */
    private void showRechargeInstructionFragment() {
        // Uses the same replace-then-show order as the rule dialog, built from the last loaded
        // intro.
        dismissRechargeInstructionFragment();
        instructionFragment = RechargeInstructionFragment.newInstance(intro);
        instructionFragment.show(getSupportFragmentManager(),"RechargeInstructionFragment");
    }

    /*** 销毁-充值说明 */
    private void dismissRechargeInstructionFragment() {
        if (instructionFragment != null) {
            instructionFragment.dismiss();
            instructionFragment = null;
        }
    }

    /*** 充值 */
    private void recharge() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Nothing happens until an amount entry has been selected.
            if (selectedAmount == null) return;
            String amount = selectedAmount.getAmount();
            //是否为其他金额
            if (TextUtils.isEmpty(amount)) {
                //获取其他金额输入
                amount = etOther.getText().toString();
            }
            // Catches an empty free-entry field. Typed text is sent as it stands, for example "0."
            // or "12.34".
            if (TextUtils.isEmpty(amount)) {
                MyUtil.showToast("请您选择充值金额!");
                return;
            }
            //获取默认支付方式
            PaymentPlugin defaultPlugin = getDefaultPlugin();
            // Refreshed here so that later result messages name the plugin used for this request;
            // with no plugin the request is dropped without a message.
            selectedPlugin = defaultPlugin;
            if (defaultPlugin == null) return;
            paymentPluginId = defaultPlugin.getPluginId();
            if (TextUtils.isEmpty(paymentPluginId)) {
                MyUtil.showToast("支付方式id为空,请您联系客服!");
                return;
            }
            // The presenter answers through showPaymentParameter.
            mPresenter.recharge(CoreApplication.getSyMemberId(),amount,paymentPluginId);
        }
    }

    @Override
    public void showPaymentParameter(PaymentParameterItem paymentParameterItem) {
        startPay(paymentParameterItem);
    }

    /***
     * 开始支付
     * @param paymentParameterItem 支付参数信息
     */
    private void startPay(PaymentParameterItem paymentParameterItem) {
        if (paymentParameterItem == null) return;
        // Stored before dispatch because onPaySucceed reads the order number after the payment
        // returns.
        this.paymentParameterItem = paymentParameterItem;
        // The route is chosen by the id saved in recharge; an id not listed here starts no
        // payment.
        switch (paymentPluginId) {
            case "alipayAppPlugin"://支付宝app支付
                Map<String, String> payMap = paymentParameterItem.getRequestParams();
                String aliPayStr = payMap.get("alipayAppPayStr");
                //需要提前安装支付宝app
                if (MyUtil.checkAliPayInstalled(mContext)) {
                    paymentUtil.goAliApp(aliPayStr);
                } else {
                    MyUtil.showToast("未发现支付宝App,请先进行安装!");
                }
                break;
            case "weixinPayPlugin"://微信app支付
                Map<String, String> weChatParams = paymentParameterItem.getRequestParams();
                paymentUtil.goWeChatPay(mContext,weChatParams);
                break;
            case "syPayAppPlugin"://云支付
                paymentUtil.goCloudApp(paymentParameterItem);
                break;
            case "bsetPayAppPlugin"://BestPay app支付
                paymentUtil.sendBestPayReq(mContext,paymentParameterItem);
                break;
            case "unionAppPlugin"://银联app支付
                Map<String, String> unionRequestParams = paymentParameterItem.getRequestParams();
                unionPay(unionRequestParams);
                break;

            default:
                break;
        }

    }

    /***
     * 银联支付
     * @param requestParams 支付参数
     */
    private void unionPay(Map<String,String> requestParams) {
        // With no parameters, the presenter's loading dialog is cleared and no payment starts.
        if (requestParams == null || requestParams.isEmpty()) {
            mPresenter.clearLoadDialog();
            return;
        }
        String tn = requestParams.get("tn");
        //获取支付中心返回的tn,调用银联控件 第二个参数为接入模式：00:线上（生产环境） 01：线下（测试环境）
        UPPayAssistEx.startPay(mContext, null, null, tn, serverMode);
    }

    /***
     * 云支付回调
     * @param intent 回调数据
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The loading dialog is cleared before the result is read, and setIntent makes later
        // getIntent calls return this new intent.
        MyUtil.clearLoadDialog();
        setIntent(intent);
        // A true pay_result takes priority. Otherwise errorCode -1 counts as failure and -2 as
        // cancel, and any other code, including the default 0, shows nothing.
        boolean result = intent.getBooleanExtra("pay_result", false);
        int errorCode = intent.getIntExtra("errorCode", 0);
        if (result) {
            onPaySucceed();
        } else if (errorCode == -1) {
            onPayFailed();
        } else if (errorCode == -2) {
            onPayCancel();
        }
    }

    @Override
    public void onPaySucceed() {
        // Relies on startPay having stored the parameters for this payment.
        String orderSn = paymentParameterItem.getOrderSn();
        Intent intent = new Intent(mContext,WalletRechargeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderSn",orderSn);
        intent.putExtras(bundle);
        // Opens the detail screen for the paid order under request_pay_success, then sends the
        // success broadcast.
        startActivityForResult(intent, request_pay_success);
        //发广播
        sendBroadcastRechargeSuccess();
    }

    @Override
    public void onPayFailed() {
        MyUtil.showToast(selectedPlugin.getPluginName() + "支付失败");
    }

    @Override
    public void onPayCancel() {
        MyUtil.showToast("您取消了" + selectedPlugin.getPluginName());
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        //银联支付结果
        if (requestCode == 1000) {
            // Result codes 1 and 512 are both reported as failure; any other code is ignored.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    onPaySucceed();
                    break;
                case Activity.RESULT_CANCELED:
                    onPayCancel();
                    break;
                case 1:
                    onPayFailed();
                    break;
                case 512:
                    onPayFailed();
                    break;
            }
        }

        // Checked independently of the block above, so each request code reaches only its own
        // branch.
        switch (requestCode) {
            case request_pay_success:
                // Only a RESULT_OK return from the detail screen reloads the home data.
                if (RESULT_OK == resultCode ) {
                    //刷新
                    getWalletRechargeHome();
                }
                break;
            default:
                break;
        }
    }

    /*** 发送充值成功的广播 */
    private void sendBroadcastRechargeSuccess() {
        // The flag is sent through the ListenerManager singleton.
        ListenerManager.getInstance().sendBroadCast(broadcast_flag_recharge_success);
    }

    /***
     * 退款
     */
    private void goRetreat() {
        // With no network the refund screen is not opened, and no message is shown.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext,BalanceRetreatActivity.class);
            startActivity(intent);
        }
    }
}
