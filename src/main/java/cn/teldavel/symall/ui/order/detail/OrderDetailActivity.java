/*
 * Shows the details of one order, identified by an order id from the launching intent, and lets
 * the user act on it. Each time the page resumes or is reopened, the presenter loads the order and
 * calls back into showOrderDetail, which fills every section, rebuilds the bottom buttons and
 * restarts the payment countdown. Button taps are routed by the server-supplied operation type to
 * payment, cancellation, logistics, rebuy, comment, receipt, delete, refund or group pages.
 * Successful changes set statusChanged, so that closing the page returns RESULT_OK with the list
 * type and status to the caller.
 */
package cn.teldavel.symall.ui.order.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.GenerateEncode;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.address.manage.ManageMyAddressActivity;
import cn.teldavel.symall.ui.order.comment.list.OrderCommentListActivity;
import cn.teldavel.symall.ui.order.detail.adapter.AmountAdapter;
import cn.teldavel.symall.ui.order.detail.adapter.DetailInfoAdapter;
import cn.teldavel.symall.ui.order.detail.adapter.InvoiceAdapter;
import cn.teldavel.symall.ui.order.detail.adapter.ProductAdapter;
import cn.teldavel.symall.ui.order.detail.adapter.VirtualGoodAdapter;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetail;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetailAmount;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetailButton;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetailLogistics;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetailMemo;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetailProduct;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetailReceiver;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetailSelf;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetailStatus;
import cn.teldavel.symall.ui.order.detail.entity.info.OrderDetailInfo;
import cn.teldavel.symall.ui.order.detail.entity.invoice.InvoiceItem;
import cn.teldavel.symall.ui.order.detail.entity.invoice.OrderDetailInvoice;
import cn.teldavel.symall.ui.order.detail.entity.virtual.OrderDetailVirtual;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.ui.order.list.frg.self.frg.OrderSelfCancelFragment;
import cn.teldavel.symall.ui.order.logistics.OrderLogisticsActivity;
import cn.teldavel.symall.ui.order.refund.RefundActivity;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.upgrade.ProductDetailActivity;
import cn.teldavel.symall.ui.time_square.limit.group.GroupDetailActivity;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.IOrderDetailView {
    /**
     * Intent extra key for the order id; the comment screen is also launched with this key.
     */
    public static final String param_order_id = "orderId";
    /**
     * Request code for the comment list; a RESULT_OK reply reloads the order like a finished
     * payment does.
     */
    public static final int REQUEST_COMMENT = 301;

    /**
     * One countdown tick: it takes a second off endTime and posts the result to the handler. What
     * 1 carries the formatted remaining time, and what 0 means the time ran out. The handler
     * re-posts this runnable after each what-1 message, so ticks keep running until endTime
     * reaches zero or removeCountTimer is called.
     */
    Runnable runnable_time = new Runnable() {
        @Override
        public void run() {
            // Subtracts before formatting, so the first value shown is already one second below
            // the starting value. For example, remainTime 3 gives 3000 ms, then ticks of 2000 and
            // 1000 are shown, and the third tick sends what 0.
            endTime -= 1000;
            Message msg = handler.obtainMessage();
            if (endTime > 0) {
                msg.obj = DateUtil.parseTime(endTime);
                msg.what = 1;
            } else {
                msg.what = 0;
            }
            handler.sendMessage(msg);
        }
    };
    RecyclerView rvVirtual;
    RecyclerView rvProduct;
    RecyclerView rvAmount;
    RecyclerView rvInvoice;
    RecyclerView rvDetailInfo;
    FrameLayout llOrderDetailReceiver;
    LinearLayout llOrderDetailStatus;
    LinearLayout llOrderDetailSelf;
    LinearLayout llNoAddress;
    LinearLayout llReceiver;
    ImageView ivSelfSn;
    ImageView ivAddressMore;
    LinearLayout llOrderDetailVirtual;
    LinearLayout llOrderDetailInvoice;
    LinearLayout llOrderDetailInfo;
    LinearLayout llOrderDetailLogistics;
    LinearLayout llOrderDetailMerchant;
    LinearLayout llOrderDetailMemo;
    TextView tvOrderCountTime;
    TextView tvOrderStatus;
    TextView tvMerchantName;
    TextView tvLogisticsMsg;
    TextView tvLogisticsTime;
    TextView tvSelfSn;
    TextView tvSelfHint;
    TextView tvSelfTime;
    TextView tvReceiver;
    TextView tvAddress;
    TextView tvMobile;
    TextView tvMemoMessage;
    LinearLayout llBottomButton;
    ProgressLayout layoutProgress;
    ImageView ivReceiverIcon;

    private AmountAdapter amountAdapter;
    private InvoiceAdapter invoiceAdapter;
    private DetailInfoAdapter infoAdapter;
    private ProductAdapter productAdapter;
    private VirtualGoodAdapter virtualGoodAdapter;
    private OrderSelfCancelFragment orderSelfCancelFragment;
    private String orderId;
    private OrderDetail orderDetail;
    private String orderListType;
    private String orderStatus;
    /**
     * Milliseconds left on the status countdown; only the timer runnable reads and decrements it.
     */
    private long endTime;
    /**
     * Set when an address was just picked so the next onResume skips its reload; the address
     * update reloads the order itself once it succeeds.
     */
    private boolean noNeedResume;
    /**
     * Created lazily by the first countdown with a positive time; it stays null if no countdown
     * ever starts.
     */
    private MyTimeHandler handler;
    /**
     * Becomes true after any successful change to the order, so back() reports RESULT_OK to the
     * caller.
     */
    private boolean statusChanged = false;

    @Override
    protected OrderDetailPresenter getPresenter() {
        return new OrderDetailPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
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
     * Reads the optional list type, status and order id extras, then binds one vertical adapter to
     * each list section. No data is loaded here; the first fetch happens in onResume.
     */
    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        if (getIntent().hasExtra("order_list_type")) {
            orderListType = getIntent().getStringExtra("order_list_type");
        }
        if (getIntent().hasExtra("order_status")) {
            orderStatus = getIntent().getStringExtra("order_status");
        }
        if (getIntent().hasExtra(param_order_id)) {
            orderId = getIntent().getStringExtra(param_order_id);
        }

        virtualGoodAdapter = new VirtualGoodAdapter();
        rvVirtual.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvVirtual.setAdapter(virtualGoodAdapter);
        // Tapping a child view in a virtual-good row marks that position as the opened one in the
        // adapter.
        virtualGoodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (virtualGoodAdapter != null) {
                    virtualGoodAdapter.setOpenedPosition(position);
                }
            }
        });


        productAdapter = new ProductAdapter();
        rvProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvProduct.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data so the position matches the list that was
                // last set by showMerchant.
                OrderDetailProduct product = productAdapter.getData().get(position);
                gotoProductDetail(product);
            }
        });

        // Guarded so an existing amount adapter is kept rather than replaced.
        if (amountAdapter == null) {
            amountAdapter = new AmountAdapter();
        }
        rvAmount.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAmount.setAdapter(amountAdapter);

        invoiceAdapter = new InvoiceAdapter();
        rvInvoice.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvInvoice.setAdapter(invoiceAdapter);

        infoAdapter = new DetailInfoAdapter();
        rvDetailInfo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDetailInfo.setAdapter(infoAdapter);

        setListener();
    }

    /**
     * Reloads the order each time the page comes to the front, so changes made on pages opened
     * from here show up on return. The one exception is right after an address was picked, since
     * that reload is triggered by updateReceiverSuccess instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (noNeedResume) {
            noNeedResume = false;
            return;
        }
        getOrderDetail();
    }

    /**
     * Reuses this instance for a new intent: any extras present replace the stored ones, and
     * absent extras keep the previous values before the order is fetched again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("order_list_type")) {
            orderListType = intent.getStringExtra("order_list_type");
        }
        if (intent.hasExtra("order_status")) {
            orderStatus = intent.getStringExtra("order_status");
        }
        if (intent.hasExtra(param_order_id)) {
            orderId = intent.getStringExtra(param_order_id);
        }
        getOrderDetail();

    }

    private void setListener() {
        llOrderDetailLogistics.setOnClickListener(v -> goLogistics());
        llNoAddress.setOnClickListener(v -> chooseAddress());
        llReceiver.setOnClickListener(v -> chooseAddress());
    }

    /**
     * Opens the address list for a result only when the order allows selecting a receiver; both
     * the flag extra and the request code are 60005, which onActivityResult matches.
     */
    private void chooseAddress() {

        if (orderDetail.getReceiver().isHasSelectReceiver()) {
            Intent intent = new Intent(mContext, ManageMyAddressActivity.class);
            intent.putExtra("flag", 60005);
            startActivityForResult(intent, 60005);
        }
    }

    /**
     * An empty id or "0" means the item has no product page, so the tap is ignored. Auction orders
     * open the auction product page with the auction activity id as a string; all other orders
     * open the regular product page with the merchant code.
     */
    private void gotoProductDetail(OrderDetailProduct product) {
        String id = product.getProductId();
        if (TextUtils.isEmpty(id) || "0".equals(id)) {
            return;
        }
        if (orderDetail.isBid()) {
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra("productId", id);
            intent.putExtra("auctionActivityId", String.valueOf(orderDetail.getAuctionActivityId()));
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("merchantCode", orderDetail.getMerchantCode());
            intent.putExtra("productId", id);
            mContext.startActivity(intent);
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        // Without a network the request is skipped silently and the page keeps whatever it showed
        // before.
        if (NetWorkUtil.isNetworkAvailable(mContext))
            mPresenter.getOrderDetail(CoreApplication.getSyMemberId(), orderId);
    }

    /**
     * 获取订单详情返回
     */
    @Override
    public void showOrderDetail(OrderDetail data) {
        // A null result leaves the previous order and views untouched. Otherwise the stored order
        // is replaced first, because chooseAddress, gotoProductDetail and the button handlers read
        // orderDetail later.
        if (data == null) return;
        orderDetail = data;
        showOrderStatus(orderDetail.getStatus());
        showOrderSelf(orderDetail.getSelf());
        showLogistics(orderDetail.getLogistics());
        showReceiver(orderDetail);
        showVirtual(orderDetail.getVritual());
        showMerchant(orderDetail);
        /** 底部按钮初始化 */
        setButtonLayout(llBottomButton, orderDetail.getButtons(), orderDetail);


    }

    /**
     * 订单状态
     */

    private void showOrderStatus(OrderDetailStatus data) {
        if (data == null) {
            llOrderDetailStatus.setVisibility(View.GONE);
            return;
        }
        llOrderDetailStatus.setVisibility(View.VISIBLE);
        tvOrderStatus.setText(data.getStatusName());
        // The status remaining time is in seconds and is converted to milliseconds here; zero or
        // negative hides the countdown.
        startCountTimer(data.getRemainTime() * 1000L);
    }

    /**
     * Any pending tick is removed first so that reloading the order never runs two chains of ticks
     * at once. A non-positive time only hides the countdown view, and a positive one queues the
     * first tick; each later tick is queued by continuePostDelayed from the handler.
     */
    public void startCountTimer(final long endTime) {
        // 停止之前的倒计时，避免重复计时
        removeCountTimer();
        this.endTime = endTime;
        if (endTime <= 0) {
            tvOrderCountTime.setVisibility(View.GONE);
            return;
        }
        if (handler == null) {
            handler = new MyTimeHandler(this);
        }
        tvOrderCountTime.setVisibility(View.VISIBLE);
        handler.postAtTime(runnable_time, 1000);
    }

    /**
     * Turns the parts from resetTime into one label prefixed by the remaining-payment-time text. A
     * null or empty part list hides the label.
     */
    private void setStatusTime(List<String> endTime) {
        List<String> countTime = resetTime(endTime);
        if (countTime == null || countTime.isEmpty()) {
            tvOrderCountTime.setVisibility(View.GONE);
            return;
        }
        tvOrderCountTime.setVisibility(View.VISIBLE);
        StringBuilder timeBuilder = new StringBuilder();
        timeBuilder.append("剩余支付时间:");
        for (int i = 0; i < countTime.size(); i++) {
            timeBuilder.append(countTime.get(i));
        }
        if (tvOrderCountTime != null) {
            tvOrderCountTime.setText(String.valueOf(timeBuilder));
        }
    }

    /**
     * Expects hour, minute and second at indexes 0 to 2 and an optional day count at index 3. It
     * returns null for a null or empty list, and a list with fewer than three parts would fail on
     * get. A day count of "0" is dropped, and only one leading zero is stripped from the hour. For
     * example, ["05","07","09","2"] yields 2 days, 5 hours, 07 minutes and 09 seconds, while
     * ["00",...] yields hour "0".
     */
    private List<String> resetTime(List<String> endTime) {
        List<String> result = new ArrayList<>();
        if (endTime == null || endTime.size() <= 0) return null;
        if (endTime.size() > 3 && !"0".equals(endTime.get(3))) {
            result.add(endTime.get(3) + "天");
        }
        String originHour = endTime.get(0);
        String hourStr = originHour.startsWith("0") ? originHour.substring(1) : originHour;
        String hour = hourStr + "时";
        String minStr = endTime.get(1) + "分";
        String secStr = endTime.get(2) + "秒";
        result.add(hour);
        result.add(minStr);
        result.add(secStr);
        return result;
    }

    /**
     * Stops the pending tick, if any; both a new countdown and onDestroy call this.
     */
    public void removeCountTimer() {
        if (handler != null) {
            handler.removeCallbacks(runnable_time);
        }
    }

    /**
     * Schedules the next tick one second later; the handler calls this only after a what-1
     * message, so the handler exists.
     */
    private void continuePostDelayed() {
        handler.postDelayed(runnable_time, 1000);
    }

    /**
     * 自提
     */
    private void showOrderSelf(OrderDetailSelf data) {
        if (data == null) {
            llOrderDetailSelf.setVisibility(View.GONE);
            return;
        }
        llOrderDetailSelf.setVisibility(data.getShow() ? View.VISIBLE : View.GONE);
        if (data.getShow()) {
            Bitmap qrBitmap = GenerateEncode.generateBitmap(data.getSn(), DeviceUtil.dp2px(this, 240), DeviceUtil.dp2px(this, 240));
            ivSelfSn.setImageBitmap(qrBitmap);
            tvSelfSn.setText(data.getSn());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF2741"));
            String preStr = data.getPreDesc();
            String content = data.getDesc();
            String afterStr = data.getAfterDesc();
            // The hint is the prefix, a space, the highlighted content, a space and the suffix.
            String str = preStr + " " + content + " " + afterStr;
            SpannableString spannableString = new SpannableString(str);
            // The red span starts at the space before the content and ends at the content's last
            // character. For example, a prefix "ab" and content "xyz" give "ab xyz …" with the
            // span from 2 to 6, covering " xyz".
            spannableString.setSpan(redSpan, preStr.length(), preStr.length() + content.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvSelfHint.setText(spannableString);
            tvSelfTime.setText(data.getCreateDate());
        }
    }

    /**
     * 物流信息
     */
    private void showLogistics(OrderDetailLogistics data) {
        if (data == null) {
            llOrderDetailLogistics.setVisibility(View.GONE);
            return;
        }
        if (data.isShow()) {
            llOrderDetailLogistics.setVisibility(View.VISIBLE);
            tvLogisticsMsg.setText(data.getMsg());
            tvLogisticsTime.setText(data.getTime());
        } else {
            llOrderDetailLogistics.setVisibility(View.GONE);
        }
    }

    /**
     * 收货人
     */
    private void showReceiver(OrderDetail detail) {
        final OrderDetailReceiver data = detail.getReceiver();
        if (data == null) {
            llOrderDetailReceiver.setVisibility(View.GONE);
            return;
        }
        if (data.isShow()) {
            llOrderDetailReceiver.setVisibility(View.VISIBLE);
            tvReceiver.setText(data.getConsignee());
            tvMobile.setText(data.getMobile());
            String addressStr = data.getAddress();
            tvAddress.setText(addressStr);

            /** 未选择时显示添加地址，显示更多 */
            llReceiver.setVisibility(data.isHasReceiver() ? View.VISIBLE : View.GONE);
            llNoAddress.setVisibility(data.isHasReceiver() ? View.GONE : View.VISIBLE);
            ivAddressMore.setVisibility(data.isHasSelectReceiver() ? View.VISIBLE : View.GONE);
            tvAddress.setVisibility(TextUtils.isEmpty(addressStr) ? View.GONE : View.VISIBLE);
            ivReceiverIcon.setVisibility(TextUtils.isEmpty(addressStr) ? View.GONE : View.VISIBLE);

        } else {
            llOrderDetailReceiver.setVisibility(View.GONE);
        }
    }

    /**
     * 虚拟商品
     */
    private void showVirtual(OrderDetailVirtual data) {
        if (data == null) {
            llOrderDetailVirtual.setVisibility(View.GONE);
            return;
        }
        if (data.isShow()) {
            llOrderDetailVirtual.setVisibility(View.VISIBLE);
            virtualGoodAdapter.setNewData(data.getOrderDetailVritualGoods());
        } else {
            llOrderDetailVirtual.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the merchant name, product list and amount summary without null checks, then the memo
     * and invoice blocks, each hidden when absent or not to be shown, and finally the order info
     * list.
     */
    private void showMerchant(OrderDetail detail) {
        /** 商家和商品列表 */
        tvMerchantName.setText(detail.getMerchantName());
        final List<OrderDetailProduct> products = detail.getItems();
        productAdapter.setNewData(products);

        /** 汇总 */
        final List<OrderDetailAmount> amounts = detail.getAmounts();
        amountAdapter.setNewData(amounts);
        /** 订单留言 */
        final OrderDetailMemo memo = detail.getMemo();
        if (memo == null) {
            llOrderDetailMemo.setVisibility(View.GONE);
        } else {
            if (memo.isShow()) {
                llOrderDetailMemo.setVisibility(View.VISIBLE);
                tvMemoMessage.setText(memo.getMemo());
            } else {
                llOrderDetailMemo.setVisibility(View.GONE);
            }
        }
        /** 发票信息 */
        final OrderDetailInvoice invoice = detail.getInvoice();
        if (invoice == null) {
            llOrderDetailInvoice.setVisibility(View.GONE);
        } else {
            if (invoice.isShow()) {
                llOrderDetailInvoice.setVisibility(View.VISIBLE);
                // Invoice rows with an empty value are dropped before display.
                List<InvoiceItem> invoiceItems = removeEmptyInvoiceItem(invoice.getItems());
                invoiceAdapter.setNewData(invoiceItems);
            } else {
                llOrderDetailInvoice.setVisibility(View.GONE);
            }
        }
        /** 订单信息 */
        final OrderDetailInfo info = detail.getInfo();
        infoAdapter.setNewData(info.getItems());

    }

    /**
     * Removes the rows with empty values from the given list in place and returns that same list,
     * or null for a null or empty input. After each removal, i is stepped back so the element that
     * slid into slot i is checked too. For example, values ["", "", "A"] leave ["A"].
     */
    private List<InvoiceItem> removeEmptyInvoiceItem(List<InvoiceItem> items) {
        if (items == null || items.size() <= 0) {
            return null;
        }
        for (int i = 0; i < items.size(); i++) {
            InvoiceItem item = items.get(i);
            if (TextUtils.isEmpty(item.getValue())) {
                items.remove(item);
                i--;
            }
        }
        return items;
    }


    /**
     * 底部按钮
     */

    private void setButtonLayout(LinearLayout layout, final List<OrderDetailButton> data, OrderDetail detail) {
        layout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final OrderDetailButton orderDetailButton = data.get(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 16, 0);
            if (i == data.size() - 1) {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            TextView textView = new TextView(mContext);
            Resources resources = CoreApplication.getInstance().getResources();

            if (orderDetailButton.getImportant()) {
                textView.setBackground(resources.getDrawable(R.drawable.bg_border_circle_red_white));
                textView.setTextColor(resources.getColor(R.color.base_font_red));
            } else {
                textView.setBackground(resources.getDrawable(R.drawable.circle_white_1dp_cccccc));
                textView.setTextColor(resources.getColor(R.color.base_font_hint));
            }
            textView.setPadding(30, 10, 30, 10);
            textView.setText(orderDetailButton.getOpName());
            textView.setTextSize(14);
            textView.setLayoutParams(layoutParams);
            textView.setText(orderDetailButton.getOpName());
            // Each click passes the button's operation type and the order snapshot captured when
            // the buttons were built.
            textView.setOnClickListener(view -> buttonOperate(orderDetailButton.getOpType(), detail));
            layout.addView(textView);
        }
    }

    /**
     * 底部操作按钮点击事件
     */
    public void buttonOperate(final String opType, OrderDetail detail) {
        // Parsed before the switch for every press, so orderId must be a decimal string; only the
        // refund case uses this numeric form.
        Long id = Long.valueOf(orderId);
        if (!TextUtils.isEmpty(opType)) {
            switch (opType) {
                // 支付
                case "pay":
                case "payPresell":
                case "payPresellALL":
                case "payPresellEnd":
                case "payPresellDeposit":
                    goPayment(detail);
                    break;
                // 取消订单(原因)
                case "cancle":
                    getCancelReason();
                    break;
                //取消弹框
                case "cancle_pop":
                    showCancelFragment(detail);
                    break;
                //物流
                case "logistics":
                    goLogistics();
                    break;
                //再次购买
                case "buyAgain":
                    reBuy(orderId);
                    break;
                //评论
                case "comment":
                    Intent mIntent = new Intent(mContext, OrderCommentListActivity.class);
                    mIntent.putExtra(param_order_id, orderId);
                    // Opened for a result so that a RESULT_OK reply reloads the order through
                    // onActivityResult.
                    startActivityForResult(mIntent, REQUEST_COMMENT);
                    break;
                //确认收货
                case "receiptGoods":
                    confirmOrder();
                    break;
                //删除订单
                case "delete":
                    deleteOrder();
                    break;
                case "refund":
                    Intent intent = new Intent(mContext, RefundActivity.class);
                    intent.putExtra("orderId", id);
                    mContext.startActivity(intent);
                    break;
                case "groupShare":
                    goGroup(detail);
                default:
                    break;
            }
        }
    }

    private void goLogistics() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, OrderLogisticsActivity.class);
            intent.putExtra("orderId", orderId);
            mContext.startActivity(intent);
        }
    }

    /**
     * 再次购买
     */
    private void reBuy(String orderId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.buyAgain(CoreApplication.getSyMemberId(), orderId);
        }
    }


    private void goGroup(OrderDetail detail) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String groupId = String.valueOf(detail.getGrouponId());
            Intent intent_group = new Intent(mContext, GroupDetailActivity.class);
            intent_group.putExtra("groupId", groupId);
            startActivity(intent_group);
        }
    }

    /**
     * Payment is blocked with a toast while the receiver section is shown but no receiver is set
     * yet. A non-empty pay model marks the order as presale and passes that model on. The list
     * type and status are forwarded, and request code 100 makes a RESULT_OK reply reload the
     * order.
     */
    private void goPayment(OrderDetail detail) {
        final OrderDetailReceiver data = detail.getReceiver();
        if (data != null) {
            if (!data.isHasReceiver() && data.isShow()) {
                MyUtil.showToast("请您先选择地址!");
                return;
            }
        }
        String payModel = detail.getPayModel();
        Intent intent = new Intent(mContext, PaymentChannelActivity.class);
        intent.putExtra("orderId", orderId);
        if (!TextUtils.isEmpty(payModel)) {
            intent.putExtra("confirmOrderType", "presell");
            intent.putExtra("payModel", payModel);
        }
        intent.putExtra("order_status", orderStatus);
        intent.putExtra("order_list_type", orderListType);
        intent.putExtra("route", "route_detail");
        startActivityForResult(intent, 100);
    }

    private void getCancelReason() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.cancelOrderReason();
        }
    }

    /**
     * 获取取消原因返回
     */
    @Override
    public void getCancelReasonSuccessful(Map<String, String> reasonMap) {
        // Opens a list dialog of reason labels and cancels with the key at the chosen index. The
        // two arrays are filled from keySet and values of the same map, and the pairing depends on
        // both iterating in the same order. An empty or null map shows nothing.
        if (reasonMap != null && reasonMap.size() > 0) {
            final String[] reasonKeyItems = new String[reasonMap.size()];
            final String[] reasonValueItems = new String[reasonMap.size()];
            reasonMap.keySet().toArray(reasonKeyItems);
            reasonMap.values().toArray(reasonValueItems);
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle(R.string.order_cancel_reason)
                    .setItems(reasonValueItems, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            cancelOrder(orderId, reasonKeyItems[which]);
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // Called after show() because the dialog's title and divider views exist only once it
            // has been shown.
            customDialog(dialog);
        }
    }

    /**
     * 设置标题颜色
     */
    private void customDialog(AlertDialog dialog) {
        // Looks up the platform's title and divider ids by name; each lookup is null-checked,
        // since the view may be missing on a given platform build, and a missing view is simply
        // left unstyled.
        int alertTitleId = mContext.getResources().getIdentifier("alertTitle", "id", "android");
        TextView textView = (TextView) dialog.findViewById(alertTitleId);
        if (textView != null) textView.setTextColor(Color.RED);
        int dividerId = mContext.getResources().getIdentifier("titleDivider", "id", "android");
        View divider = dialog.findViewById(dividerId);
        if (divider != null) divider.setBackgroundColor(Color.RED);
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String orderId, String reasonKey) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.cancelOrder(CoreApplication.getSyMemberId(), orderId, reasonKey);
        }
    }

    /**
     * 取消订单成功
     */
    @Override
    public void cancelOrderSuccessful() {
        // Marks the order as changed and reloads it, so the new status and buttons appear.
        refresh();
    }

    /**
     * Any fragment already open is dismissed before a new one is created, so at most one is shown.
     * Confirming cancels using the id from the order detail rather than the intent's orderId, with
     * an empty reason key. The status name is passed to the fragment as its type.
     */
    public void showCancelFragment(final OrderDetail detail) {
        dismissCancelFragment();
        orderSelfCancelFragment = new OrderSelfCancelFragment();
        orderSelfCancelFragment.setSelfCancelClickListener(() -> {
            dismissCancelFragment();
            String orderId = String.valueOf(detail.getId());
            cancelOrder(orderId, "");
        });
        OrderDetailStatus detailStatus = detail.getStatus();
        orderSelfCancelFragment.setType(detailStatus.getStatusName());
        orderSelfCancelFragment.showAllowingStateLoss(getSupportFragmentManager(), OrderDetailActivity.class.getSimpleName());
    }

    /**
     * The field is cleared even when no fragment existed, so a later call starts from null.
     */
    private void dismissCancelFragment() {
        if (orderSelfCancelFragment != null) {
            orderSelfCancelFragment.dismiss();
        }
        orderSelfCancelFragment = null;
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.deleteOrder(CoreApplication.getSyMemberId(), orderId);
        }
    }

    @Override
    public void deleteSuccessful() {
        // A deleted order cannot be shown again, so the page closes and tells the caller to
        // refresh.
        statusChanged = true;
        back();
    }

    /**
     * 确认收货
     */
    private void confirmOrder() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.receiptOrder(CoreApplication.getSyMemberId(), orderId);
        }
    }

    /**
     * 确认收货成功
     */
    @Override
    public void confirmOrderSuccessful() {
        refresh();
    }

    /**
     * Only RESULT_OK replies matter. Payment and comment results reload the order. An address
     * result saves the chosen receiver id, sends the order change broadcast and sets noNeedResume,
     * because onActivityResult runs before onResume and the reload should wait for the update to
     * finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                case REQUEST_COMMENT:
                    refresh();
                    break;
                case 60005:
                    if (data != null) {
                        noNeedResume = true;
                        String receiverId = data.getExtras().getString("receiverId");
                        updateReceiver(receiverId);
                        setBroadCast();
                    }
                    break;
            }
        }
    }

    private void setBroadCast() {
        // Tells listeners registered under "OrderChangeStore" that the order's receiver changed.
        ListenerManager.getInstance().sendBroadCast("OrderChangeStore");
    }

    private void updateReceiver(String receiverId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.updateOrderReceiver(CoreApplication.getSyMemberId(), orderId, receiverId);
        }
    }

    @Override
    public void updateReceiverSuccess() {
        // Reloads after the server accepted the new receiver. This is the reload that the
        // noNeedResume flag deferred.
        getOrderDetail();
    }

    /**
     * 关闭界面
     */
    @Override
    public void showFinish() {
        back();
    }

    /**
     * 显示加载中
     */
    @Override
    public void showLoading() {
        // Switches to the loading view only while no content has been shown, so later reloads keep
        // the current page visible instead of blanking it.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 关闭加载中
     */
    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    /**
     * 显示加载错误
     */
    @Override
    public void showError(String message) {
        // The error view's retry reloads the order only when a network is available.
        layoutProgress.showError(view -> {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                getOrderDetail();
            }
        });
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
        }
    }

    /**
     * Sets statusChanged before reloading so that leaving the page later reports the change to the
     * caller.
     */
    private void refresh() {
        statusChanged = true;
        getOrderDetail();
    }

    /**
     * Sets the result only when something changed. The result carries the list type and status so
     * the list page can reopen the same tab.
     */
    private void back() {
        if (statusChanged) {
            Intent intent = new Intent(mContext, OrderListActivity.class);
            intent.putExtra("order_list_type", orderListType);
            intent.putExtra("order_status", orderStatus);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick. The runnable belongs to this activity, so a queued tick would
        // otherwise fire after the page is gone.
        removeCountTimer();
    }


    /**
     * Static, and it holds the activity only weakly, so queued countdown messages do not keep a
     * closed page in memory. Each message is ignored when the activity has already been collected.
     */
    private static class MyTimeHandler extends Handler {
        private final WeakReference<OrderDetailActivity> weakReference;

        private MyTimeHandler(OrderDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<String> endTime = (List<String>) msg.obj;
                    if (weakReference.get() != null) {
                        // Shows the new time and queues the next tick; the chain continues only
                        // through this call.
                        weakReference.get().setStatusTime(endTime);
                        weakReference.get().continuePostDelayed();
                    }
                    break;
                // Time is up: the timer is stopped and the order is reloaded so the status and
                // buttons reflect the expiry.
                case 0:
                    // 到达结束时间 刷新数据
                    if (weakReference.get() != null) {
                        weakReference.get().removeCountTimer();
                        weakReference.get().getOrderDetail();
                    }
                default:
                    break;
            }
        }
    }
}
