/*
 * Shows the outcome of a payment for one order. initData opens a load dialog and queues an
 * order-info request for the orderId extra. resp_req_orderInfo fills in the order number, amount
 * and method name, sets a fixed status text, then closes the dialog. Every button click finishes
 * this screen, after opening home or the order detail where chosen.
 */
package cn.teldavel.symall.ui.order.payment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.order.MemberOrderDetailActivity_;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 支付结果
 */
@EActivity(R.layout.order_checkstand_payment_result)
public class PaymentResultActivity extends SYActivity {

	private static final String TAG = PaymentResultActivity.class.getSimpleName();

	@ViewById(R.id.head_title)
	TextView head_title;
	@ViewById(R.id.tv_title)
	TextView tv_title;
	@ViewById(R.id.tv_order_sn)
	TextView tv_order_sn;
	@ViewById(R.id.tv_payment_method)
	TextView tv_payment_method;
	@ViewById(R.id.tv_payment_state)
	TextView tv_payment_state;
	@ViewById(R.id.tv_price)
	TextView tv_price;

	/**
	 * Kept as a string, but onClick parses it as a long, so it must be numeric.
	 */
	@Extra("orderId")
	String orderId;

	SYRequest req_orderInfo;

	@Override
	protected void initData() {
		SYUtil.showLoadDialog(this);
		req_orderInfo = new SYRequest("https://api.shop.example/router.do?service=mobile.order.info.get&version=2.0",
				resp_req_orderInfo, error_orderInfo);
		req_orderInfo.put("orderId", orderId);
		VolleyUtil.addToRequestQueue(req_orderInfo);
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
		// The title is the success text whatever the order-info request returns.
		head_title.setText(R.string.submit_payment_success);
	}

	@Click({ R.id.btn_again, R.id.btn_order_detail, R.id.head_back })
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回首页
		case R.id.btn_again:
			startActivity(new Intent(this, IndexActivity.class));
			break;
		// 查看订单状态
		case R.id.btn_order_detail:
			Intent orderDetailIntent = new Intent(this, MemberOrderDetailActivity_.class);
			long id = Long.valueOf(orderId);
			orderDetailIntent.putExtra("orderId", id);
			// Tells the detail screen to open in its forResult mode.
			orderDetailIntent.putExtra("forResult", true);
			startActivity(orderDetailIntent);
			break;
		// 返回
		case R.id.head_back:
			break;
		default:
			break;
		}
		// Runs after every case, back included, so this screen never stays in the back stack.
		finish();
	}

	SYListener resp_req_orderInfo = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			if (code.equals("000000")) {
				String orderSn = result.get("sn").toString();
				String orderAmount = result.get("orderAmount").toString();
				String paymentMethodName = result.get("paymentMethodName").toString();

				tv_order_sn.setText(orderSn);
				tv_price.setText(orderAmount);
				// The status is a fixed resource, not read from the response.
				tv_payment_state.setText(R.string.order_distribution_status);
				tv_payment_method.setText(paymentMethodName);

				SharedPreferences shared = getSharedPreferences("SY_SharedPreferences", Context.MODE_PRIVATE);
				// Removes the saved paymentMethodId once the order info loads; commit writes it at
				// once.
				shared.edit().remove("paymentMethodId").commit();
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			}

			SYUtil.clearLoadDialog();
		}
	};

	SYVolleyError error_orderInfo = new SYVolleyError() {
		public void onErrorResponse() {
			// On a network error only the dialog is cleared and the fields stay empty.
			SYUtil.clearLoadDialog();
		};
	};
}
