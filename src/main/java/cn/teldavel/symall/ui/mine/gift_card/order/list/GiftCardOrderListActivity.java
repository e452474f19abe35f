/*
 * Shows gift card orders in a paged list, filtered by four status tabs, and lets each order be
 * paid, opened in detail or sent to the invoice screen. Tab selection, pull-to-refresh, error
 * retry and returning screens reset pageNo to 1 and ask the presenter for a page, while load-more
 * increments pageNo. The presenter answers through showOrderList, showLoading, showContent and
 * showError, and the isRefresh and isLoadMore flags tell those callbacks which pending gesture to
 * finish. Paying runs in steps: doOperation stores the order, the plugin fragment picks a plugin,
 * pay sends the request, showPaymentParam opens the chosen channel, and onNewIntent reports the
 * result.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.PaymentPlugin;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.GiftCardOrderDetailActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.invoice.GiftCardOrderInvoiceActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.list.entity.OrderButton;
import cn.teldavel.symall.ui.mine.gift_card.order.list.entity.OrderInfo;
import cn.teldavel.symall.ui.mine.gift_card.order.list.entity.OrderListItem;
import cn.teldavel.symall.ui.mine.gift_card.order.list.frg.OrderCreateParam;
import cn.teldavel.symall.ui.mine.gift_card.order.list.frg.PaymentPluginFragment;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PaymentUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 商场礼品卡购买订单列表
 * if queryType is "all",show all order list include all status;
 * <p>
 * 1.礼品卡订单状态为：
 * 待支付 待发放 已发完
 * 2.礼品卡订单-订单操作为：
 * 支付  申请发票 送给朋友
 */
public class GiftCardOrderListActivity extends BaseActivity<GiftCardOrderListPresenter>
        implements GiftCardOrderListContract.IGiftCardOrderListView, PaymentUtil.PayResultListener {

    /**
     * GiftCardOrderListActivity_ViewBinding assigns these view fields directly, so they must stay
     * non-private and keep their names.
     */
    ProgressLayout layoutProgress;
    SmartRefreshLayout refreshLayout;
    TabLayout tlGiftCardOrderList;
    RecyclerView rvGiftCardOrderList;
    LinearLayout llNoData;
    /**
     * Query types sent to the presenter. Their order matches titles and the positions used by
     * getQueryType and getQueryPosition.
     */
    public static final String query_type_all = "all";
    public static final String query_type_waitPay = "waitPay";
    public static final String query_type_waitSend = "waitSend";
    public static final String query_type_completeSend = "completeSend";
    //request code
    private static final int request_code_order_detail = 8201;
    private static final int request_code_invoice_list = 8302;
    private String queryType = query_type_all;
    /**
     * Tab titles, index-aligned with the query type constants: position 0 is all and position 3 is
     * completeSend.
     */
    private static final String[] titles = new String[]{"全部", "待支付", "待发放", "已发完"};
    /**
     * 1-based page to request next. It is reset to 1 for a fresh list and rolled back by
     * loadMoreFailed when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Set while a pull-to-refresh or load-more is pending, so that the result callbacks end the
     * matching indicator once and then clear the flag.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Last hasNext value reported by the presenter; it gates the load-more listener.
     */
    private boolean hasNext;
    private GiftCardOrderListAdapter listAdapter;

    //支付  var start
    private PaymentUtil paymentUtil;
    private PaymentPluginFragment paymentPluginFragment;
    /**
     * Plugin chosen in the payment fragment. It is kept so that showPaymentParam, onPayFailed and
     * onPayCancel can read its id and name.
     */
    private PaymentPlugin paymentPlugin;
    /**
     * Order whose button was tapped last; pay reads its id.
     */
    private OrderListItem orderListItem;
    //支付 var end

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_card_order_list;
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
    protected GiftCardOrderListPresenter getPresenter() {
        return new GiftCardOrderListPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        paymentUtil = new PaymentUtil(this);
        if (getIntent() != null && getIntent().hasExtra("queryType")) {
            // The caller's extra, if any, replaces the default query type. initTabLayout selects
            // the tab that matches it.
            queryType = getIntent().getStringExtra("queryType");
        }
        // Tabs are built before the adapter exists. Selecting a non-default tab here already
        // starts a load through onTabSelected.
        initTabLayout(Arrays.asList(titles));
        setListener();
        listAdapter = new GiftCardOrderListAdapter(this);
        rvGiftCardOrderList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvGiftCardOrderList.setAdapter(listAdapter);
        listAdapter.setOnLoadMoreListener(() -> {
            // When hasNext is false nothing is requested; in that case showOrderList has already
            // disabled load-more.
            if (hasNext) {
                isLoadMore = true;
                pageNo++;
                // !!注意!!
                //下一页加载成功，在显示商品列表的方法中调用  listAdapter.loadMoreComplete();
                getGiftCardOrderList();
            }
        }, rvGiftCardOrderList);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderListItem orderItem = listAdapter.getData().get(position);
        });
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row body opens the detail screen. The action buttons inside the row are
            // wired separately by the adapter to doOperation.
            goOrderDetail(listAdapter.getData().get(position));
        });
        getGiftCardOrderList();
    }

    // 跳转订单详情
    private void goOrderDetail(OrderListItem orderListItem) {
        // Does nothing when offline or for a null item, and it also ignores an item whose order
        // info is null.
        if (orderListItem == null) return;
        if (!NetWorkUtil.isNetworkAvailable(mContext)) return;

        OrderInfo orderInfo = orderListItem.getOrder();
        if (orderInfo != null) {
            Intent intent = new Intent(mContext, GiftCardOrderDetailActivity.class);
            intent.putExtra("flag", "order_list");
            // The detail screen gets the id as a string. A RESULT_OK return from it reloads the
            // list from page 1.
            intent.putExtra("orderId", String.valueOf(orderInfo.getId()));
            startActivityForResult(intent, request_code_order_detail);
        }
    }

    private void setListener() {
        // Pull-to-refresh restarts at page 1. isRefresh lets showOrderList or the failure helpers
        // finish the refresh animation.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            initGiftCardOrderList();
        });
    }

    private void initTabLayout(List<String> titles) {
        // Null titles are skipped, so tab positions line up with getQueryType only when all four
        // titles are present.
        tlGiftCardOrderList.removeAllTabs();
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            if (title != null) {
                tlGiftCardOrderList.addTab(tlGiftCardOrderList.newTab().setCustomView(getTabItemView(title)));
            }
        }
        // The listener is attached after the tabs are added, so adding them starts no load. Only
        // the select call below or a user tap does.
        tlGiftCardOrderList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                queryType = getQueryType(position);
                initGiftCardOrderList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // select() fires onTabSelected only if that tab is not already selected. queryType must be
        // one of the four constants: otherwise getQueryPosition gives -1, getTabAt returns null
        // and requireNonNull throws.
        Objects.requireNonNull(tlGiftCardOrderList.getTabAt(getQueryPosition(queryType))).select();
    }

    /**
     * 自定义ItemView
     *
     * @param title
     * @return
     */
    private View getTabItemView(String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gift_card_mine_tab_item, null);
        TextView tvTabItem = view.findViewById(R.id.tv_tab_item);
        tvTabItem.setText(title);
        return view;
    }

    /**
     * Maps a tab position to its query type; for example, 2 gives waitSend. Positions outside 0 to
     * 3 give null.
     */
    private String getQueryType(int position) {
        String type = null;
        switch (position) {
            case 0:
                type = query_type_all;
                break;
            case 1:
                type = query_type_waitPay;
                break;
            case 2:
                type = query_type_waitSend;
                break;
            case 3:
                type = query_type_completeSend;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Inverse of getQueryType: for example, waitPay gives 1, and null or an unknown type gives -1.
     */
    private int getQueryPosition(String queryType) {
        int position = -1;
        if (query_type_all.equals((queryType))) {
            position = 0;
        } else if (query_type_waitPay.equals(queryType)) {
            position = 1;
        } else if (query_type_waitSend.equals(queryType)) {
            position = 2;
        } else if (query_type_completeSend.equals(queryType)) {
            position = 3;
        }
        return position;
    }

    /**
     * Starts over from page 1 and fetches. Tabs, refresh, error retry, payment success and
     * returning screens all use this.
     */
    private void initGiftCardOrderList() {
        pageNo = 1;
        getGiftCardOrderList();
    }

    private void getGiftCardOrderList() {
        // When offline no request is sent. Any load dialog is cleared, and a pending refresh or
        // load-more is ended as failed; a failed load-more also rolls pageNo back.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            MyUtil.clearLoadDialog();
            refreshFailed();
            loadMoreFailed();
            return;
        }
        mPresenter.getGiftCardOrderList(queryType, pageNo);
    }

    @Override
    public void showOrderList(List<OrderListItem> orderListItems, boolean hasNext) {
        this.hasNext = hasNext;
        // Page 1 replaces the adapter data, or shows the empty view when there are no items. Later
        // pages are appended.
        if (pageNo == 1) {
            if (orderListItems == null || orderListItems.isEmpty()) {
                showNoDataView();
            } else {
                rvGiftCardOrderList.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                listAdapter.setNewData(orderListItems);
                // Scrolls back to the top, so a new filter or refresh starts at the first order.
                rvGiftCardOrderList.smoothScrollToPosition(0);
            }
        } else {
            listAdapter.addData(orderListItems);
        }
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        if (isLoadMore) isLoadMore = false;
        // Load-more stays enabled only while another page is reported. For example, hasNext false
        // on page 3 stops further scroll requests.
        listAdapter.setEnableLoadMore(hasNext);
        listAdapter.loadMoreComplete();
    }

    /**
     * 礼品卡订单列表项的按钮点击操作
     *
     * @param button
     * @param orderListItem
     */
    public void doOperation(OrderButton button, OrderListItem orderListItem) {
        if (button == null) return;
        // Remembered for pay, which runs only after a plugin is chosen.
        this.orderListItem = orderListItem;
        String code = button.getCode();
        // Button codes come from the order data. An unknown code does nothing, and giveFriend
        // leads to an empty method.
        if ("waitPay".equals(code)) {
            showPaymentFragment();
        } else if ("giveFriend".equals(code)) {
            goGiveToFriend();
        } else if ("applyInvoice".equals(code)) {
            goApplyInvoice(orderListItem);
        }
    }

    private void goApplyInvoice(OrderListItem orderListItem) {
        Intent intent = new Intent(mContext, GiftCardOrderInvoiceActivity.class);
        intent.putExtra("flag", "list");
        // The item's order info must be non-null here; unlike goOrderDetail, this method does not
        // check it.
        intent.putExtra("orderId", String.valueOf(orderListItem.getOrder().getId()));
        startActivityForResult(intent, request_code_invoice_list);
    }

    //送给朋友 并未实现
    private void goGiveToFriend() {
    }

    /**
     * 选择支付方式
     */
    private void showPaymentFragment() {
        // Dismisses an earlier picker that is still visible before showing a new one.
        dismissPaymentPluginFragment();
        paymentPluginFragment = new PaymentPluginFragment();
        paymentPluginFragment.showAllowingStateLoss(getSupportFragmentManager(), "PaymentPluginFragment");
        // The picked plugin is passed straight to pay.
        paymentPluginFragment.setPaymentPluginChooseCallback(paymentPlugin -> {
            //支付
            pay(paymentPlugin);
        });
    }

    private void dismissPaymentPluginFragment() {
        if (paymentPluginFragment != null && paymentPluginFragment.isVisible()) {
            paymentPluginFragment.dismiss();
            paymentPluginFragment = null;
        }
    }

    /**
     * 订单支付
     *
     * @param paymentPlugin 支付插件
     */
    private void pay(PaymentPlugin paymentPlugin) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) return;

        // Builds the pay request from the member id, the plugin id, the tapped order's id,
        // terminal "1" and an empty appType, then sends it as JSON.
        OrderCreateParam orderCreateParam = new OrderCreateParam();
        orderCreateParam.setMemberId(CoreApplication.getSyMemberId());
        this.paymentPlugin = paymentPlugin;
        orderCreateParam.setPaymentPluginId(paymentPlugin.getPluginId());
        // With no stored order the request goes out without an order id.
        if (orderListItem != null) {
            orderCreateParam.setOrderId(String.valueOf(orderListItem.getOrder().getId()));
        }
        orderCreateParam.setTerminal("1");
        orderCreateParam.setAppType("");

        String orderCreateParamJson = FastJsonUtil.toJSONString(orderCreateParam);
        mPresenter.payGiftCardOrderItem(orderCreateParamJson);

    }

    @Override
    public void showPaymentParam(PaymentParameterItem paymentParameterItem) {
        // Reads paymentPlugin, so pay must have run before this callback. A null parameter item
        // returns without paying.
        String pluginId = paymentPlugin.getPluginId();
        //获取支付请求参数成功
        //去支付,支付之后回来
        if (paymentParameterItem == null) return;
        // Dispatches on plugin id to the matching channel; an id not listed here does nothing.
        switch (pluginId) {
            case "alipayAppPlugin": {
                // Alipay receives one string taken from requestParams. WeChat receives the whole
                // map, and the other two channels receive the whole item.
                String alipayParam = paymentParameterItem.getRequestParams().get("alipayAppPayStr");
                if (MyUtil.checkAliPayInstalled(mContext)) {
                    paymentUtil.goAliApp(alipayParam);
                } else {
                    MyUtil.showToast("未发现支付宝App,请先进行安装!");
                }
                break;
            }
            case "weixinPayPlugin": {
                Map<String, String> requestParamsMap = paymentParameterItem.getRequestParams();
                paymentUtil.goWeChatPay(mContext, requestParamsMap);
                break;
            }
            case "syPayAppPlugin": {
                paymentUtil.goCloudApp(paymentParameterItem);
                break;
            }
            case "bsetPayAppPlugin": {
                paymentUtil.sendBestPayReq(mContext, paymentParameterItem);
                break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyUtil.clearLoadDialog();
        // Payment results arrive as a new intent to this activity, and setIntent keeps getIntent
        // in step with it.
        setIntent(intent);
        boolean payResult = intent.getBooleanExtra("pay_result", false);
        int errCode = intent.getIntExtra("errorCode", 0);
        // pay_result true means success. Otherwise errorCode -1 means failure and -2 means cancel,
        // and any other code, including the default 0, shows nothing.
        if (payResult) {
            onPaySucceed();
        } else if (errCode == -1) {
            onPayFailed();
        } else if (errCode == -2) {
            onPayCancel();
        }
    }

    @Override
    public void onPaySucceed() {
        initGiftCardOrderList();//刷新列表
    }

    @Override
    public void onPayFailed() {
        MyUtil.showToast(paymentPlugin.getPluginName() + "支付失败");
    }

    @Override
    public void onPayCancel() {
        MyUtil.showToast("您取消了" + paymentPlugin.getPluginName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns reload. Both the detail screen and the invoice screen lead to a
        // reload from page 1.
        if (RESULT_OK != resultCode) return;
        if (request_code_order_detail == requestCode) {
            initGiftCardOrderList();
        }
        if (request_code_invoice_list == requestCode) {
            initGiftCardOrderList();
        }
    }

    /**
     * Package-private so that the binding class can call it for the back button.
     */
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // While the progress layout still covers the screen, as on the first load, it shows its
        // own loading state. Once content is showing, a dialog is used instead, so the list stays
        // visible.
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
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
        MyUtil.clearLoadDialog();
        // A refresh still pending here brought no page (a refused or empty answer).
        refreshFailed();
    }

    @Override
    public void showError(String msg) {
        // An error on page 1 replaces the screen with an error view whose retry reloads page 1.
        // Errors on later pages only end the pending refresh or load-more as failed.
        if (pageNo == 1) {
            layoutProgress.showError(v -> {
                initGiftCardOrderList();
            });
        } else {
            refreshFailed();
            loadMoreFailed();
        }
    }

    public void showNoDataView() {
        rvGiftCardOrderList.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }

    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            // finishRefresh(false) ends the pull animation as a failure.
            refreshLayout.finishRefresh(false);
        }
    }

    private void loadMoreFailed() {
        if (isLoadMore) {
            isLoadMore = false;
            listAdapter.loadMoreFail();
            // Rolls back the increment made by the load-more listener, so the next scroll asks for
            // the same page again. For example, page 3 fails, pageNo drops back to 2, and the next
            // scroll requests page 3.
            pageNo--;
        }
    }

}
