/*
 * Shows one gift card order: it loads the order detail through the presenter and fills the card
 * header, the receive records, the order info, the usage rules and a row of action buttons from
 * it. The action buttons can start a payment. The chosen payment plugin is sent to the presenter,
 * which returns payment parameters, and those are handed to the matching client in PaymentUtil.
 * The payment result comes back through onNewIntent, and a success reloads the detail. Receive
 * records are paged: the first page arrives inside the detail and later pages are appended through
 * getRecordList and showRecordList. The flag extra decides whether leaving after a successful
 * payment reports RESULT_OK to the order list.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.PaymentPlugin;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.GiftCardOrderDetail;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.GiftCardOrderDetailButton;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.OrderDetailCardInfo;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.OrderDetailCardInfoButton;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.OrderDetailCardName;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.OrderDetailCardReceive;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.OrderDetailCardReceiveRecord;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.OrderDetailCardReceiveTitle;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.OrderDetailCardRule;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.OrderInfo;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.OrderInfoItem;
import cn.teldavel.symall.ui.mine.gift_card.order.invoice.GiftCardOrderInvoiceActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.list.GiftCardOrderListActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.list.frg.OrderCreateParam;
import cn.teldavel.symall.ui.mine.gift_card.order.list.frg.PaymentPluginFragment;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.utils.ClipBoardUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PaymentUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 礼品卡订单详情
 */
public class GiftCardOrderDetailActivity extends BaseActivity<GiftCardOrderDetailPresenter>
        implements GiftCardOrderDetailContract.IGiftCardOrderDetailView, PaymentUtil.PayResultListener {

    /**
     * Value of the "flag" extra that marks the screen as opened from the order list, the only case
     * in which goBack sets a result after payment.
     */
    public static final String flag_order_list = "order_list";
    /**
     * Request code for the invoice screen; onActivityResult reloads the detail only when this code
     * returns with RESULT_OK.
     */
    private static final int request_code_invoice_invoice = 8301;

    ProgressLayout layoutProgress;
    RoundCornerImageView ivGiftCard;
    TextView tvAmountDesc;
    TextView tvAmount;
    TextView tvGiveToFriend;
    TextView tvNoReceive;
    TextView tvReceiveTitle;
    TextView tvReceiveDesc;
    LinearLayout llReceiveContent;
    RecyclerView rvReceiveRecord;
    LinearLayout llMoreReceive;
    TextView tvOrderInfoTitle;
    RecyclerView rvOrderInfo;
    TextView tvRuleTitle;
    RecyclerView rvRule;
    LinearLayout llButton;

    /**
     * Caller-supplied extras: flag selects the back behaviour, and orderId is used to load the
     * detail, to pay and to apply for an invoice.
     */
    private String flag;
    private String orderId;
    /**
     * Taken from the loaded detail and sent, as a string, to fetch further receive record pages.
     */
    private long orderItemId;
    /**
     * Set by onPaySucceed and cleared by goBack, so a result is reported at most once per
     * successful payment.
     */
    private boolean paySuccess;

    private PaymentUtil paymentUtil;
    /**
     * The plugin the user last chose; showPaymentParam and the failure and cancel toasts read it,
     * so pay must run before them.
     */
    private PaymentPlugin paymentPlugin;
    private PaymentPluginFragment paymentPluginFragment;
    private RecordAdapter recordAdapter;
    /**
     * Starts at 2 because page 1 of the receive records comes inside the order detail, so the
     * first extra request asks for page 2.
     */
    private int pageNo = 2;
    /**
     * False until a record page reports more data; the "more" click only moves pageNo forward when
     * this is true, so the first click fetches page 2 unchanged.
     */
    private boolean hasNext;
    LinearLayout llReceiveRecord;
    LinearLayout llOrderInfo;
    LinearLayout llRule;

    @Override
    protected GiftCardOrderDetailPresenter getPresenter() {
        return new GiftCardOrderDetailPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        // The adapter is attached before the detail request starts, because showReceiveRecord
        // fills recordAdapter when the detail arrives.
        super.initDataAndEvent();
        paymentUtil = new PaymentUtil(this);

        if (getIntent() != null) {
            flag = getIntent().getStringExtra("flag");
            orderId = getIntent().getStringExtra("orderId");
        }

        recordAdapter = new RecordAdapter();
        rvReceiveRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvReceiveRecord.setAdapter(recordAdapter);

        getGiftCardOrderDetail();
    }

    // 获取礼品卡订单详情
    private void getGiftCardOrderDetail() {
        // Without network the error layout is shown at once; its retry action calls this method
        // again.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getGiftCardOrderDetail(orderId);
        } else {
            showError("");
        }
    }

    @Override
    public void showGiftCardOrderDetail(GiftCardOrderDetail detail) {
        // A missing detail is shown the same way as a network error, with a retry that reloads.
        if (detail == null) {
            showError("");
            return;
        }
        // Stored before anything is drawn so that a later "more records" click pages against this
        // order item.
        orderItemId = detail.getOrderItemId();
        showCardInfo(detail);
        showReceiveRecord(detail);
        showOrderInfo(detail);
        showRule(detail);

        // Buttons are built last from the same detail object, which each click handler keeps for
        // doOperation.
        showButton(llButton, detail);
    }

    // 显示礼品卡信息
    private void showCardInfo(GiftCardOrderDetail detail) {
        OrderDetailCardInfo card = detail.getCard();
        if (card != null) {
            GlideImageLoader.loadImageWithPlaceHolder(ivGiftCard, card.getGiftCardImage(), R.drawable.banner_def);

            List<OrderDetailCardName> cardNames = card.getGiftCardName();
            // At least two name parts are needed: the first fills the description line and the
            // second the amount, each with its own red flag passed as the selected state; with
            // fewer parts the old texts stay.
            if (cardNames != null && cardNames.size() >= 2) {
                tvAmountDesc.setText(cardNames.get(0).getName());
                tvAmountDesc.setSelected(cardNames.get(0).isRed());

                tvAmount.setText(cardNames.get(1).getName());
                tvAmount.setSelected(cardNames.get(1).isRed());
            }

            OrderDetailCardInfoButton button = card.getButton();
            tvGiveToFriend.setText(button.getName());
            tvGiveToFriend.setVisibility(button.isShow() ? View.VISIBLE : View.GONE);
        }
    }

    // 显示礼品卡领取记录
    private void showReceiveRecord(GiftCardOrderDetail detail) {
        OrderDetailCardReceive receive = detail.getReceive();

        if (receive == null) {
            llReceiveRecord.setVisibility(View.GONE);
            return;
        } else {
            llReceiveRecord.setVisibility(receive.isShow() ? View.VISIBLE : View.GONE);
        }

        // Both states are hidden first and one is shown again below, so a reload after payment
        // does not keep the previous state visible.
        llReceiveContent.setVisibility(View.GONE);
        tvNoReceive.setVisibility(View.GONE);

        tvReceiveTitle.setText(receive.getName());

        List<OrderDetailCardReceiveTitle> titleList = receive.getTitle();
        if (titleList != null && titleList.size() > 0) {
            tvAmountDesc.setVisibility(View.VISIBLE);

            // Joins the title parts into one string and records each part's red flag by index; the
            // array then supplies the segment count for the offsets below.
            SparseBooleanArray array = new SparseBooleanArray();
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < titleList.size(); i++) {
                OrderDetailCardReceiveTitle title = titleList.get(i);
                array.append(i, title.isRed());
                text.append(title.getName());
            }

            String content = text.toString();
            if (!TextUtils.isEmpty(content)) {
                // Builds cumulative end offsets of the parts. For parts "已领取", "2", "张" the
                // lengths 3, 1, 1 give points 3, 4, 5.
                List<Integer> points = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    String name = titleList.get(i).getName();
                    int up = (i != 0) ? points.get(i - 1) : 0;
                    points.add(up + name.length());
                }
                // Two colors are passed, so segments alternate black, red, black by index: with
                // points 3, 4, 5 the spans are 0 to 3 black, 3 to 4 red and 4 to 5 black.
                setDescText(tvReceiveDesc, content, points, mContext.getResources().getColor(R.color.base_font_black), mContext.getResources().getColor(R.color.base_font_red));
            } else {
                tvReceiveDesc.setVisibility(View.GONE);
            }
        }

        List<OrderDetailCardReceiveRecord> list = receive.getRecords();
        if (list != null && list.size() > 0) {
            llReceiveContent.setVisibility(View.VISIBLE);
            // The "more" row follows the hasNext of the first page; setNewData replaces any
            // earlier list, so a reload starts the records over.
            llMoreReceive.setVisibility(receive.isHasNext() ? View.VISIBLE : View.GONE);
            recordAdapter.setNewData(list);
            // The listener is set again on each detail load. It hides the row while a request is
            // in flight, and showRecordList or the offline branch of getRecordList shows it again.
            llMoreReceive.setOnClickListener(v -> {
                if (hasNext) {
                    pageNo++;
                    llMoreReceive.setVisibility(View.GONE);
                }
                getRecordList();
            });

        } else {
            tvNoReceive.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 给TextView部分文字加不同颜色
     *
     * @param tv 需要改色的textView
     * @param s 需要改色的全部文字
     * @param points 文字断点
     * @param colors 文字颜色
     */
    private void setDescText(TextView tv, String s, List<Integer> points, Integer... colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        // Segment i runs from the previous point, or 0 for the first, up to points[i], and its
        // color is colors[i % colors.length]. Points must rise and must not exceed s.length(), or
        // setSpan throws.
        for (int i = 0; i < points.size(); i++) {
            int c = colors[i % colors.length];
            ForegroundColorSpan span = new ForegroundColorSpan(c);
            if (i == 0) {
                builder.setSpan(span, 0, points.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(span, points.get(i - 1), points.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(builder);
    }

    // 获取礼品卡领取记录列表
    private void getRecordList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getRecordList(String.valueOf(orderItemId), pageNo);
        } else {
            // Offline, the increment made by the click is undone so that the next click asks for
            // the same page again.
            if (hasNext) {
                pageNo--;
            }
            llMoreReceive.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        }
    }

    // 显示礼品卡领取记录列表
    @Override
    public void showRecordList(List<OrderDetailCardReceiveRecord> records, boolean hasNext) {
        // The flag from the latest page decides whether the next click advances pageNo. Records
        // are appended, not replaced, so the list grows page by page.
        this.hasNext = hasNext;
        recordAdapter.addData(records);
        llMoreReceive.setVisibility(hasNext ? View.VISIBLE : View.GONE);
    }

    // 显示订单信息
    private void showOrderInfo(GiftCardOrderDetail detail) {
        OrderInfo order = detail.getOrder();
        if (order == null) {
            llOrderInfo.setVisibility(View.GONE);
            return;
        } else {
            llOrderInfo.setVisibility(View.VISIBLE);
        }

        tvOrderInfoTitle.setText(order.getTitle());

        List<OrderInfoItem> items = order.getItems();

        // A new adapter is created on every detail load, so a reload after payment or invoicing
        // redraws the order info from scratch.
        OrderInfoAdapter orderInfoAdapter = new OrderInfoAdapter();
        rvOrderInfo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvOrderInfo.setAdapter(orderInfoAdapter);

        orderInfoAdapter.setNewData(items);
    }

    // 显示使用规则
    private void showRule(GiftCardOrderDetail detail) {
        OrderDetailCardRule rule = detail.getRule();
        if (rule == null) {
            llRule.setVisibility(View.GONE);
            return;
        } else {
            llRule.setVisibility(View.VISIBLE);
        }
        tvRuleTitle.setText(rule.getTitle());
        List<String> items = rule.getItems();

        // Like the order info list, a fresh adapter is attached for each load and holds the rule
        // lines as plain strings.
        RuleAdapter ruleAdapter = new RuleAdapter();
        rvRule.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRule.setAdapter(ruleAdapter);
        ruleAdapter.setNewData(items);
    }

    // 显示订单操作按钮
    private void showButton(LinearLayout llTarget, GiftCardOrderDetail detail) {
        if (detail == null) {
            llButton.setVisibility(View.GONE);
            return;
        }

        List<GiftCardOrderDetailButton> buttons = detail.getButtons();
        // A null or empty button list hides the whole row. Otherwise old buttons are removed
        // first, so repeated loads do not stack duplicates.
        if (buttons == null || buttons.size() <= 0) {
            llButton.setVisibility(View.GONE);
            return;
        } else {
            llButton.setVisibility(View.VISIBLE);
        }

        llTarget.removeAllViews();

        for (int i = 0; i < buttons.size(); i++) {
            final GiftCardOrderDetailButton button = buttons.get(i);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every button except the last gets a 16 pixel right margin, which spaces the row
            // without leaving a gap at its end.
            params.setMargins(0, 0, 16, 0);
            if (i == buttons.size() - 1) {
                params.setMargins(0, 0, 0, 0);
            }
            TextView tv = new TextView(mContext);
            Resources resources = CoreApplication.getInstance().getResources();
            // Red buttons get the red border and red text. Every other button gets the grey border
            // and the hint text color.
            if (button.isRed()) {
                tv.setBackground(resources.getDrawable(R.drawable.bg_border_circle_red_white));
                tv.setTextColor(resources.getColor(R.color.base_font_red));
            } else {
                tv.setBackground(resources.getDrawable(R.drawable.circle_white_1dp_cccccc));
                tv.setTextColor(resources.getColor(R.color.base_font_hint));
            }
            tv.setPadding(30, 10, 30, 10);
            tv.setText(button.getName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setLayoutParams(params);
            // The button's code is read on click and routed by doOperation. Codes it does not
            // match do nothing.
            tv.setOnClickListener(v -> doOperation(button.getCode(), detail));
            llTarget.addView(tv);
        }
    }

    // 执行操作
    private void doOperation(String code, GiftCardOrderDetail detail) {
        // Compares the server-side codes as constants, so a null code simply matches nothing.
        if ("waitPay".equals(code)) {
            showPaymentFragment();
        } else if ("applyInvoice".equals(code)) {
            goApplyInvoice();
        } else if ("giveFriend".equals(code)) {
            goGiveToFriend();
        }
    }

    // 送人
    private void goGiveToFriend() {
    }

    // 显示支付方式
    private void showPaymentFragment() {
        // Any visible chooser is dismissed before a new one is shown, so only one payment sheet is
        // open at a time.
        dismissPaymentPluginFragment();
        paymentPluginFragment = new PaymentPluginFragment();
        // Showing while allowing state loss avoids an exception if the state was already saved
        // when the button was tapped.
        paymentPluginFragment.showAllowingStateLoss(getSupportFragmentManager(), "PaymentPluginFragment");

        paymentPluginFragment.setPaymentPluginChooseCallback(paymentPlugin -> pay(paymentPlugin));
    }

    private void dismissPaymentPluginFragment() {
        if (paymentPluginFragment != null && paymentPluginFragment.isVisible()) {
            paymentPluginFragment.dismiss();
            paymentPluginFragment = null;
        }
    }

    // 去支付
    private void pay(PaymentPlugin paymentPlugin) {
        // Without network nothing happens and no message is shown. The chosen plugin is stored
        // before the request so the parameter callback can tell which client to launch.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            OrderCreateParam orderCreateParam = new OrderCreateParam();
            orderCreateParam.setMemberId(CoreApplication.getSyMemberId());

            this.paymentPlugin = paymentPlugin;
            orderCreateParam.setPaymentPluginId(paymentPlugin.getPluginId());
            orderCreateParam.setOrderId(orderId);
            // Terminal and app type are sent as fixed values along with the member, plugin and
            // order ids, serialized to JSON by FastJsonUtil.
            orderCreateParam.setTerminal("1");
            orderCreateParam.setAppType("");
            String json = FastJsonUtil.toJSONString(orderCreateParam);
            mPresenter.payGiftCardOrderItem(json);
        }
    }

    // 获取支付参数后调用支付插件支付
    @Override
    public void showPaymentParam(PaymentParameterItem itemParam) {
        // Picks the payment client by plugin id. WeChat takes the whole parameter map, Alipay only
        // its "alipayAppPayStr" entry and only when the Alipay app is installed, while the other
        // two take the whole item. Unknown ids do nothing.
        String pluginId = paymentPlugin.getPluginId();

        if (itemParam == null) {
            return;
        }

        switch (pluginId) {
            case "weixinPayPlugin": // 微信支付
                Map<String, String> paramWX = itemParam.getRequestParams();
                paymentUtil.goWeChatPay(mContext, paramWX);
                break;
            case "alipayAppPlugin": // 支付宝支付
                Map<String, String> paramZFB = itemParam.getRequestParams();
                String alipayAppPayStr = paramZFB.get("alipayAppPayStr");
                if (MyUtil.checkAliPayInstalled(mContext)) {
                    paymentUtil.goAliApp(alipayAppPayStr);
                } else {
                    MyUtil.showToast("未发现支付宝App,请先进行安装!");
                }
                break;
            case "bsetPayAppPlugin": // 翼支付
                paymentUtil.sendBestPayReq(mContext, itemParam);
                break;
            case "syPayAppPlugin":
                paymentUtil.goCloudApp(itemParam);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Payment clients return here with extras. The load dialog is cleared first, and setIntent
        // keeps getIntent pointing at the newest intent.
        MyUtil.clearLoadDialog();
        setIntent(intent);

        // A true "pay_result" wins. Otherwise errorCode -1 means failure and -2 means cancel. The
        // default of 0, or any other code, triggers no callback.
        boolean paySuccess = intent.getBooleanExtra("pay_result", false);
        int errorCode = intent.getIntExtra("errorCode", 0);

        if (paySuccess) {// 支付成功
            onPaySucceed();
        } else if (errorCode == -1) { // 支付失败
            onPayFailed();
        } else if (errorCode == -2) { // 支付取消
            onPayCancel();
        }
    }

    @Override
    public void onPaySucceed() {
        // Marks the success for goBack and reloads the detail so the buttons and the receive
        // section show the paid state.
        paySuccess = true;
        getGiftCardOrderDetail();
    }

    @Override
    public void onPayFailed() {
        // Both toasts read paymentPlugin, so they rely on pay having stored a plugin earlier in
        // this screen.
        MyUtil.showToast(paymentPlugin.getPluginName() + "支付失败");
    }

    @Override
    public void onPayCancel() {
        MyUtil.showToast("您取消了" + paymentPlugin.getPluginName());
    }

    // 去申请发票
    private void goApplyInvoice() {
        Intent intent = new Intent(mContext, GiftCardOrderInvoiceActivity.class);
        // "detail" tells the invoice screen where it was opened from; the result returns to
        // onActivityResult under request_code_invoice_invoice.
        intent.putExtra("flag", "detail");
        intent.putExtra("orderId", orderId);
        startActivityForResult(intent, request_code_invoice_invoice);
    }

    void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            goBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through goBack as well, so a successful payment is reported
        // to the order list either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // The result is set only after a successful payment and only when opened from the order
        // list. Otherwise the screen finishes without setting any result.
        if (paySuccess) {
            paySuccess = false;
            if (flag_order_list.equals(flag)) {
                setResult(Activity.RESULT_OK, new Intent(mContext, GiftCardOrderListActivity.class));
            }
        }
        finish();
    }

    @Override
    public void showLoading() {
        // When the progress layout already shows content, reloads such as the one after payment
        // skip the loading state and refresh in place.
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
    public void showError(String msg) {
        // The message is not used. The error view always offers a retry that starts a new detail
        // request.
        layoutProgress.showError(v -> getGiftCardOrderDetail());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the invoice screen triggers a reload, and only for that
        // request code.
        if (Activity.RESULT_OK == resultCode) {
            if (request_code_invoice_invoice == requestCode) {
                getGiftCardOrderDetail();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_card_order_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * Binds name and value rows of the order info section; only the row coded "orderSn" shows a
     * copy action.
     */
    private static class OrderInfoAdapter extends BaseQuickAdapter<OrderInfoItem, BaseViewHolder> {

        public OrderInfoAdapter() {
            super(R.layout.gift_card_order_detail_info_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderInfoItem item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_value, item.getValue());

            TextView tvCopy = helper.getView(R.id.tv_copy);
            tvCopy.setVisibility("orderSn".equals(item.getCode()) ? View.VISIBLE : View.GONE);
            // The value is stored in the view's tag, so the click copies whatever row this
            // recycled view was last bound to.
            tvCopy.setTag(item.getValue());
            tvCopy.setOnClickListener(v -> {
                String value = (String) tvCopy.getTag();
                ClipBoardUtil.ClipTextToBoard(mContext, "订单编号", value);
                MyUtil.showToast("复制成功!");
            });
        }
    }

    /**
     * Binds each rule string into a single text view.
     */
    public static class RuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RuleAdapter() {
            super(R.layout.gift_card_order_detail_rule_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_rule_content, item);
        }
    }

    /**
     * Binds avatar, name, date and amount for each receive record; the divider is hidden on the
     * item bound at the last position of the current data.
     */
    private static class RecordAdapter extends BaseQuickAdapter<OrderDetailCardReceiveRecord, BaseViewHolder> {

        public RecordAdapter() {
            super(R.layout.gift_card_order_detail_record_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailCardReceiveRecord item) {
            RoundImageView ivPortrait = helper.getView(R.id.iv_portrait);
            View divider = helper.getView(R.id.view_divider);
            GlideImageLoader.loadImageWithPlaceHolder(ivPortrait, item.getPortrait(), R.drawable.def_image);

            helper.setText(R.id.tv_name, item.getUsername())
                    .setText(R.id.tv_date, item.getReceiveTime())
                    .setText(R.id.tv_amount, item.getAmount());

            divider.setVisibility(getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
        }
    }
}
