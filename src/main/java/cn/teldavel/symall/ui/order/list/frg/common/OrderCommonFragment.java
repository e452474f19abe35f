/*
 * Shows regular orders under five status tabs, with search, pull-to-refresh and paged loading, and
 * turns each per-order action into a presenter call or a screen launch. A tab tap, a search, a
 * success callback or a returned RESULT_OK resets to page 1 and asks the presenter for orders,
 * which answers through showOrderList or showError. The fields orderStatus, searchWord and pageNo
 * form every request, while isRefresh, isLoadMore and lastPageNo record which spinner is pending
 * so that a failure can finish it and roll the page number back. Cancelling takes two steps:
 * doOperation stores the item, the presenter returns reasons, and the key of the chosen reason is
 * sent for that stored item.
 */
package cn.teldavel.symall.ui.order.list.frg.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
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

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.order.comment.list.OrderCommentListActivity;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.ui.order.list.frg.common.adapter.OrderCommonListAdapter;
import cn.teldavel.symall.ui.order.list.frg.common.entity.OrderCommonItem;
import cn.teldavel.symall.ui.order.logistics.OrderLogisticsActivity;
import cn.teldavel.symall.ui.order.refund.RefundActivity;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.ui.time_square.limit.group.GroupDetailActivity;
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
import java.util.Map;

/**
 * <P>Description: 订单列表 普通订单列表 </P>
 */
public class OrderCommonFragment extends BaseMVPFragment<OrderCommonPresenter> implements OrderCommonContract.IOrderCommonView {

	/**
	 * Request code for the comment screen; like the other started screens, its RESULT_OK reloads
	 * page 1.
	 */
	public static final int REQUEST_COMMENT = 301;
	private OrderCommonListAdapter listAdapter;

    /**
     * Package-private so the generated binding can assign these views after inflation; unbind sets
     * them back to null.
     */
    ClearCommonEditText cetSearchWord;
    ProgressLayout layoutProgress;
    TabLayout tlOrderCommonList;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView rvOrderCommon;
    LinearLayout llNoData;

	/**
	 * Status key sent with each request: "all", "waitPayment", "waitReceipt", "waitComment" or
	 * "refunds". It is mapped to and from tab positions below.
	 */
	private String orderStatus;
    /**
     * Tab titles, added in the same order as the positions 0 to 4 used by the status mapping.
     */
    private final List<String> orderStatusNameList = new ArrayList<>();
	private String searchWord;
	/**
	 * Item of the latest doOperation call; the cancel-reason dialog reads it later to know which
	 * order to cancel.
	 */
	private OrderCommonItem orderCommonItem;
	private boolean hasNext;
	private boolean isLoadMore = false;
	private boolean isRefresh = false;
	/**
	 * Page to restore if a pull-to-refresh fails, because the refresh resets pageNo to 1 before
	 * its request.
	 */
	private int lastPageNo = -1;
	/**
	 * Page last requested, counting from 1; page 1 replaces the list and later pages are appended
	 * to it.
	 */
	private int pageNo = 1;

    /**
     * Stores the initial status under "order_status", which initEventAndData reads back.
     */
    public static OrderCommonFragment newInstance(String orderType) {
		Bundle args = new Bundle();
		args.putString("order_status", orderType);
		OrderCommonFragment fragment = new OrderCommonFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected OrderCommonPresenter getPresenter() {
		return new OrderCommonPresenter(mContext, this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_order_common;
	}

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        orderStatusNameList.add(getString(R.string.order_status_all));
        orderStatusNameList.add(getString(R.string.order_status_to_pay));
        orderStatusNameList.add(getString(R.string.order_status_to_receive));
        orderStatusNameList.add(getString(R.string.order_status_to_comment));
        orderStatusNameList.add(getString(R.string.order_status_refund));
        if (getArguments().containsKey("order_status")) {
            orderStatus = getArguments().getString("order_status");
        }
        listAdapter = new OrderCommonListAdapter(this);
        rvOrderCommon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvOrderCommon.setAdapter(listAdapter);
        // A click on any child view of a row opens that order's detail.
        listAdapter.setOnItemChildClickListener(((adapter, view, position) -> goOrderDetail(listAdapter.getItem(position))));
        initTab();
        setSelectedTab();
        // Tab 0 is already selected when it is added to the empty TabLayout, before the listener
        // exists, so selecting it again only reaches onTabReselected, which does nothing. That is
        // why "all" loads here, while any other status loads through onTabSelected.
        if(orderStatus.equals("all"))
            initOrderList();

        KeyBoardUtil.hideKeyBoard(mContext, cetSearchWord);
        setListener();
    }

    /**
     * Maps orderStatus to its tab: an empty status counts as "all" (0), and an unknown key gives
     * -1.
     */
    private int getSelectedTabPosition() {
        if (TextUtils.isEmpty(orderStatus)) {
            return 0;
        }
        switch (orderStatus) {
            case "all":
                return 0;
            case "waitPayment":
                return 1;
            case "waitReceipt":
                return 2;
            case "waitComment":
                return 3;
            case "refunds":
                return 4;
            default:
                return -1;
        }
    }

    /**
     * Inverse of the mapping above; a position outside 0 to 4 leaves orderStatus unchanged.
     */
    private void setSelectedOrderType(int selectedOrderType) {
        switch (selectedOrderType) {
            case 0:
                orderStatus = "all";
                break;
            case 1:
                orderStatus = "waitPayment";
                break;
            case 2:
                orderStatus = "waitReceipt";
                break;
            case 3:
                orderStatus = "waitComment";
                break;
            case 4:
                orderStatus = "refunds";
                break;
        }
    }

    private void setSelectedTab() {
        tlOrderCommonList.getTabAt(getSelectedTabPosition()).select();
    }

    /**
     * Shows the list of this status, as a tap on its tab does.
     */
    public void showOrderStatus(String status) {
        // If that status's tab is already selected, TabLayout reports a reselect, which does
        // nothing, so no reload happens.
        orderStatus = status;
        setSelectedTab();
    }

    private void initTab() {
        tlOrderCommonList.removeAllTabs();
        for (int i = 0; i < orderStatusNameList.size(); i++) {
            tlOrderCommonList.addTab(tlOrderCommonList.newTab().setCustomView(getTabItemView(i)));
        }
        tlOrderCommonList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Marks only the tapped tab's text as selected, switches the status, shows a
                // loading dialog and reloads from page 1.
                int position = tab.getPosition();
                for (int i = 0; i < orderStatusNameList.size(); i++) {
                    ((TextView) tlOrderCommonList.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_item)).setSelected(i == position);
                }
                setSelectedOrderType(position);
                MyUtil.showLoadDialog(mContext);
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
        View tabItemView = LayoutInflater.from(mContext).inflate(R.layout.order_list_tab_item, null);
        ((TextView) tabItemView.findViewById(R.id.tv_tab_item)).setText(orderStatusNameList.get(position));
        return tabItemView;
    }

    private void setListener() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Remembers the current page so refreshFailed can restore it, since initOrderList
            // resets pageNo to 1.
            lastPageNo = pageNo;
            isRefresh = true;
            initOrderList();
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests only when the last page reported more; showOrderList also disables
                // pull-up loading when it did not.
                if (hasNext) {
                    isLoadMore = true;
                    // Advanced before the request and stepped back by loadMoreFailed: for example,
                    // 2 becomes 3, and a failure returns it to 2.
                    pageNo++;
                    getOrderList();
                }
            }
        });
        // Emoji input is filtered out of the search box.
        cetSearchWord.setFilters(new InputFilter[]{new EmojiFilter()});
        cetSearchWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchWord = cetSearchWord.getText().toString().trim();
                    initOrderList();
                    KeyBoardUtil.hideKeyBoard(mContext, cetSearchWord);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public String getOrderType() {
        return orderStatus;
    }

	private void initOrderList() {
		// Every fresh load, whether from a tab, a search, a refresh or a returned result, starts
		// at page 1 and keeps the current status and search word.
		pageNo = 1;
		getOrderList();
	}

	private void getOrderList() {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			mPresenter.getOrderList(orderStatus, searchWord, pageNo);
		} else {
			// Offline, no request is sent. The load dialog of a tab switch is cleared, and any
			// pending spinner is finished as failed and the page number is rolled back.
			MyUtil.clearLoadDialog();
			refreshFailed();
			loadMoreFailed();
		}
	}

	@Override
	public void showOrderList(List<OrderCommonItem> list, boolean hasNext) {
		loadSuccess();
		// Each pending spinner is finished as successful and its flag is cleared, so a later
		// failure handler will not roll pageNo back.
		if (isRefresh) {
			isRefresh = false;
			smartRefreshLayout.finishRefresh(true);
		}
		if (isLoadMore) {
			isLoadMore = false;
			smartRefreshLayout.finishLoadMore(true);
		}
		this.hasNext = hasNext;
		// 首页数据
		if (pageNo == 1) {
			// A null or empty first page switches to the no-data view instead of the list.
			if (list == null || list.isEmpty()) {
				showNoDataView();
			} else {
				rvOrderCommon.setVisibility(View.VISIBLE);
				llNoData.setVisibility(View.GONE);
				listAdapter.setNewData(list);
				// Scrolls to the top so a new status or search starts at its first row.
				rvOrderCommon.smoothScrollToPosition(0);
			}
		} else {
			// Later pages are appended: after page 3, for example, the adapter holds pages 1 to 3.
			listAdapter.addData(list);
		}
		// Pull-up loading stays enabled only while the server reports a next page.
		smartRefreshLayout.setEnableLoadMore(hasNext);
	}

	/**
     * 订单操作
     */
    public void doOperation(String orderOperate, OrderCommonItem item) {
        // Kept for the cancel flow, whose reason dialog answers after this call has returned.
        orderCommonItem = item;
        // An empty or unrecognised operation key does nothing.
        if (!TextUtils.isEmpty(orderOperate)) {
            switch (orderOperate) {
                case "cancle":
                    //取消订单
                    cancelOrder();
                    break;
                case "receiptGoods":  // 确认收货
                    confirmOrder(item);
                    break;
                case "delete":  // 删除订单
                    deleteOrder(item);
                    break;
                case "buyAgain":  // 再次购买
                    reBuy(item);
                    break;
                case "refund":  // 退款退货
                    goRefund(orderCommonItem);
                    break;
                case "logistics":  // 物流详细
                    goLogistics(orderCommonItem);
                    break;
                case "pay":  // 立即支付
                case "payPresell":  // 立即支付(预售)
                case "payPresellDeposit":
                case "payPresellALL":
                case "payPresellEnd":
					// All five payment keys take this same path.
					goPayment(orderCommonItem, orderOperate);
					break;
				case "comment":  // 评论
					goComment(item);
					break;
				case "groupShare":  // 跳转团详情页面
					goGroup(item);
					break;
			}
		}
	}

	/**
	 * 取消订单原因
	 */
	private void cancelOrder() {
		// When offline, no reasons are fetched and the tap has no effect.
		if (NetWorkUtil.isNetworkAvailable(mContext))
			mPresenter.cancelOrderReason();
	}

	/**
	 * 显示取消原因
	 */
    @Override
    public void getCancelReasonSuccessful(Map<String, String> reasonMap) {
        // A null or empty reason map shows no dialog.
        if (reasonMap != null && reasonMap.size() > 0) {
            // 列表显示原因文字，提交时使用对应的key
            String[] keyList = new String[reasonMap.size()];
            String[] valueList = new String[reasonMap.size()];
            // Relies on keySet and values of one map iterating in matching order, so the index
            // "which" maps the tapped text to its key; tapping the second text sends the second
            // key.
            reasonMap.keySet().toArray(keyList);
            reasonMap.values().toArray(valueList);
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle(R.string.order_cancel_reason)
                    .setItems(valueList,
                            (dialog1, which) -> {
                                // Cancels the order stored by the last doOperation call; when
                                // offline the tap is dropped.
                                if (NetWorkUtil.isNetworkAvailable(mContext))
                                    mPresenter.cancelOrder(CoreApplication.getSyMemberId(), String.valueOf(orderCommonItem.getId()), keyList[which]);
                            }).create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // Called after show(), when the dialog's views exist.
            customDialog(dialog);
        }
    }

    private void customDialog(AlertDialog dialog) {
        // 初始化title id
        TextView alertTitle = (TextView) dialog.findViewById(mContext.getResources().getIdentifier("alertTitle", "id", "android"));
        if (alertTitle != null) alertTitle.setTextColor(Color.RED);
        View titleDivider = dialog.findViewById(mContext.getResources().getIdentifier("titleDivider", "id", "android"));
        if (titleDivider != null) titleDivider.setBackgroundColor(Color.RED);
    }

	/**
	 * 取消订单成功
	 */
	@Override
	public void cancelOrderSuccessful() {
		// Each success callback reloads page 1, so the changed order shows its new state.
		initOrderList();
	}

	/**
	 * <p>Description: 确认收货 </p>
	 */
	private void confirmOrder(OrderCommonItem item) {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			mPresenter.receiptOrder(CoreApplication.getSyMemberId(), String.valueOf(item.getId()));
		}
	}

	/**
	 * 确认收货成功刷新界面
	 */
	@Override
	public void confirmOrderSuccessful() {
		initOrderList();
	}

	/**
	 * <p>Description: 删除普通订单 </p>
	 */
	private void deleteOrder(OrderCommonItem item) {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			mPresenter.deleteOrder(CoreApplication.getSyMemberId(), String.valueOf(item.getId()));
		}
	}

	/**
	 * 删除成功刷新界面
	 */
	@Override
	public void deleteSuccessful() {
		initOrderList();
	}

	/**
	 * 支付
	 */
	private void goPayment(OrderCommonItem item, String type) {
		Intent intent;
		// Orders that need receiver details go to the detail page instead of straight to payment.
		if(item.isNeedReceiver()){
			goOrderDetail(item);
		}else{
			intent = new Intent(mContext, PaymentChannelActivity.class);
			intent.putExtra("order_list_type", "common");
			intent.putExtra("order_status", orderStatus);
			intent.putExtra("orderId", String.valueOf(item.getId()));
			intent.putExtra("route", "route_list");
			// The result is handled in onActivityResult, where RESULT_OK reloads page 1.
			startActivityForResult(intent, OrderListActivity.request_code_pay);
		}
	}

	/**
	 * 再次购买
	 */
	private void reBuy(OrderCommonItem item) {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			mPresenter.buyAgain(CoreApplication.getSyMemberId(), String.valueOf(item.getId()));
		}
	}

	/**
	 * 进入购物车页面
	 */
	@Override
	public void buyAgainSuccess() {
		// Opens the cart only for a logged-in user, and sets the static flag before the cart
		// starts.
		if (CoreApplication.isLogin(mContext)) {
			CartBaseActivity.isFromCartActivity = true;
			Intent intent = new Intent(mContext, CartBaseActivity.class);
			getActivity().startActivity(intent);
		}
	}

	/**
	 * <p>Description: 跳转到订单详情</p>
	 */
	public void goOrderDetail(OrderCommonItem item) {
		// When offline the tap is ignored; the detail screen receives the list type, the current
		// status and the order id as a string.
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
			intent.putExtra("order_list_type", "common");
			intent.putExtra("order_status", orderStatus);
			intent.putExtra("orderId", String.valueOf(item.getId()));
			startActivityForResult(intent, OrderListActivity.request_code_detail);
		}
	}

	/**
	 * <p>Description: 退货退款 </p>
	 */
	private void goRefund(OrderCommonItem item) {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			Intent intent = new Intent(mContext, RefundActivity.class);
			intent.putExtra("orderId", item.getId());  // 订单ID
			// Started without a result, so coming back from this screen does not reload the list.
			mContext.startActivity(intent);
		}
	}

	/**
	 * <p>Description: 物流信息 </p>
	 */
	private void goLogistics(OrderCommonItem item) {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			Intent intent = new Intent(mContext, OrderLogisticsActivity.class);
			intent.putExtra("orderId", String.valueOf(item.getId()));
			// Also started without a result; the order id is passed as a string.
			mContext.startActivity(intent);
		}
	}

	/**
	 * 评论
	 */
	private void goComment(OrderCommonItem item) {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			Intent intent = new Intent(mContext, OrderCommentListActivity.class);
			intent.putExtra("orderId", item.getId() + "");
			startActivityForResult(intent, REQUEST_COMMENT);
		}
	}

	/**
	 * 团购
	 */
	private void goGroup(OrderCommonItem item) {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			String groupId = item.getGrouponId();
			Intent intent = new Intent(mContext, GroupDetailActivity.class);
			intent.putExtra("groupId", groupId);
			startActivity(intent);
        }
    }

    void onClick(View view) {
        // 通过搜索，获取符合条件的订单
        if (view.getId() == R.id.tv_search) {
            searchWord = cetSearchWord.getText().toString().trim();
            initOrderList();
        }
    }

	@Override
	public void showNoDataView() {
		rvOrderCommon.setVisibility(View.GONE);
		llNoData.setVisibility(View.VISIBLE);
	}

	@Override
	public void showLoading() {
		// Makes the progress layout visible only when it is hidden and not showing content.
		if (!layoutProgress.isContent() && layoutProgress.getVisibility() == View.INVISIBLE) {
			layoutProgress.setVisibility(View.VISIBLE);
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
		// On page 1 outside a refresh the whole page shows an error whose retry reloads page 1.
		// Otherwise only the spinners are finished and the page number is rolled back.
		if (pageNo == 1 && !isRefresh) {// 第一页
			// Retry reloads page 1 with the current status and search word.
			layoutProgress.showError(v -> initOrderList());
		} else {
			refreshFailed();
			loadMoreFailed();
		}
	}

	/**
	 * Does nothing unless a refresh is pending. With lastPageNo 3, for example, pageNo goes back
	 * to 3, so the next load-more requests page 4.
	 */
	private void refreshFailed() {
		if (isRefresh) {
			isRefresh = false;
			smartRefreshLayout.finishRefresh(false);
			pageNo = lastPageNo;
		}
	}

	/**
	 * Does nothing unless a load-more is pending; it undoes the pageNo++ made by the load-more
	 * listener.
	 */
	private void loadMoreFailed() {
		if (isLoadMore) {
			isLoadMore = false;
			smartRefreshLayout.finishLoadMore(false);
			pageNo--;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK from any request code reloads page 1, covering the payment, detail and comment
		// screens alike.
		if (Activity.RESULT_OK == resultCode) {
			initOrderList();
		}
	}
}
