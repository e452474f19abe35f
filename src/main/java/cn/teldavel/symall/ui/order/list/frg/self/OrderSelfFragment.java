/*
 * Shows a paged, searchable list of "self" orders under two tabs, "all" and "waitPayment", and
 * runs each order's row buttons. The tab, the search box, pull-to-refresh and load-more all end in
 * getOrderList, which sends the current orderStatus, searchWord and pageNo to OrderSelfPresenter.
 * The presenter answers through the IOrderSelfView methods here. The fields isRefresh, isLoadMore,
 * pageNo and lastPageNo are shared between the gesture handlers and those answers: success
 * finishes the pending gesture, and failure finishes it and rolls pageNo back. Cancel, delete and
 * a RESULT_OK from the detail or payment screen reload page 1.
 */
package cn.teldavel.symall.ui.order.list.frg.self;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.ui.order.list.frg.self.adapter.OrderSelfListAdapter;
import cn.teldavel.symall.ui.order.list.frg.self.entity.OrderSelfItem;
import cn.teldavel.symall.ui.order.list.frg.self.frg.OrderSelfCancelFragment;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.utils.KeyBoardUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.edit_text.filter.EmojiFilter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderSelfFragment extends BaseMVPFragment<OrderSelfPresenter> implements OrderSelfContract.IOrderSelfView {

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    @BindView(R.id.cet_search_word)
    ClearCommonEditText cetSearchWord;

    @BindView(R.id.tl_order_self_list)
    TabLayout tlOrderSelfList;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_order_self)
    RecyclerView rvOrderSelf;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Tab titles by position: index 0 is "all" and index 1 is "waitPayment", matching
     * getSelectedTabPosition and setSelectedOrderType.
     */
    private final ArrayList<String> orderStatusNameList = new ArrayList<>();
    /**
     * Status sent with every list request; it comes from the arguments, the selected tab or
     * showOrderStatus.
     */
    private String orderStatus;
    private String searchWord;
    private OrderSelfListAdapter listAdapter;
    /**
     * Set by the load-more and refresh handlers and cleared when that request's answer or failure
     * reaches this view, so the matching gesture is finished once.
     */
    private boolean isLoadMore = false;
    private boolean isRefresh = false;
    /**
     * The pageNo saved when a refresh starts, so a failed refresh can restore it; it is -1 until
     * the first refresh.
     */
    private int lastPageNo = -1;
    /**
     * Page last requested, starting at 1; initOrderList resets it and load-more raises it by one.
     */
    private int pageNo = 1;
    /**
     * Last hasNext from the server; load-more asks for the next page only while it is true.
     */
    private boolean hasNext = false;
    private OrderSelfCancelFragment orderSelfCancelFragment;
    private String reason;


    /**
     * Stores the status under "order_status"; initEventAndData turns a null or empty value into
     * "all".
     */
    public static OrderSelfFragment newInstance(String orderStatus) {
        Bundle args = new Bundle();
        args.putString("order_status", orderStatus);
        OrderSelfFragment fragment = new OrderSelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_self;
    }

    @Override
    protected OrderSelfPresenter getPresenter() {
        return new OrderSelfPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        orderStatusNameList.add(getString(R.string.order_status_all));
        orderStatusNameList.add(getString(R.string.order_status_to_pay));
        // Without the "order_status" key orderStatus stays null, which getSelectedTabPosition
        // treats as tab 0.
        if (getArguments().containsKey("order_status")) {
            orderStatus = getArguments().getString("order_status");
            if (TextUtils.isEmpty(orderStatus)) {
                orderStatus = "all";
            }
        }

        listAdapter = new OrderSelfListAdapter();
        rvOrderSelf.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvOrderSelf.setAdapter(listAdapter);
        // A child click on a row opens that order's detail.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> goOrderSelfDetail(listAdapter.getItem(position)));
        listAdapter.setOrderListCallback(new OrderSelfListAdapter.OrderListCallback() {
            @Override
            public void goOrderDetail(OrderSelfItem orderItem) {
                goOrderSelfDetail(orderItem);
            }

            @Override
            public void doButtonOperation(String orderStatus, OrderSelfItem orderItem) {
                doOperation(orderStatus, orderItem);
            }
        });
        // initTab adds the tabs before it attaches its selection listener, so building the tabs
        // sends no request; setSelectedTab then picks the tab for orderStatus.
        setListener();
        initTab();
        setSelectedTab();
        // Loads page 1 directly, because selecting a tab that is already selected only reaches the
        // empty onTabReselected.
        initOrderList();
    }

    private void setListener() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Remember the page before initOrderList resets it to 1. For example, after pages 1 to
            // 3 lastPageNo is 3, and a failed refresh puts pageNo back to 3 so the next load-more
            // asks for page 4.
            lastPageNo = pageNo;
            isRefresh = true;
            initOrderList();
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // At the last page nothing is requested; showOrderItemList also turns load-more
                // off then.
                if (hasNext) {
                    isLoadMore = true;
                    // Raised before the request and lowered again by loadMoreFailed: 2 becomes 3,
                    // and on failure falls back to 2.
                    pageNo = pageNo + 1;
                    getOrderList();
                }
            }
        });

        cetSearchWord.setFilters(new InputFilter[]{new EmojiFilter()});
        cetSearchWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes the search word, and the list restarts at page 1
                    // with it.
                    searchWord = cetSearchWord.getText().toString().trim();
                    initOrderList();
                    KeyBoardUtil.hideKeyBoard(mContext, cetSearchWord);
                    // Returning true consumes the search action; other IME actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    // 根据orderStatus返回选中tab的下标，用于tldl的setSelectTab方法
    private int getSelectedTabPosition() {
        if (TextUtils.isEmpty(orderStatus)) {
            return 0;
        }
        // Only "waitPayment" maps to tab 1; "all" and any other status fall back to tab 0.
        switch (orderStatus) {
            case "waitPayment":
                return 1;
        }
        return 0;
    }

    private void setSelectedOrderType(int position) {
        // Positions other than 0 and 1 leave orderStatus unchanged; only two tabs are created.
        switch (position) {
            case 1:
                orderStatus = "waitPayment";
                break;
            case 0:
                orderStatus = "all";
                break;
        }
    }

    // 根据orderStatus选中对应的tab
    private void setSelectedTab() {
        // Selecting a different tab fires onTabSelected, which sets orderStatus from the position
        // and reloads page 1.
        tlOrderSelfList.getTabAt(getSelectedTabPosition()).select();
    }

    /**
     * Shows the list of this status, as a tap on its tab does.
     */
    public void showOrderStatus(String status) {
        // For example, "waitPayment" selects tab 1 and reloads; when the mapped tab is already
        // selected, nothing is requested.
        orderStatus = status;
        setSelectedTab();
    }

    private void initTab() {
        // Clears the old tabs so each call builds them again from orderStatusNameList.
        tlOrderSelfList.removeAllTabs();
        for (int i = 0; i < orderStatusNameList.size(); i++) {
            tlOrderSelfList.addTab(tlOrderSelfList.newTab().setCustomView(getTabItemView(i)));
        }
        tlOrderSelfList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Marks only the chosen tab's text view as selected, so its styling follows the
                // selection.
                for (int i = 0; i < orderStatusNameList.size(); i++) {
                    TabLayout.Tab item = tlOrderSelfList.getTabAt(i);
                    TextView tvTabItem = item.getCustomView().findViewById(R.id.tv_tab_item);
                    tvTabItem.setSelected(i == position);
                }
                setSelectedOrderType(position);
                initOrderList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View getTabItemView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_list_tab_item, null);
        TextView tvTabItem = view.findViewById(R.id.tv_tab_item);
        tvTabItem.setText(orderStatusNameList.get(position));
        return view;
    }

    public void initOrderList() {
        // Every fresh load starts at page 1, which makes showOrderItemList replace the rows
        // instead of appending.
        pageNo = 1;
        getOrderList();
    }

    private void getOrderList() {
        // With no network no request is sent; a pending refresh or load-more is failed instead.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getOrderList(orderStatus, searchWord, pageNo);
        } else {
            refreshFailed();
            loadMoreFailed();
        }
    }

    // 显示取消弹框，确认后调用自取的取消订单接口
    public void showCancelFragment(OrderSelfItem item) {
        // Dismisses any dialog still held, so orderSelfCancelFragment refers to one dialog at
        // most.
        dismissCancelFragment();
        orderSelfCancelFragment = new OrderSelfCancelFragment();
        orderSelfCancelFragment.setSelfCancelClickListener(() -> {
            // On confirm the dialog closes before the cancel request goes out.
            dismissCancelFragment();
            cancelOrder(item);
        });
        // The dialog receives the order's status name.
        orderSelfCancelFragment.setType(item.getStatusName());
        orderSelfCancelFragment.showAllowingStateLoss(getChildFragmentManager(), "OrderCancelFragment");
    }

    // 关闭弹框
    private void dismissCancelFragment() {
        if (orderSelfCancelFragment != null) {
            orderSelfCancelFragment.dismiss();
        }
        orderSelfCancelFragment = null;
    }


    @Override
    public void showOrderItemList(List<OrderSelfItem> list, boolean hasNext) {
        loadSuccess();
        // Finish whichever gesture started this request as a success and clear its flag.
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(true);
        }
        if (isLoadMore) {
            isLoadMore = false;
            smartRefreshLayout.finishLoadMore(true);
        }

        this.hasNext = hasNext;
        // Page 1 replaces the adapter data, or shows the empty view when the list is null or
        // empty; later pages append. For example, pageNo 2 with 10 items adds them below the first
        // page.
        if (pageNo == 1) {
            if (list == null || list.isEmpty()) {
                showNoDataView();
            } else {
                rvOrderSelf.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                listAdapter.setNewData(list);
                // Scroll back to the top because the rows are new.
                rvOrderSelf.smoothScrollToPosition(0);
            }
        } else {
            listAdapter.addData(list);
        }
        // Load-more stays on only while the server reports another page.
        smartRefreshLayout.setEnableLoadMore(hasNext);
    }

    public void cancelOrder(OrderSelfItem item) {
        // When offline the cancel is skipped with no message.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String memberId = CoreApplication.getSyMemberId();
            // The order id goes to the server as a string.
            String orderId = String.valueOf(item.getId());

            mPresenter.cancelOrder(memberId, orderId, reason);
        }
    }

    @Override
    public void operateSuccessful() {
        // Reloads page 1 so a cancelled or deleted order shows its new state.
        initOrderList();
    }

    @Override
    public void operateFailed(String msg) {
        // An empty message is dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            MyUtil.showToast(msg);
        }
    }

    // 订单列表页按钮的业务逻辑
    public void doOperation(String buttonCode, OrderSelfItem item) {
        // Computed up front for the delete case.
        String orderId = String.valueOf(item.getId());

        // Null or empty codes, and codes outside the switch, do nothing.
        if (!TextUtils.isEmpty(buttonCode)) {
            switch (buttonCode) {
                // "cancle" cancels at once, while "cancle_pop" asks in a dialog first.
                case "cancle":
                    cancelOrder(item);
                    break;
                case "verify":
                    goOrderSelfDetail(item);
                    break;
                case "cancle_pop":
                    showCancelFragment(item);
                    break;
                case "pay":
                    goPay(item);
                    break;
                case "delete":
                    deleteOrder(orderId);
                    break;
            }
        }
    }

    private void deleteOrder(String orderId) {
        // When offline the delete is skipped with no message.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String memberId = CoreApplication.getSyMemberId();
            mPresenter.deleteOrder(memberId, orderId);
        }
    }

    // 跳转至订单详情，自取
    public void goOrderSelfDetail(OrderSelfItem item) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            // The detail screen gets the list type, the current tab status and the order id; its
            // RESULT_OK reloads the list in onActivityResult.
            intent.putExtra("order_list_type", "self");
            intent.putExtra("order_status", orderStatus);
            intent.putExtra("orderId", String.valueOf(item.getId()));
            startActivityForResult(intent, OrderListActivity.request_code_detail);
        }
    }

    // 列表页进行待付款的支付业务逻辑
    private void goPay(OrderSelfItem item) {
        // Unlike detail, payment opens without a network check.
        Intent intent = new Intent(getActivity(), PaymentChannelActivity.class);
        intent.putExtra("order_list_type", "self");
        intent.putExtra("order_status", orderStatus);
        intent.putExtra("orderId", String.valueOf(item.getId()));
        // 返回列表页标识
        intent.putExtra("route", "route_list");
        startActivityForResult(intent, OrderListActivity.request_code_pay);
    }


    @OnClick(R.id.tv_search)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Same as the keyboard search action, but the keyboard stays open.
                searchWord = cetSearchWord.getText().toString().trim();
                initOrderList();
                break;
        }
    }

    @Override
    public void showNoDataView() {
        rvOrderSelf.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Only an INVISIBLE progress layout that is not showing content is made visible; a GONE
        // one stays hidden.
        if (!layoutProgress.isContent()) {
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            // Switches the progress layout to its content view once a list request completes
            // without failure.
            layoutProgress.showContent();
        }
        // A refresh still pending here brought no page (an empty answer).
        refreshFailed();
    }

    @Override
    public void showError(String msg) {
        // A failed first page outside a refresh swaps the screen for an error view with retry. A
        // failed refresh or later page only ends the pending gesture and rolls pageNo back.
        if (pageNo == 1 && !isRefresh) {
            // Retry reloads from page 1.
            layoutProgress.showError(v -> initOrderList());
        } else {
            refreshFailed();
            loadMoreFailed();
        }
    }

    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
            // Restore the page held before the refresh reset it to 1.
            pageNo = lastPageNo;
        }
    }

    private void loadMoreFailed() {
        if (isLoadMore) {
            isLoadMore = false;
            smartRefreshLayout.finishLoadMore(false);
            // Undo the increment made by the load-more handler.
            pageNo = pageNo - 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, from detail (request_code_detail) or payment (request_code_pay), reloads page 1.
        if (resultCode == Activity.RESULT_OK) {
            initOrderList();
        }
    }
}
