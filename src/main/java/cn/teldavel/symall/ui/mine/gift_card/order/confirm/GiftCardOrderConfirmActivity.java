/*
 * Runs the gift card purchase confirmation screen: it builds a quote request from the card id in
 * the launching intent, asks the presenter for quote data, and redraws the denomination grid,
 * activity text, payment list and totals from each reply in showData. Changes to denomination,
 * amount or quantity from the grid or from either dialog fragment go through setAmount. setAmount
 * writes into the shared orderConfirmParam and requests a new quote, so the grid is redrawn from
 * the server's reply rather than from local edits. Buy sends a create-order request built from the
 * selected denomination and payment plugin, and showPaymentParam hands the presenter's reply to
 * the matching PaymentUtil call. The result comes back through the PayResultListener callbacks or
 * through onNewIntent extras, and the enabled state of tvBuy guards that whole path.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.adapter.AmountAdapter;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.adapter.AmountTotalAdapter;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.adapter.PluginAdapter;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.ActivityDesc;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.ActivityDescItem;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.Amount;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.AmountTotal;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.GiftCardConfirmOrderInfo;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.GiftCardCreateOrderParam;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.GiftCardOrderConfirmParam;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.PaymentPlugin;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.frg.AmountAnyFragment;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.frg.QuantityAnyFragment;
import cn.teldavel.symall.ui.mine.gift_card.order.list.GiftCardOrderListActivity;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PaymentUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 礼品卡订单确认
 */

public class GiftCardOrderConfirmActivity extends BaseActivity<GiftCardOrderConfirmPresenter> implements GiftCardOrderConfirmContract.IGiftCardOrderConfirmView, PaymentUtil.PayResultListener {
    /**
     * 礼品卡id
     */
    private String giftCardId;

    /**
     * Request body for the quote call, reused for the activity's lifetime; member, card id and
     * terminal are set once in initDataAndEvent, while code, amount and quantity are overwritten
     * by setAmount before each refresh.
     */
    private GiftCardOrderConfirmParam orderConfirmParam;

    /**
     * Its data is replaced by every quote reply, and buy reads the selected denomination from it,
     * so the selection sent with an order is the one flagged in the latest reply.
     */
    private AmountAdapter amountAdapter;

    /**
     * Kept so a second tap can dismiss the dialog already open before a new one is shown.
     */
    private AmountAnyFragment amountAnyFragment;

    /**
     * Kept for the same reason as amountAnyFragment, for the quantity dialog.
     */
    private QuantityAnyFragment quantityAnyFragment;

    /**
     * Plugin used for the create-order request and named in payment result toasts; set from the
     * reply's default plugin in showData and replaced when the user taps another one, and null
     * when no plugin in the reply is marked default.
     */
    private PaymentPlugin paymentPlugin;

    /**
     * Created with this activity, which implements PaymentUtil.PayResultListener, and used in
     * showPaymentParam to start the chosen payment channel.
     */
    private PaymentUtil paymentUtil;

    /**
     * showLoading and showContent check isContent on this layout, so only the first load uses its
     * full-page states and later refreshes use a dialog.
     */
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    @BindView(R.id.iv_gift_card)
    RoundCornerImageView ivGiftCard;

    @BindView(R.id.rv_gift_card_amount)
    RecyclerView rvGiftCardAmount;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.rv_payment_plugin)
    RecyclerView rvPaymentPlugin;

    @BindView(R.id.tv_gift_card_count)
    TextView tvGiftCardCount;

    @BindView(R.id.rv_amount_total)
    RecyclerView rvAmountTotal;

    /**
     * Disabled in buy and re-enabled on validation failure, error, payment failure or cancel.
     */
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    @Override
    protected GiftCardOrderConfirmPresenter getPresenter() {
        // Passes this activity as the presenter's view interface.
        return new GiftCardOrderConfirmPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        // The adapter is attached to the grid before the first quote request, so showData has a
        // grid to fill.
        super.initDataAndEvent();
        if (getIntent() != null) {
            // Without an intent giftCardId stays null and the quote is still requested with it.
            giftCardId = getIntent().getStringExtra("giftCardId");
        }
        //初始化支付方式
        paymentUtil = new PaymentUtil(this);

        //初始化确认信息
        orderConfirmParam = new GiftCardOrderConfirmParam();
        orderConfirmParam.setMemberId(CoreApplication.getSyMemberId());
        orderConfirmParam.setGiftCardId(giftCardId);
        // Same terminal value as the one buy puts in the create-order request.
        orderConfirmParam.setTerminal("1");

        //初始化礼品卡面额子项
        amountAdapter = new AmountAdapter();
        GridLayoutManager giftCardAmountLayoutManager = new GridLayoutManager(mContext, 2);
        rvGiftCardAmount.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
        rvGiftCardAmount.setLayoutManager(giftCardAmountLayoutManager);
        rvGiftCardAmount.setAdapter(amountAdapter);
        // Taps on a row's child views: the name opens the custom-amount dialog, minus and plus
        // step the quantity by one, and the quantity text opens the quantity dialog; each path
        // ends in setAmount, directly or through a dialog callback.
        amountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Amount amount = amountAdapter.getData().get(position);
            int quantity;
            switch (view.getId()) {
                case R.id.tv_amount_name:
                    showAmountAnyFragment(amount);
                    break;
                case R.id.iv_minus:
                    // Quantity is held as a string, so it is parsed, stepped and written back into
                    // the adapter's own object; a quantity of "3" becomes "2" and the refresh
                    // sends 2.
                    quantity = Integer.parseInt(amount.getQuantity()) - 1;
                    amount.setQuantity(String.valueOf(quantity));
                    setAmount(amount);
                    break;
                case R.id.tv_quantity:
                    showQuantityAnyFragment(amount);
                    break;
                case R.id.iv_plus:
                    quantity = Integer.parseInt(amount.getQuantity()) + 1;
                    amount.setQuantity(String.valueOf(quantity));
                    setAmount(amount);
                    break;
            }
        });

        // Tapping the already selected row does nothing; the row whose code is "any" needs an
        // amount from the dialog before it can be quoted, and every other row is quoted directly.
        amountAdapter.setOnItemClickListener((adapter, view, position) -> {
            //礼品卡面额选择
            Amount amount = amountAdapter.getData().get(position);
            if (amount.isSelected()) {
                return;
            }
            if ("any".equals(amount.getCode())) {
                showAmountAnyFragment(amount);
            } else {
                setAmount(amount);
            }
        });

        getGiftCardOrderConfirm();

    }

    /**
     * 面额筛选弹出框
     */
    private void showAmountAnyFragment(Amount amount) {
        // Closes a dialog that is still visible so repeated taps do not stack two copies.
        dismissAmountAnyFragment();
        amountAnyFragment = AmountAnyFragment.newInstance(amount);
        amountAnyFragment.showAllowingStateLoss(getSupportFragmentManager(), "AmountAnyFragment");
        // The chosen Amount goes through setAmount, like a tap in the grid.
        amountAnyFragment.setAmountChooseCallback(amount1 -> setAmount(amount1));
    }

    /**
     * 关闭面额筛选弹出框
     */
    private void dismissAmountAnyFragment() {
        // Only a visible dialog is dismissed and forgotten; an invisible one keeps its reference
        // until the next show overwrites it.
        if (amountAnyFragment != null && amountAnyFragment.isVisible()) {
            amountAnyFragment.dismiss();
            amountAnyFragment = null;
        }
    }

    /**
     * 显示张数选择弹出框
     *
     * @param amount 礼品卡面额
     */
    private void showQuantityAnyFragment(Amount amount) {
        dismissQuantityAnyFragment();
        quantityAnyFragment = QuantityAnyFragment.newInstance(amount);
        quantityAnyFragment.showAllowingStateLoss(getSupportFragmentManager(), "AmountAnyFragment");
        quantityAnyFragment.setQuantityChooseCallback(amount1 -> setAmount(amount1));
    }

    /**
     * 关闭张数选择弹出框
     */
    private void dismissQuantityAnyFragment() {
        if (quantityAnyFragment != null && quantityAnyFragment.isVisible()) {
            quantityAnyFragment.dismiss();
            quantityAnyFragment = null;
        }
    }

    private void getGiftCardOrderConfirm() {
        // When offline nothing is sent and the screen keeps its last state.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The whole shared request is sent as JSON, including the fields setAmount last wrote.
            String giftCardOrderConfirmParam = FastJsonUtil.toJSONString(orderConfirmParam);
            mPresenter.getGiftCardOrderConfirm(giftCardOrderConfirmParam);
        }
    }

    @Override
    public void showData(GiftCardConfirmOrderInfo confirmOrderInfo) {
        // A null reply is handled as an error, which also shows the retry page and re-enables buy.
        if (confirmOrderInfo == null) {
            showError(null);
            return;
        }
        GlideImageLoader.loadImageWithPlaceHolder(ivGiftCard, confirmOrderInfo.getGiftCardImage(), R.drawable.banner_def);
        // The server's list replaces the adapter's data, so the selected flags and quantities on
        // screen come from the reply.
        amountAdapter.setNewData(confirmOrderInfo.getAmounts());

        showActivityDesc(confirmOrderInfo);

        //初始化支付方式
        PluginAdapter pluginAdapter = new PluginAdapter();
        final List<PaymentPlugin> paymentPlugins = confirmOrderInfo.getPaymentPlugins();
        rvPaymentPlugin.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPaymentPlugin.setAdapter(pluginAdapter);
        pluginAdapter.setNewData(paymentPlugins);
        // Makes the tapped plugin the only default: all flags are cleared, the tapped one is set,
        // and the list is redrawn; the field is assigned before the early return, so tapping the
        // current default keeps it selected.
        pluginAdapter.setOnItemClickListener((adapter, view, position) -> {
            paymentPlugin = pluginAdapter.getData().get(position);
            if (paymentPlugin.isDefault()) {
                return;
            }
            clearPluginDefault(paymentPlugins);
            paymentPlugin.setDefault(true);
            paymentPlugins.set(position, paymentPlugin);
            pluginAdapter.notifyDataSetChanged();
        });
        // Each refresh resets the selection to the plugin the new reply marks as default, so a
        // plugin tapped before a denomination change is not carried over; with no default, buy
        // asks the user to choose.
        paymentPlugin = getSelectedPlugin(confirmOrderInfo);
        //购买的所有的礼品卡数
        tvGiftCardCount.setText(confirmOrderInfo.getTotalQuantity());

        //总金额
        List<AmountTotal> totalAmountList = confirmOrderInfo.getTotalAmount();
        AmountTotalAdapter amountTotalAdapter = new AmountTotalAdapter();
        // Totals are shown as a horizontal row, one entry per AmountTotal in the reply.
        rvAmountTotal.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvAmountTotal.setAdapter(amountTotalAdapter);
        amountTotalAdapter.setNewData(totalAmountList);
    }

    /**
     * 设置金额
     *
     * @param amount 面额信息
     */
    private void setAmount(Amount amount) {
        // The grid and totals change only when the reply to this request reaches showData.
        orderConfirmParam.setCode(amount.getCode());
        orderConfirmParam.setAmount(amount.getAmount());
        orderConfirmParam.setQuantity(amount.getQuantity());
        getGiftCardOrderConfirm();
    }

    /**
     * 显示活动
     *
     * @param confirmOrderInfo 数据
     */
    private void showActivityDesc(GiftCardConfirmOrderInfo confirmOrderInfo) {
        // tvDesc is hidden when there is no reply, no activity description, or the description is
        // flagged not to show; with an empty item list it is made visible and keeps its previous
        // text.
        if (confirmOrderInfo == null) {
            tvDesc.setVisibility(View.GONE);
            return;
        }

        ActivityDesc activityDesc = confirmOrderInfo.getActivityDesc();
        if (activityDesc == null) {
            tvDesc.setVisibility(View.GONE);
            return;
        }

        if (!activityDesc.isShow()) {
            tvDesc.setVisibility(View.GONE);
            return;
        }
        tvDesc.setVisibility(View.VISIBLE);

        List<ActivityDescItem> activityDescItems = activityDesc.getDesc();
        if (activityDescItems != null && activityDescItems.size() > 0) {

            SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
            // All item names are joined into one string, and each item's colour is applied later
            // by its character range.
            StringBuilder sbName = new StringBuilder();
            for (int i = 0; i < activityDescItems.size(); i++) {
                ActivityDescItem activityDescItem = activityDescItems.get(i);
                sparseBooleanArray.append(i, activityDescItem.isRed());
                sbName.append(activityDescItem.getName());
            }

            String descText = sbName.toString();

            if (!TextUtils.isEmpty(descText)) {
                List<Integer> indexes = new ArrayList<>();
                // indexes holds cumulative end offsets: for names "ab", "cde", "f" it becomes [2,
                // 5, 6], so item i spans from the previous offset up to indexes[i].
                for (int i = 0; i < sparseBooleanArray.size(); i++) {
                    String name = activityDescItems.get(i).getName();
                    indexes.add((i != 0 ? indexes.get(i - 1) : 0) + name.length());
                }
                // Colours are passed black first, then red, so setDescText paints items at even
                // positions black and items at odd positions red.
                setDescText(tvDesc, descText, indexes, mContext.getResources().getColor(R.color.base_font_black), mContext.getResources().getColor(R.color.base_font_red));
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置tv不同的字体颜色
     *
     * @param dest    tv
     * @param source  字符串
     * @param indexes 分隔位置
     * @param colors  不同的字体颜色
     */
    private void setDescText(TextView dest, String source, List<Integer> indexes, Integer... colors) {
        // One ForegroundColorSpan per segment, cycling through colors by segment index; with
        // indexes [2, 5, 6] and two colours, offsets 0-2 and 5-6 get the first colour and 2-5 the
        // second; an offset past the string's length makes setSpan throw.
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        int size = indexes.size();
        int colorIndex;
        ForegroundColorSpan colorSpan;
        for (int i = 0; i < size; i++) {
            colorIndex = i % colors.length;
            colorSpan = new ForegroundColorSpan(colors[colorIndex]);
            if (i == 0) {
                builder.setSpan(colorSpan, 0, indexes.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(colorSpan, indexes.get(i - 1), indexes.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        dest.setText(builder);
    }

    /**
     * 清除支付插件默认状态
     *
     * @param paymentPlugins 支付插件列表
     */
    private void clearPluginDefault(List<PaymentPlugin> paymentPlugins) {
        // Flags are cleared in place on the shared plugin objects; null or empty lists are left as
        // they are.
        if (paymentPlugins != null && !paymentPlugins.isEmpty()) {
            PaymentPlugin paymentPlugin;
            for (int i = 0; i < paymentPlugins.size(); i++) {
                paymentPlugin = paymentPlugins.get(i);
                paymentPlugin.setDefault(false);
            }
        }
    }

    /**
     * 获取被选中的支付插件
     *
     * @param confirmOrderInfo 数据信息
     * @return 选中的插件
     */
    private PaymentPlugin getSelectedPlugin(GiftCardConfirmOrderInfo confirmOrderInfo) {
        // Returns the first plugin flagged default, or null when the reply or its list is missing
        // or no plugin is flagged.
        if (confirmOrderInfo == null) {
            return null;
        }
        List<PaymentPlugin> paymentPlugins = confirmOrderInfo.getPaymentPlugins();
        if (paymentPlugins != null && paymentPlugins.size() > 0) {
            PaymentPlugin selectedPaymentPlugin;
            for (int i = 0; i < paymentPlugins.size(); i++) {
                selectedPaymentPlugin = paymentPlugins.get(i);
                if (selectedPaymentPlugin.isDefault()) {
                    return selectedPaymentPlugin;
                }
            }
        }
        return null;
    }

    /**
     * 获取选中的面额
     *
     * @param amounts 面额列表
     * @return 选中面额
     */
    private Amount getSelectedAmount(List<Amount> amounts) {
        // Returns the first denomination flagged selected, or null when the list is missing, empty
        // or has none selected.
        if (amounts != null && amounts.size() > 0) {
            Amount amount;
            for (int i = 0; i < amounts.size(); i++) {
                amount = amounts.get(i);
                if (amount.isSelected()) {
                    return amount;
                }
            }
        }
        return null;
    }

    /**
     * Called by the binding class for the back and buy views; back closes the screen.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                buy();
                break;
        }
    }

    /**
     * 购买
     */
    private void buy() {
        // An offline tap returns before the button is disabled, so it stays usable.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        // Disabled to block repeat orders. The validation failures below, showError and a failed or
        // cancelled payment enable it again.
        tvBuy.setEnabled(false);
        GiftCardCreateOrderParam createOrderParam = new GiftCardCreateOrderParam();
        createOrderParam.setMemberId(CoreApplication.getSyMemberId());
        //支付插件
        if (paymentPlugin == null) {
            MyUtil.showToast("请您选择支付方式!");
            tvBuy.setEnabled(true);
            return;
        }
        createOrderParam.setPaymentPluginId(paymentPlugin.getPluginId());

        //选中的面额
        Amount amount = amountAdapter != null ? getSelectedAmount(amountAdapter.getData()) : null;
        if (amount == null) {
            MyUtil.showToast("请您选择礼品卡面额!");
            tvBuy.setEnabled(true);
            return;
        }
        createOrderParam.setGiftCardId(giftCardId);
        createOrderParam.setAmount(amount.getAmount());
        createOrderParam.setCode(amount.getCode());
        createOrderParam.setQuantity(amount.getQuantity());
        createOrderParam.setTerminal("1");

        String createOrderParamString = FastJsonUtil.toJSONString(createOrderParam);
        // The presenter's reply to this request arrives in showPaymentParam.
        mPresenter.payGiftCardOrder(createOrderParamString);
    }

    @Override
    public void showPaymentParam(PaymentParameterItem paymentParameterItem) {
        // Payment parameters go to the app of the plugin chosen at buy time, matched on its plugin
        // id; a null reply or an id that matches no case starts no payment and leaves buy
        // disabled.
        String pluginId = paymentPlugin.getPluginId();
        if (paymentParameterItem == null) {
            return;
        }

        switch (pluginId) {
            //微信支付
            case "weixinPayPlugin":
                Map<String, String> requestParams = paymentParameterItem.getRequestParams();
                paymentUtil.goWeChatPay(mContext, requestParams);
                break;

            //翼支付
            case "bsetPayAppPlugin":
                paymentUtil.sendBestPayReq(mContext, paymentParameterItem);
                break;

            //支付宝支付
            case "alipayAppPlugin":
                // The Alipay channel takes a single string from requestParams; without the Alipay
                // app only a toast is shown.
                String aliPayParamStr = paymentParameterItem.getRequestParams().get("alipayAppPayStr");
                if (MyUtil.checkAliPayInstalled(mContext)) {
                    paymentUtil.goAliApp(aliPayParamStr);
                } else {
                    MyUtil.showToast("未发现支付宝App,请先进行安装!");
                }
                break;

            //云支付
            case "syPayAppPlugin":
                paymentUtil.goCloudApp(paymentParameterItem);
                break;
        }
    }

    @Override
    public void showLoading() {
        //内容已显示时用加载对话框代替整页加载
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        } else {
            MyUtil.showLoadDialog(mContext);
        }
    }

    @Override
    public void showContent() {
        // Reveals the content on first load, or closes the loading dialog used by later refreshes.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        } else {
            MyUtil.clearLoadDialog();
        }
    }

    @Override
    public void showError(String message) {
        // The retry on the error page repeats the quote request; closing the dialog and
        // re-enabling buy leaves the page usable whichever request failed.
        layoutProgress.showError(view -> getGiftCardOrderConfirm());
        MyUtil.clearLoadDialog();
        tvBuy.setEnabled(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyUtil.clearLoadDialog();
        // setIntent makes later getIntent calls see the payment result rather than the launching
        // intent.
        setIntent(intent);
        boolean paySucceed = intent.getBooleanExtra("pay_result", false);
        int errorCode = intent.getIntExtra("errorCode", 0);
        // pay_result true means success; otherwise errorCode -1 is failure and -2 is cancel, and
        // any other code only closes the dialog and leaves the button as it is.
        if (paySucceed) {
            //支付成功
            onPaySucceed();
        } else if (errorCode == -1) {
            //支付失败
            onPayFailed();
        } else if (errorCode == -2) {
            //支付取消
            onPayCancel();
        }
    }

    @Override
    public void onPaySucceed() {
        // Opens the order list and leaves buy disabled; goGiftCardOrder does nothing when offline.
        goGiftCardOrder();
    }

    @Override
    public void onPayFailed() {
        // Re-enables buy so the user can try again, naming the plugin that was used.
        MyUtil.showToast(paymentPlugin.getPluginName() + "支付失败");
        tvBuy.setEnabled(true);
    }

    @Override
    public void onPayCancel() {
        MyUtil.showToast("您取消了" + paymentPlugin.getPluginName());
        tvBuy.setEnabled(true);
    }

    /**
     * 前往礼品卡订单列表页
     */
    private void goGiftCardOrder() {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        startActivity(new Intent(mContext, GiftCardOrderListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_card_order_confirm;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * 状态栏使用黑色字体
     *
     * @return 状态栏字体黑色
     */
    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
