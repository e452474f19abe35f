/*
 * Runs payment for one order. Unless paymentUrl is exactly "paymentCheckstand", it fetches the
 * payment-method list so the user can choose; with that value it requests payment parameters for
 * the preset method at once. A successful parameters response goes to startPay, which hands off to
 * PaymentUtil or a wap page according to paymentMethod. Results come back through
 * onActivityResult, onNewIntent or the PayResultListener callbacks. Success leads to the result
 * screen, and failure shows the method list again. req_payParameter is built once and reused, with
 * paymentMethodId and payModel overwritten in place before each send.
 */
package cn.teldavel.symall.ui.order.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.order.PaymentMethodResponse;
import cn.teldavel.symall.response.order.PreSellPaymentResponse;
import cn.teldavel.symall.ui.order.DeliveryTimeFragment;
import cn.teldavel.symall.ui.order.PaymentMethodFragment;
import cn.teldavel.symall.ui.order.PreSellPayMethodFragment;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.PaymentUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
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
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.ViewById;

/**
 * 支付页面
 */
@EActivity(R.layout.order_checkstand_payment_online)
public class PaymentOnlineActivity extends SYActivity implements PaymentUtil.PayResultListener,
		PaymentMethodFragment.OnPaymentMethodSelectListener, PreSellPayMethodFragment.PreSellPayMethodListener {

	private static final String TAG = PaymentOnlineActivity.class.getSimpleName();

	/**
	 * Replaced by the "id" field of each successful payment-parameters response, and later
	 * requests and the result screen use that replaced value.
	 */
	@Extra("orderId")
	String orderId;
	/**
	 * Starts as the caller's method id; goPay overwrites it with the fragment's selection, and
	 * startPay chooses its branch from it.
	 */
	@Extra("paymentMethod")
	String paymentMethod;
	@Extra("paymentUrl")
	String paymentUrl;
	@Extra("presellOrder")
	boolean presellOrder;
	/**
	 * Set only by a successful payment-parameters response, so it stays null until one arrives.
	 */
	private String orderAmount;

	@ViewById(R.id.ll_payment_online)
	LinearLayout ll_payment_online;
	@ViewById(R.id.ll_order_info)
	LinearLayout ll_order_info;

	@ViewById(R.id.head_title)
	TextView head_title;
	@ViewById(R.id.tv_price)
	TextView tv_price;
	@ViewById(R.id.btn_pay)
	Button btn_pay;

	@ViewById(R.id.ll_shipping_method)
	LinearLayout ll_shipping_method;
	@ViewById(R.id.tv_shipping_method)
	TextView tv_shipping_method;
	@FragmentById(R.id.frg_delivery_time)
	DeliveryTimeFragment frg_delivery_time;

	@FragmentById(R.id.frg_payment_method)
	PaymentMethodFragment frg_payment_method;

	@ViewById(R.id.vs_presell_method)
	ViewStub vs_presell_method;
	@ViewById(R.id.vs_presell_time)
	ViewStub vs_presell_time;
	@ViewById(R.id.tv_remain_time)
	TextView tv_remain_time;

	/**
	 * Built once in initData; onPayFailed refreshes its orderId and queues it again.
	 */
	SYRequest req_payList;
	/**
	 * Its parameters are changed in place by goPay (paymentMethodId) and onPreSellPayMethodChanged
	 * (payModel), so each send carries the latest choice.
	 */
	SYRequest req_payParameter;
	private PaymentUtil paymentUtil;
	private RemainTimer mRemainTimer;
	/**
	 * Created only when a presale response has a non-empty payModels list; while null, onClick
	 * skips the presale-choice check.
	 */
	private PreSellPayMethodFragment frg_psp;

	@Override
	protected void initData() {
		paymentUtil = new PaymentUtil(this);

		req_payList = new SYRequest("https://api.shop.example/router.do?service=mobile.pay.list.get&version=2.1",
				resp_payList, error_payList);
		req_payList.put("memberId", SYApplication.memberId + "");
		req_payList.put("orderId", orderId);

		req_payParameter = new SYRequest(
				"https://api.shop.example/router.do?service=mobile.pay.parameters.get&version=2.0",
				resp_payParameter, error_payParameter);
		req_payParameter.put("memberId", SYApplication.memberId + "");
		req_payParameter.put("orderId", orderId);
		req_payParameter.put("paymentMethodId", paymentMethod);
		// Fixed return address sent with every payment-parameters request.
		req_payParameter.put("returnUrl", "shopapp://pay/");

		Bundle data = getIntent().getExtras();
		// An optional preset prepay model from the caller; onPreSellPayMethodChanged overwrites it
		// once the user picks one.
		if (data != null && data.containsKey("payModel")) {
			// 传入的预付方式
			req_payParameter.put("payModel", data.getString("payModel"));
		}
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
		// Null or any other value means selection mode: the order summary is hidden and the method
		// list is fetched behind a load dialog.
		if (StringUtils.isNull(paymentUrl) || !paymentUrl.equals("paymentCheckstand")) {
			ll_order_info.setVisibility(View.GONE);
			head_title.setText(R.string.payment_checkstand);
			btn_pay.setText(R.string.payment_name);
			VolleyUtil.addToRequestQueue(req_payList);
			SYUtil.showLoadDialog(this);
		} else {
			ll_payment_online.setVisibility(View.GONE);
			// Only WeChat shows a dialog here; onNewIntent, onActivityResult or error_payParameter
			// closes it. paymentMethod must be non-null on this branch.
			if (paymentMethod.equals("weixinPayPlugin")) {
				SYUtil.showLoadDialog(this);
			}
			VolleyUtil.addToRequestQueue(req_payParameter);
		}

		if (presellOrder) { // 预售订单
			vs_presell_time.setVisibility(View.VISIBLE);
			// Presale orders show the presale-time stub in place of the delivery-time picker;
			// commitAllowingStateLoss avoids an exception if state was already saved.
			getSupportFragmentManager().beginTransaction().hide(frg_delivery_time).commitAllowingStateLoss();
			tv_shipping_method.setVisibility(View.GONE);
		}
	}

	SYListener resp_payList = new SYListener() {
		@SuppressWarnings("unchecked")
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			if (code.equals("000000")) {
				if (!presellOrder) { // 非预售订单
					// 配送时间
					boolean showDeliverTime = JsonUtil.getData(result.get("showDeliverTime"), Boolean.class);
					if (showDeliverTime) {
						Object obj = result.get("deliveryTime");
						if (obj != null && !"".equals(obj)) {
							Map<String, Object> deliveryTime = JsonUtil.getData(obj, Map.class);
							frg_delivery_time.setDeliveryTime(deliveryTime);
						}
						// The shipping row is visible only when the server asks for a delivery
						// time, and onPaySucceed checks this visibility before sending prickTime.
						ll_shipping_method.setVisibility(View.VISIBLE);
					} else {
						ll_shipping_method.setVisibility(View.GONE);
					}
				}

				// 剩余时间
				Object time = result.get("remainTime");
				// remainTime is in seconds. Any running timer is cancelled first, so a reload from
				// onPayFailed never leaves two countdowns; for example 90 becomes
				// RemainTimer(90000), ticking once a second.
				if (time != null && !"".equals(time)) {
					long remainTime = JsonUtil.getData(time, Long.class);
					if (mRemainTimer != null) {
						mRemainTimer.cancel();
					}
					if (remainTime > 0) {
						mRemainTimer = new RemainTimer(remainTime * 1000); // 总共剩余时间（s）
						mRemainTimer.start();
					}
				}

				// 预售支付方式
				if (presellOrder) {
					// The TypeToken keeps the generic element type, so Gson can build
					// PreSellPaymentResponse items.
					Type type_psPaymethod = new TypeToken<List<PreSellPaymentResponse>>() {
					}.getType();
					List<PreSellPaymentResponse> pspList = JsonUtil.getData(result.get("payModels"), type_psPaymethod);
					if (pspList != null && !pspList.isEmpty()) {
						vs_presell_method.setVisibility(View.VISIBLE);
						frg_psp = PreSellPayMethodFragment.newInstance(pspList);
						getSupportFragmentManager().beginTransaction().replace(R.id.fl_presell_method, frg_psp)
								.commitAllowingStateLoss();
					}
					// tv_presell_time exists only because afterViewProcess inflated
					// vs_presell_time for presale orders.
					String deliveryDesc = (String) result.get("deliveryDesc");
					((TextView) findViewById(R.id.tv_presell_time)).setText(deliveryDesc);
				}
				
				// 支付方式
				Type paymentMethodType = new TypeToken<List<PaymentMethodResponse>>() {
				}.getType();
				List<PaymentMethodResponse> paymentMethodList = JsonUtil.getData(result.get("paymentMethods"),
						paymentMethodType);
				frg_payment_method.setPaymentMethod(paymentMethodList);

			} else if (code.equals("400000")
					|| code.equals("500000")) {
				// Only these two codes raise a toast; any other non-success code is ignored, but
				// the dialog is still cleared below.
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			}

			SYUtil.clearLoadDialog();
		};
	};

	SYVolleyError error_payList = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
			SYUtil.clearLoadDialog();
		}
	};

	SYListener resp_payParameter = new SYListener() {
		@SuppressWarnings("unchecked")
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			// On success the load dialog is left open; the payment result callbacks close it.
			if (code.equals("000000")) {
				orderId = result.get("id").toString();
				orderAmount = result.get("orderAmount").toString();
				// requestParams is used as map-style text such as "{a=1, b=2}", which startPay
				// reshapes per channel.
				Map<String, Object> payParameterMap = JsonUtil.getData(result.get("paymentParameters"), Map.class);
				String requestUrl = payParameterMap.get("requestUrl").toString();
				String requestMethod = payParameterMap.get("requestMethod").toString();
				String requestCharset = payParameterMap.get("requestCharset").toString();
				String requestParams = payParameterMap.get("requestParams").toString();

				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "requestUrl：" + requestUrl + ", requestMethod：" + requestMethod + ", requestCharset："
							+ requestCharset + ", requestParams：" + requestParams);
				}

				/* 以下是生成支付平台等页面请求参数 */
				startPay(requestUrl, requestParams);
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			} else {
				// Any other code counts as a failed payment, so the method list is shown again.
				SYUtil.showToast(msg);
				onPayFailed();
			}
		}
	};

	SYVolleyError error_payParameter = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
			SYUtil.clearLoadDialog();
		}
	};

	private void startPay(String requestUrl, String payParameter) {

		// 支付宝支付
		if (paymentMethod.equals("mobileAlipaySecure")) {
			// Braces are stripped, then StringUtils.strSplit with the ", " separator builds the
			// argument for goAliApp.
			String s = StringUtils.strSplit(payParameter.replace("{", "").replace("}", ""), ", ");
			paymentUtil.goAliApp(s);
		}
		// 支付宝手机网站支付
		else if (paymentMethod.equals("mobileAlipayWap")) {
			SYUtil.showLoadDialog(this);
			// For example, "{a=1, b=2}" becomes "a=1&b=2" and is appended to requestUrl after "?".
			String s = payParameter.replace("{", "").replace("}", "").replace(", ", "&");
			String wap_url = requestUrl + "?" + s;
			Intent intent = new Intent(this, AlipayPayWrapActivity_.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("wap_url", wap_url);
			startActivity(intent);
		}
		// 银联支付
		else if (paymentMethod.equals("mobileUnionPay")) {
			SYUtil.showLoadDialog(this);
			// UnionPay gets the parameter text with only the braces removed.
			String s = payParameter.replace("{", "").replace("}", "");
			paymentUtil.goUnionPay(s);
		}
		// 微信支付
		else if (paymentMethod.equals("weixinPayPlugin")) {
			// A paymentMethod matching none of these branches starts nothing.
			paymentUtil.goWeixinPay(payParameter);
		}
	}

	@Click({ R.id.btn_pay, R.id.head_back })
	public void onClick(View view) {
		switch (view.getId()) {
		// 支付
		case R.id.btn_pay:
			// A presale order with choices offered cannot pay until a prepay model is selected.
			if (presellOrder && frg_psp != null && frg_psp.getCheckMethod() == null) {
				SYUtil.showToast("请选择预付方式！");
			} else {
				goPay();
			}
			break;
		// 返回
		case R.id.head_back:
			finish();
			break;

		default:
			break;
		}
	}

	private void goPay() {
		// The fragment's current choice replaces the extra, so startPay and the request use what
		// the user picked.
		paymentMethod = frg_payment_method.getPaymentMethodId();
		// Cash on delivery needs no parameters: it goes straight to the result screen and closes
		// this one.
		if (paymentMethod.equals("cashDelivery")) { // 货到付款
			Intent intent = new Intent(this, PaymentResultActivity_.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("orderAmount", orderAmount);
			startActivity(intent);
			finish();
		} else {
			if (paymentMethod.equals("weixinPayPlugin")) {
				SYUtil.showLoadDialog(this);
			}
			req_payParameter.put("paymentMethodId", paymentMethod);
			VolleyUtil.addToRequestQueue(req_payParameter);
		}
	}

	/*
	 * 支付成功
	 */
	@Override
	public void onPaySucceed() {
		if (SYApplication.IS_DEVELOPMENT_MODE) {
			Log.d(TAG, "onPaySucceed --------- orderId = " + orderId);
		}

		ll_payment_online.setVisibility(View.GONE);

		// Same test as afterViewProcess: only selection mode posts an order update before showing
		// the result.
		if (StringUtils.isNull(paymentUrl) || !paymentUrl.equals("paymentCheckstand")) {
			SYRequest req_orderUpdate = new SYRequest(Method.POST,
					"https://api.shop.example/router.do?service=mobile.order.info.update&version=2.1",
					resp_orderUpdate, error_orderUpdate);
			req_orderUpdate.put("orderId", orderId);

			if (!presellOrder && ll_shipping_method.getVisibility() == View.VISIBLE) {
				// prickTime is sent only for non-presale orders whose server response asked for a
				// delivery time.
				req_orderUpdate.put("prickTime", frg_delivery_time.getDeliveryTime());
			}

			VolleyUtil.addToRequestQueue(req_orderUpdate);
		} else {
			showPaymentResult();
		}
	}

	SYListener resp_orderUpdate = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			// The result screen opens whatever the update's code; error_orderUpdate does the same
			// on network failure.
			showPaymentResult();
		}
	};

	SYVolleyError error_orderUpdate = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
			showPaymentResult();
		}
	};

	private void showPaymentResult() {
		// 跳转到 支付结果页面
		Intent intent = new Intent(this, PaymentResultActivity_.class);
		intent.putExtra("orderId", orderId);
		startActivity(intent);
		// Finishing removes the payment screen, so back from the result screen does not return
		// here.
		finish();
	}

	/*
	 * 支付失败
	 */
	@Override
	public void onPayFailed() {
		// This dialog stays up until resp_payList or error_payList clears it after the list
		// reloads.
		SYUtil.showLoadDialog(this);
		if (SYApplication.IS_DEVELOPMENT_MODE) {
			Log.d(TAG, "onPayFailed --------- orderId = " + orderId);
		}
		if (ll_payment_online.getVisibility() == View.GONE) {
			ll_payment_online.setVisibility(View.VISIBLE);
		}
		ll_order_info.setVisibility(View.VISIBLE);
		ll_shipping_method.setVisibility(View.GONE);
		head_title.setText(R.string.payment_fail);
		btn_pay.setText(R.string.payment_continue);
		tv_price.setText(orderAmount);

		// orderId may have been replaced by resp_payParameter, so the reload uses the current
		// value.
		req_payList.put("orderId", orderId);
		VolleyUtil.addToRequestQueue(req_payList);
	}

	@Override
	public void onPayCancel() {
		onPayFailed();
	}

	/*
	 * 支付结果回调
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 关闭支付等待框
		SYUtil.clearLoadDialog();
		// A missing extra defaults to false and is treated as failure.
		boolean isPaySucceed = intent.getBooleanExtra("pay_result", false);
		if (SYApplication.IS_DEVELOPMENT_MODE) {
			Log.d(TAG, "onNewIntent -------- pay_result " + isPaySucceed);
		}
		if (isPaySucceed) {
			onPaySucceed();
		} else {
			onPayFailed();
		}
	}

	/*
	 * 支付结果回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 关闭支付等待框
		SYUtil.clearLoadDialog();
		// Strings other than success, fail or cancel only close the dialog.
		if (data != null) {
			String payResult = data.getExtras().getString("pay_result");
			if (SYApplication.IS_DEVELOPMENT_MODE) {
				Log.d(TAG, "onActivityResult -------- pay_result " + payResult);
			}
			if (payResult.equalsIgnoreCase("success")) {
				onPaySucceed();
			} else if (payResult.equalsIgnoreCase("fail")) {
				onPayFailed();
			} else if (payResult.equalsIgnoreCase("cancel")) {
				onPayCancel();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back always finishes this screen and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Left empty; goPay reads the selection directly from the fragment.
	 */
	@Override
	public void onPaymentMethodSelected(PaymentMethodResponse paymentMethod) {
	}

	/**
	 * 预售支付方式
	 */
	@Override
	public void onPreSellPayMethodChanged(String method) {
		req_payParameter.put("payModel", method);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stops the countdown so no more ticks update this screen's view after destroy.
		if (mRemainTimer != null) {
			mRemainTimer.cancel();
		}
	}

	// 剩余时间
	private class RemainTimer extends CountDownTimer {

		public RemainTimer(long millisInFuture) {
			// The tick interval is 1000 ms, so the remaining time shown changes once per second.
			super(millisInFuture, 1000);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			String remainTimer = DateUtil.getSecToDateStr(millisUntilFinished);
			tv_remain_time.setText(remainTimer);
		}

		@Override
		public void onFinish() {
		}
	}
}
