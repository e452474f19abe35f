/*
 * Lists coupons that can be bought with points and shows the point total passed in from the
 * previous screen. initView reads that total from the "point" extra, then sends one request for a
 * single page of up to 20 coupons. req_success builds the list adapter from the result and hands
 * it myPoint. req_exchange is prepared with the memberId, and both requests share network_error,
 * which clears the loading dialog and shows a toast.
 */
package cn.teldavel.symall.ui.member;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.member.MemberPointExchangeAdapter;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.CouponExchangeResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 会员积分兑换优惠券
 */
@EActivity(R.layout.member_points_exchange)
public class MemberPointsExchangeActivity extends SYActivity {

	@ViewById(R.id.head_title)
	TextView tv_title;
	@ViewById(R.id.tv_points)
	TextView tv_points;
	@ViewById(R.id.lv_exchange)
	ListView lv_exchange;

	/**
	 * Taken from the intent, and 0 when the "point" extra is missing.
	 */
	private Integer myPoint;
	private SYRequest req_points, req_exchange;
	/**
	 * Read once, when this activity instance is created.
	 */
	private long memberId = SYApplication.getInstance().getMemberId();

	@Override
	protected void initData() {

	}

	@AfterViews
	void initView() {
		tv_title.setText(R.string.point_title);
		myPoint = getIntent().getIntExtra("point", 0);
		tv_points.setText(myPoint + "");

		// Carries only the memberId at this point.
		req_exchange = new SYRequest(
				"http://api.shop.example/router.do?service=mobile.point.coupon.exchange&version=2.0",
				req_exchange_success, network_error);
		req_exchange.put("memberId", memberId + "");

		req_points = new SYRequest(
				"http://api.shop.example/router.do?service=mobile.point.coupon.get&version=2.0",
				req_success, network_error);
		// Only the first page of 20 is requested; this screen has no further paging.
		req_points.put("pageSize", "20");
		req_points.put("pageNo", "1");
		SYUtil.showLoadDialog(this);
		VolleyUtil.addToRequestQueue(req_points);
	}

	private SYListener req_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				Type type = new TypeToken<List<CouponExchangeResponse>>() {
				}.getType();
				List<CouponExchangeResponse> items = JsonUtil.getData(
						result.get("items"), type);
				// A null or empty result leaves the list without an adapter, so no rows are drawn.
				if (items != null && items.size() > 0) {
					// A fresh adapter is built from each response rather than updating an existing
					// one.
					MemberPointExchangeAdapter adapter = new MemberPointExchangeAdapter(
							MemberPointsExchangeActivity.this, items);
					lv_exchange.setAdapter(adapter);
					adapter.setMyPoint(myPoint);
				}

			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("dev", "CODE:" + code + ",MSG:" + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};

	private SYListener req_exchange_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				// Success only shows the server message; the displayed point total is not changed
				// here.
				SYUtil.showToast(msg);
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("dev", "CODE:" + code + ",MSG:" + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};

	private Response.ErrorListener network_error = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			SYUtil.clearLoadDialog();
			SYUtil.showToast("网络连接失败，请检查网络");
		}
	};

	@Click({ R.id.head_back })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;

		default:
			break;
		}
	}
}
