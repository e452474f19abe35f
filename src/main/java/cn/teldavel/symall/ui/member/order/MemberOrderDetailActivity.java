/*
 * Shows one order's details and offers a cancel button when the order's status and payment method
 * allow it. initView reads orderId and forResult from the intent, builds the detail and cancel
 * requests, and queues the detail request behind a loading dialog. The detail listener parses
 * "items" into orderDetail, fills the header, price rows, payment, shipping and receiver views
 * through setOrderDetail, and attaches a goods adapter. setOrderDetail ends in orderCancel, which
 * may reveal the header action button. Confirming its dialog puts the order id on the cancel
 * request and queues it, and the cancel listener closes the screen on code "000000".
 */
package cn.teldavel.symall.ui.member.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.member.MemberOrderDetailAdapter;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.order.OrderDetailResponse;
import cn.teldavel.symall.response.order.OrderItemDetailResponse;
import cn.teldavel.symall.response.order.OrderPriceResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.member_order_detail)
public class MemberOrderDetailActivity extends SYActivity {

	private static final String TAG = MemberOrderDetailActivity.class.getSimpleName();
	@ViewById(R.id.head_title)
	TextView tv_title;
	@ViewById(R.id.lv_goods)
	ListView lv_goods;

	@ViewById(R.id.tv_order_status)
	TextView tv_order_status;// 订单状态
	@ViewById(R.id.tv_order_sn)
	TextView tv_order_sn;// 订单编号
	@ViewById(R.id.tv_order_amount)
	TextView tv_order_amount;// 实付金额
	@ViewById(R.id.ll_prices)
	LinearLayout ll_prices;
	@ViewById(R.id.tv_paymentMethodName)
	TextView tv_paymentMethodName;// 支付方式
	@ViewById(R.id.tv_shippingMethodName)
	TextView tv_shippingMethodName;// 配送方式
	@ViewById(R.id.tv_shipper)
	TextView tv_shipper;// 送货人信息
	@ViewById(R.id.ship_time)
	TextView ship_time;
	@ViewById(R.id.tv_receiver)
	TextView tv_receiver;// 配送到
	/**
	 * Taken from the "orderId" extra, 0 when the extra is absent, and sent as the detail request's
	 * orderId.
	 */
	private long orderId;
	/**
	 * Read from the "forResult" extra and set to true once a cancel request returns "000000".
	 */
	private boolean forResult;
	@ViewById(R.id.head_action)
	Button btn_cancel;
	private SYRequest req_detail;
	private SYRequest req_cancel;
	private OrderDetailResponse orderDetail;
	// 滚动视图
	@ViewById(R.id.scrollView)
	ScrollView mScrollView;

	private SYListener req_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				orderDetail = JsonUtil.getData(result.get("items"), OrderDetailResponse.class);
				if (orderDetail != null) {
					setOrderDetail(orderDetail);
					List<OrderItemDetailResponse> goods = orderDetail.getOrderItems();
					// The goods adapter is only set for a non-empty item list; otherwise the list
					// is left as it was.
					if (goods != null && goods.size() > 0) {
						MemberOrderDetailAdapter adapter = new MemberOrderDetailAdapter(MemberOrderDetailActivity.this, goods);
						lv_goods.setAdapter(adapter);
					}
				}
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("dev", "CODE :" + code + ", MSG :" + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};

	private Response.ErrorListener req_error = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			SYUtil.clearLoadDialog();
			SYUtil.showToast("网络连接失败，请检查网络");
		}
	};

	@Override
	protected void initData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@AfterViews
	void initView() {
		req_detail = new SYRequest("https://api.mall.example/router.do?service=mobile.order.detail.get&version=2.0", req_success, req_error);
		// The detail request takes memberId from the static field, while the cancel request reads
		// it through the application instance.
		req_detail.put("memberId", SYApplication.memberId + "");
		orderId = getIntent().getLongExtra("orderId", 0);
		forResult = getIntent().getBooleanExtra("forResult", false);
		req_detail.put("orderId", orderId + "");
		
		req_cancel = new SYRequest("https://api.mall.example/router.do?service=mobile.order.info.cancel&version=2.0", req_cancel_success, req_error);
		req_cancel.put("memberId", SYApplication.getInstance().getMemberId() + "");
		tv_title.setText(R.string.order_detail);
		// Hidden until the detail arrives and orderCancel decides the order may be cancelled.
		btn_cancel.setVisibility(View.GONE);
		btn_cancel.setText(R.string.order_cancel);
		SYUtil.showLoadDialog(this);
		// Not focusable, so the goods list does not take focus inside the scroll view when its
		// rows appear.
		lv_goods.setFocusable(false);
		VolleyUtil.addToRequestQueue(req_detail);
	}

	/**
	 * head_action is also bound here but has no case; the listener that orderCancel sets on the
	 * same button replaces this binding.
	 */
	@Click(value = { R.id.head_back, R.id.head_action })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
		}
	}

	@SuppressLint("InflateParams")
	private void setOrderDetail(final OrderDetailResponse orderItem) {
		// Hidden again on every fill so the button only shows when orderCancel re-enables it for
		// the current order.
		btn_cancel.setVisibility(View.GONE);
		tv_order_status.setText(orderItem.getOrderStatusName());
		tv_order_sn.setText(orderItem.getSn() + "");
		tv_order_amount.setText("￥"
				+ SYUtil.parsePrice(orderItem.getOrderAmount().floatValue()));
		// Old rows are removed first so a repeated fill does not duplicate them; each price row
		// shows the amount text as given and turns its name red when isColorChange is set.
		ll_prices.removeAllViews();
		List<OrderPriceResponse> prices = orderItem.getOrderDetailDescs();
		int size = prices.size();
		for(int i=0;i<size;i++){
			OrderPriceResponse item = prices.get(i);
			View view = View.inflate(this, R.layout.order_detail_price_item, null);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
			tv_name.setText(item.getName());
			if(item.isColorChange()){
				tv_name.setTextColor(getResources().getColor(R.color.red));
			}
			tv_price.setText(item.getAmount());
			ll_prices.addView(view);
		}
		tv_paymentMethodName.setText(orderItem.getPaymentMethodName());  
		tv_shippingMethodName.setText(orderItem.getShippingMethodName());
		// Parts are joined with commas, skipping empty ones: consignee "A", phone "123" and no
		// address give "A,123", while an empty consignee with phone "123" gives ",123".
		String receiver = "";
		String consignee = orderItem.getConsignee();
		String address = orderItem.getAddress();
		String phone = orderItem.getPhone();
		if (!TextUtils.isEmpty(consignee)) {
			receiver = consignee;
		}
		if (!TextUtils.isEmpty(phone)) {
			receiver += ("," + phone);
		}
		if (!TextUtils.isEmpty(address)) {
			receiver += ("," + address);
		}
		tv_receiver.setText(receiver);
		// Name and phone are joined with "-": name "B" and phone "456" give "B-456", and an empty
		// name with that phone gives "-456".
		String shipping = "";
		String shippingName = orderItem.getShippingName();
		String shippingPhone = orderItem.getShippingPhone();
		if (!shippingName.equals("")) {
			shipping = shippingName;
		}
		if (!shippingPhone.equals("")) {
			shipping += ("-" + shippingPhone);
		}
		tv_shipper.setText(shipping);
		ship_time.setText(orderItem.getPrick());
		orderCancel(orderItem);
	}

	private void orderCancel(final OrderDetailResponse orderItem) {
		// && binds before ||, so the button shows for status 0 with any payment method, or for
		// status 10 only when the payment method name equals "货到付款"; status 10 with another method
		// stays hidden.
		boolean show = orderItem.getPaymentMethodName().equals("货到付款")
				&& orderItem.getOrderStatus() == 10
				|| orderItem.getOrderStatus() == 0;
		if (show) {
			btn_cancel.setVisibility(View.VISIBLE);
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							MemberOrderDetailActivity.this);
					dialog.setMessage("确认取消订单吗！");
					dialog.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									SYUtil.showLoadDialog(MemberOrderDetailActivity.this);
									// The id comes from the parsed order, not the orderId extra,
									// and is written only when the member confirms.
									req_cancel.put("orderId", orderItem.getId() + "");
									VolleyUtil.addToRequestQueue(req_cancel);
								}
							});
					dialog.setNegativeButton("取消", null);
					dialog.show();
				}
			});
		}
	}

	/**
	 * On "000000" forResult is set and the screen closes; any other code keeps the screen open,
	 * logging the two listed codes and toasting the server message for the rest.
	 */
	private SYListener req_cancel_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				forResult = true;
				finish();
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("dev", "CODE :" + code + ", MSG :" + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}

	};
}
