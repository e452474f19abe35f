/*
 * Lists the coupons a member can use on an order and returns the one chosen. initData builds a
 * request with memberId and the grayType extra and shows a loading dialog, and afterViewProcess
 * queues it. The response listener parses "items" into couponUseList, keeps the "couponUseRule"
 * value and builds the list, or shows a toast for other codes. The error listener only closes the
 * dialog. finish(int) takes a list position and, when the caller asked for a result, hands that
 * coupon back with result code 30.
 */
package cn.teldavel.symall.ui.order;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.order.OrderCouponUseAdapter;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.order.CouponUseResponse;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.listview_order_coupon_use)
public class OrderCouponUseActivity extends SYActivity {

	@ViewById(R.id.head_title)
	TextView head_title;
	
	@ViewById(R.id.tv_commit)
	TextView tv_commit;
	
	@ViewById(R.id.ll_coupon_none)
	LinearLayout ll_coupon_none;
	
	/**
	 * Looked up in initView rather than injected, so it is null until the first "000000" response.
	 */
	ListView list_view;
	
	@Extra("forResult")
	boolean forResult;

	@Extra("grayType")
	int grayType;

	/**
	 * Filled only by the response; finish(int) indexes into it by position.
	 */
	private List<CouponUseResponse> couponUseList;
	private OrderCouponUseAdapter couponUseAdapter;
	private SYRequest req_orderCoupon;

	private static final String TAG = OrderCouponUseActivity.class.getSimpleName();

	/**
	 * Value passed as "url" to HtmlActivity by the rule button; null until a response has set it.
	 */
	private String couponUseRule;

	SYListener resp_orderCoupon = new SYListener() {
		@SuppressWarnings("unchecked")
		@Override
		public void onResponse(String code, String msg,	Map<String, Object> result) {
			if (code.equals("000000")) {
				Type couponUseType = new TypeToken<List<CouponUseResponse>>(){}.getType();
				// The map value is a plain Object, so JsonUtil converts it to
				// List<CouponUseResponse> using the TypeToken's type.
				couponUseList = JsonUtil.getData(result.get("items"), couponUseType);
				couponUseRule = result.get("couponUseRule").toString();
				initView(couponUseList);
			} else if (code.equals("400000") || code.equals("500000")) {
				if(SYApplication.IS_DEVELOPMENT_MODE) Log.d(TAG, "code：" + code + ", msg：" + msg);
				SYUtil.showToast(R.string.server_error);
			} else {
				SYUtil.showToast(msg);
			}
			// Runs whatever the code is, so the loading dialog closes on failure as well as
			// success.
			SYUtil.clearLoadDialog();
		}
	};
	
	SYVolleyError error_orderCoupon = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
			SYUtil.clearLoadDialog();
		}
	};

	@Override
	protected void initData() {
		SYUtil.showLoadDialog(this);
		
		req_orderCoupon = new SYRequest("https://api.shop.example/router.do?service=mobile.order.coupon.use&version=2.0", resp_orderCoupon, error_orderCoupon);
		req_orderCoupon.put("memberId", SYApplication.getInstance().getMemberId() + "");
		req_orderCoupon.put("grayType",grayType+"");
	}

	private void initView(List<CouponUseResponse> couponUseList) {
		// A null or empty list shows the empty-state layout, but the adapter is still created and
		// set on the list.
		if(couponUseList == null || couponUseList.size() == 0){
			ll_coupon_none.setVisibility(View.VISIBLE);
		}
		couponUseAdapter = new OrderCouponUseAdapter(this, couponUseList);

		list_view = (ListView) findViewById(R.id.list_view);
		list_view.setDividerHeight(10);
		list_view.setAdapter(couponUseAdapter);
	}

	@AfterViews
	public void afterViewProcess() {
		head_title.setText(R.string.coupon_none);
		tv_commit.setVisibility(View.VISIBLE);
		tv_commit.setText(R.string.coupon_rule);
		
		// Sends the request built in initData; replies go to resp_orderCoupon or
		// error_orderCoupon.
		VolleyUtil.addToRequestQueue(req_orderCoupon);
	}

	@Click({R.id.head_back, R.id.tv_commit, R.id.bt_back})
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.bt_back:
			case R.id.head_back:
				finish();
				break;
			case R.id.tv_commit:
				intent = new Intent(this, HtmlActivity.class);
				// Passes whatever couponUseRule holds, which is null if no successful response has
				// arrived.
				intent.putExtra("url", couponUseRule);
				intent.putExtra("title", getString(R.string.coupon_use_rule));
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	/**
	 * When forResult is false the activity just closes and returns nothing. position must be a
	 * valid index into couponUseList.
	 */
	public void finish(int position) {
		if (forResult) {
			Intent data = new Intent();
			CouponUseResponse couponUse = couponUseList.get(position);
			data.putExtra("couponUse", couponUse);
			setResult(30, data);
		}
		finish();
	}
}
