/*
 * Drives the checkout screen. It asks the server to confirm the cart items and spreads the answer
 * over child fragments for address, shipping, payment, self-run and other products, certification
 * and invoice. The single confirm request built in initData is re-sent by reloadOrder when the
 * shipping method or coupon changes, or when another screen returns RESULT_OK. The againConfirm
 * flag keeps those reloads from overwriting the address and delivery time on screen. Submitting
 * checks the fragment inputs, posts the order and, on success, opens either the cash-on-delivery
 * result screen or the online payment screen.
 */
package cn.teldavel.symall.ui.order;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.order.MemberAutonymResponse;
import cn.teldavel.symall.response.order.MerchantOrderProductResponse;
import cn.teldavel.symall.response.order.PaymentMethodResponse;
import cn.teldavel.symall.response.order.ReceiverResponse;
import cn.teldavel.symall.response.order.ShippingMethodResponse;
import cn.teldavel.symall.response.order.StoreResponse;
import cn.teldavel.symall.ui.order.payment.PaymentOnlineActivity_;
import cn.teldavel.symall.ui.order.payment.PaymentResultActivity_;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request.Method;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.ViewById;

/**
 * 订单结算
 */
@EActivity(R.layout.order_checkstand)
public class OrderCheckstandActivity extends SYActivity
		implements
			PaymentMethodFragment.OnPaymentMethodSelectListener,
			ShippingMethodFragment.OnShippingMethodChangeListener,
			OrderCouponFragment.OnOrderCouponUseListener {
	private static final String TAG = OrderCheckstandActivity.class
			.getSimpleName();

	/**
	 * Intent extra keys that paymentOrder sets on the online payment intent.
	 */
	public static String PAYMENT_URL = "paymentUrl";
	public static String PAYMENT_METHOD = "paymentMethod";

	@FragmentById(R.id.frg_shipping_method)
	ShippingMethodFragment frg_shipping_method;
	@FragmentById(R.id.frg_payment_method)
	PaymentMethodFragment frg_payment_method;
	@FragmentById(R.id.frg_order_self)
	OrderSelfFragment frg_order_self;
	@FragmentById(R.id.frg_order_oayep)
	OrderOayepFragment frg_order_oayep;
	@FragmentById(R.id.frg_order_invoice)
	OrderInvoiceFragment frg_order_invoice;
	@FragmentById(R.id.frg_order_certification)
	OrderCertificationFragment frg_order_certification;
	@FragmentById(R.id.frg_delivery_address)
	DeliveryAddressFragment frg_delivery_address;

	@ViewById(R.id.cb_agreement)
	CheckBox cb_agreement;
	@ViewById(R.id.tv_store)
	TextView tv_store;
	@ViewById(R.id.tv_total_amount)
	TextView tv_total_amount;
	@ViewById(R.id.tv_separate_bill)
	TextView tv_separate_bill;

	@ViewById(R.id.ll_certification)
	LinearLayout ll_certification;
	@ViewById(R.id.ll_agreement)
	LinearLayout ll_agreement;
	@ViewById(R.id.ll_store)
	LinearLayout ll_store;

	@ViewById(R.id.head_title)
	TextView head_title;

	/**
	 * Receiver id from the latest confirm response; createOrder sends this value, not the address
	 * fragment's own id. It stays null if no response carried a receiver, and is then sent as the
	 * string "null".
	 */
	private Long receiverId;
	private SYRequest req_orderConfirm;
	/**
	 * False until the first reloadOrder. Once true it stays true, so every later confirm response
	 * skips the address and delivery-time updates.
	 */
	private boolean againConfirm;

	@Override
	protected void initData() {
		SYUtil.showLoadDialog(this);
		// Built once and kept: reloadOrder adds parameters to this same object and queues it
		// again, so memberId, warehouseId and cartItemIds are never set twice.
		req_orderConfirm = new SYRequest("https://api.mall.example/router.do?service=mobile.order.info.confirm&version=2.2",
				resp_orderConfirm, error_orderConfirm);
		req_orderConfirm.put("memberId", String.valueOf(SYApplication
				.getInstance().getMemberId()));
		req_orderConfirm.put("warehouseId", SYApplication.getMid());
		req_orderConfirm.put("cartItemIds",
				getIntent().getStringExtra("cartItemIds"));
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
	public void afterViewProcess() {
		head_title.setText(R.string.order_checkstand);
		// Needs req_orderConfirm from initData; the load dialog opened there is cleared by either
		// callback.
		VolleyUtil.addToRequestQueue(req_orderConfirm);
	}

	SYListener resp_orderConfirm = new SYListener() {
		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			// "000000" means success. "400000" and "500000" get a generic server-error toast, plus
			// a log line in development mode. Any other code shows the server's message, and the
			// load dialog is cleared on every path.
			if (code.equals("000000")) {
				confirmOrder(result);
			} else if (code.equals("400000") || code.equals("500000")) {
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			} else {
				SYUtil.showToast(msg);
			}
			SYUtil.clearLoadDialog();
		}
	};

	SYVolleyError error_orderConfirm = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
			SYUtil.clearLoadDialog();
		}
	};

	private void confirmOrder(Map<String, Object> result) {
		// 收货地址
		Object obj = result.get("receiver");
		// A missing receiver, or an empty string in its place, leaves both receiverId and the
		// shown address unchanged.
		if (obj != null && !"".equals(obj)) {
			ReceiverResponse receiver = JsonUtil.getData(obj,
					ReceiverResponse.class);
			receiverId = receiver.getId();
			// Skipped on reloads, so an address the user picked in the fragment is not replaced by
			// the server's receiver.
			if (!againConfirm) {
				frg_delivery_address.setAddress(receiver);
			}
		}
		// 提货相关
		Map<String, Object> delivery = JsonUtil.getData(result.get("delivery"),
				Map.class);
		Type shippingMethodType = new TypeToken<List<ShippingMethodResponse>>() {
		}.getType();
		// The delivery map is read without a null check, so it must be present. Its shipping
		// methods refill the shipping fragment on every response.
		List<ShippingMethodResponse> shippingMethodList = JsonUtil.getData(
				delivery.get("shippingMethods"), shippingMethodType);
		frg_shipping_method.setShippingMethod(shippingMethodList);
		// 提货门店
		Object store = delivery.get("warehouse");
		// A missing warehouse hides the pickup store row. Otherwise the row shows the name and
		// address on two lines, and a null name prints as "null" through String.valueOf.
		if (store == null) {
			ll_store.setVisibility(View.GONE);
		} else {
			StoreResponse warehouse = JsonUtil.getData(store,
					StoreResponse.class);
			tv_store.setText(new StringBuilder(String.valueOf(warehouse.getName())).append("\n")
					.append(warehouse.getAddress()));
			ll_store.setVisibility(View.VISIBLE);
		}

		Type paymentMethodType = new TypeToken<List<PaymentMethodResponse>>() {
		}.getType();
		List<PaymentMethodResponse> paymentMethodList = JsonUtil.getData(
				result.get("paymentMethods"), paymentMethodType);
		frg_payment_method.setPaymentMethod(paymentMethodList);

		// 商品信息
		Type merchantOrderProductType = new TypeToken<List<MerchantOrderProductResponse>>() {
		}.getType();
		List<MerchantOrderProductResponse> merchantOrderProductList = JsonUtil
				.getData(result.get("merchantOrderProducts"),
						merchantOrderProductType);
		if (merchantOrderProductList != null
				&& merchantOrderProductList.size() > 0) {
			for (MerchantOrderProductResponse merchantOrderProduct : merchantOrderProductList) {
				// Type 0 groups go to the self-run fragment together with the delivery time,
				// coupon count and rebate; any other type goes to frg_order_oayep. Several groups
				// of one type each call the same fragment, in list order.
				if (merchantOrderProduct.getType() == 0) {
					frg_order_self.setOrderProductData(merchantOrderProduct);
					// 配送时间只在首次加载时设置
					if (!againConfirm) {
						frg_order_self.setDeliveryTime((Map<String, Object>) delivery
								.get("deliveryTime"));
					}
					// 优惠券
					int couponCodeCount = JsonUtil.getData(
							result.get("couponCodeCount"), Integer.class);
					frg_order_self.setCouponCode(couponCodeCount);
					// 使用返利
					Object rebateObj = result.get("rebateActive");
					// An absent or empty rebateActive is passed on as null rather than skipped, so
					// the fragment is called on every response.
					if (rebateObj != null && !"".equals(rebateObj)) {
						Map<String, Object> rebateActive = JsonUtil.getData(
								rebateObj, Map.class);
						frg_order_self.setRebateActive(rebateActive);
					} else {
						frg_order_self.setRebateActive(null);
					}
				} else {
					frg_order_oayep.setOrderProductData(merchantOrderProduct);
				}
			}
		}
		// Two or more groups mean the order ships as several packages, so the split-package notice
		// is shown.
		if (merchantOrderProductList != null
				&& merchantOrderProductList.size() > 1) {
			tv_separate_bill.setVisibility(View.VISIBLE);
			tv_separate_bill
					.setText(Html
							.fromHtml("<font color=#333333>温馨提示：您购买的商品</font><font color=#D72E2E>分属不同仓库或商家</font><font color=#333333>，将被拆成多个包裹送达。</font>"));
		}

		Boolean hasOayepProduct = JsonUtil.getData(
				result.get("hasOayepProduct"), Boolean.class);
		// hasOayepProduct is unboxed, so it must be present in the response. When true, the
		// certification and agreement rows appear, and the agreement row's visibility later
		// decides whether createOrder demands the checkbox.
		if (hasOayepProduct) {
			ll_certification.setVisibility(View.VISIBLE);
			// 个人认证信息
			Object autonym = result.get("memberAutonym");
			if (autonym != null && !"".equals(autonym)) {
				MemberAutonymResponse memberAutonym = JsonUtil.getData(autonym,
						MemberAutonymResponse.class);
				frg_order_certification.setCertification(memberAutonym);
			}
			// 协议
			ll_agreement.setVisibility(View.VISIBLE);
		} else {
			ll_certification.setVisibility(View.GONE);
			ll_agreement.setVisibility(View.GONE);
		}

		Map<String, Object> invoice = JsonUtil.getData(result.get("invoice"),
				Map.class);
		frg_order_invoice.setInvoice(invoice);
		// 应付款金额
		String payables = result.get("payables").toString();
		tv_total_amount.setText(getString(R.string.amount_identify, payables));
	}

	@Click({ R.id.btn_submit, R.id.head_back })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:
			createOrder();
			break;
		case R.id.head_back:
			finish();
			break;
		default:
			break;
		}
	}

	private void createOrder() {
		// The request is built and filled first but queued only at the end, after every check
		// passes. Any failed check shows a toast and drops the request.
		SYRequest req_orderCreate = new SYRequest(Method.POST,
				"https://api.mall.example/router.do?service=mobile.order.info.create&version=2.1",
				resp_orderCreate, error_orderCreate);
		req_orderCreate.put("cartItemIds",
				getIntent().getStringExtra("cartItemIds"));
		req_orderCreate.put("memberId", SYApplication.getInstance()
				.getMemberId() + "");
		req_orderCreate.put("receiverId", receiverId + "");
		req_orderCreate
				.put("shippingMethodId", frg_shipping_method
						.getShippingMethodId() + "");
		// A payment method is the one mandatory choice. Shipping time is sent only when its text
		// is non-empty, and the coupon only when its id is above 0.
		if (TextUtils.isEmpty(frg_payment_method.getPaymentMethodId())) {
			SYUtil.showToast(R.string.payment_method_choose);
			return;
		}
		req_orderCreate.put("paymentMethodId",
				frg_payment_method.getPaymentMethodId());

		// delivery time
		if (!TextUtils.isEmpty(frg_order_self.getDeliveryTime())) {
			req_orderCreate.put("shippingTime",
					frg_order_self.getDeliveryTime());
		}
		// coupon code
		if (frg_order_self.getCouponCodeId() > 0) {
			req_orderCreate.put("couponCodeId",
					frg_order_self.getCouponCodeId() + "");
		}

		// invoice info
		String invoiceType = frg_order_invoice.getInvoiceType();
		String invoiceHead = frg_order_invoice.getInvoiceHead();
		String invoiceDetail = frg_order_invoice.getInvoiceDetail();
		// Company invoices need a title and a detail other than "-1". Personal invoices need only
		// the detail, and the title is optional. Any other type is sent alone, without title or
		// content.
		if (invoiceType.equals(frg_order_invoice.INVOICE_COMPANY)) {
			if (TextUtils.isEmpty(invoiceHead)) {
				SYUtil.showToast(R.string.invoice_head_info);
				return;
			}
			if (TextUtils.equals("-1", invoiceDetail)) {
				SYUtil.showToast(R.string.invoice_detail);
				return;
			}
			req_orderCreate.put("invoiceType", invoiceType);
			req_orderCreate.put("invoiceTitle", invoiceHead);
			req_orderCreate.put("invoiceContent", invoiceDetail);
		} else if (invoiceType.equals(frg_order_invoice.INVOICE_PERSON)) {
			if (TextUtils.equals("-1", invoiceDetail)) {
				SYUtil.showToast(R.string.invoice_detail);
				return;
			}
			if (!TextUtils.isEmpty(invoiceHead)) {
				req_orderCreate.put("invoiceTitle", invoiceHead);
			}
			req_orderCreate.put("invoiceType", invoiceType);
			req_orderCreate.put("invoiceContent", invoiceDetail);
		} else {
			req_orderCreate.put("invoiceType", invoiceType);
		}

		// comment
		req_orderCreate.put("memo", frg_order_self.getSelfNote());

		// The agreement checkbox counts only while its row is visible, which confirmOrder ties to
		// hasOayepProduct.
		if (ll_agreement.getVisibility() == View.VISIBLE
				&& !cb_agreement.isChecked()) {
			SYUtil.showToast(R.string.agreement_choose);
		} else {
			VolleyUtil.addToRequestQueue(req_orderCreate);
			SYUtil.showLoadDialog(this);
		}
	}

	SYListener resp_orderCreate = new SYListener() {
		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			if (code.equals("000000")) {
				// Success needs an "id" entry in result; it is handed to paymentOrder.
				String orderId = result.get("id").toString();
				paymentOrder(orderId);
			} else if (code.equals("400000") || code.equals("500000")) {
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			} else {
				SYUtil.showToast(msg);
			}
			SYUtil.clearLoadDialog();
		}
	};

	SYVolleyError error_orderCreate = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
			SYUtil.clearLoadDialog();
		}
	};

	private void paymentOrder(String orderId) {
		SYUtil.clearLoadDialog();
		Intent intent = new Intent();
		String paymentMethod = frg_payment_method.getPaymentMethodId();
		// Cash on delivery goes straight to the result screen. Every other method opens the online
		// payment screen, with PAYMENT_URL set to "paymentCheckstand" and the chosen method id.
		// Either way the order id is attached and this activity finishes, so Back does not return
		// to a checkout whose order already exists.
		if (paymentMethod.equals("cashDelivery")) {
			intent.setClass(this, PaymentResultActivity_.class);
		} else {
			intent = new Intent(this, PaymentOnlineActivity_.class);
			intent.putExtra(PAYMENT_URL, "paymentCheckstand");
			intent.putExtra(PAYMENT_METHOD, paymentMethod);
		}
		intent.putExtra("orderId", orderId);
		startActivity(intent);
		finish();
	}

	@Override
	public void onPaymentMethodSelected(PaymentMethodResponse paymentMethod) {
	}

	@Override
	public void onShippingMethodChanged(long shippingMethodId) {
		// Pairs the new shipping method with the coupon the self-run fragment currently holds, so
		// the recalculation keeps both.
		reloadOrder(shippingMethodId, frg_order_self.getCouponCodeId());
	}

	@Override
	public void onOrderCouponUse(long couponCodeId) {
		// Likewise pairs the current shipping method with the new coupon.
		reloadOrder(frg_shipping_method.getShippingMethodId(), couponCodeId);
	}

	private void reloadOrder(long shippingMethodId, long couponCodeId) {
		// delivery info 发生变化重新加载
		SYUtil.showLoadDialog(this);
		againConfirm = true;
		req_orderConfirm.put("shippingMethodId", shippingMethodId + "");
		req_orderConfirm.put("couponCodeId", couponCodeId + "");
		VolleyUtil.addToRequestQueue(req_orderConfirm);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK triggers a reload, whatever the request code, keeping the current shipping
		// method and coupon.
		if (resultCode == RESULT_OK) {
			// order info 发生变化重新加载
			reloadOrder(frg_shipping_method.getShippingMethodId(),
					frg_order_self.getCouponCodeId());
		}
	}
}
