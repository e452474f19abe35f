/*
 * Lists the member's coupons page by page, activates a typed coupon code and deletes coupons.
 * Three requests are built once in initData and reused; the list request holds the page number. A
 * list response fills or extends the adapter and, when the server reports more pages, raises the
 * page and loads the next one at once. A successful activation or deletion resets to page 1 and
 * reloads the list.
 */
package cn.teldavel.symall.ui.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.member.CouponAdapter;
import cn.teldavel.symall.core.EndlessList;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.member.CouponCodeResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CouponActivity extends SYActivity implements View.OnClickListener {
	/**
	 * The next page to request, starting at 1. The response handler uses it to choose between
	 * replacing and appending adapter data.
	 */
	private int currentPage = 1;
	private EditText et_code;
	private CouponAdapter adapter;
	private EndlessList endlessList;
	private SYRequest req_activate, req_del, req_coupon;

	private SYListener resp_coupon = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			dismissLoading();
			if (code.equals("000000")) {
				Type type = new TypeToken<List<CouponCodeResponse>>() {
				}.getType();
				List<CouponCodeResponse> coupons = JsonUtil.getData(result.get("items"), type);
				// "hasNext" must be present in the result; its string form is parsed, so any value
				// other than "true" (ignoring case) counts as false.
				boolean hasNext = Boolean.parseBoolean(result.get("hasNext").toString());
				if (coupons != null && coupons.size() > 0) {
					if (currentPage == 1)// 第一页
						adapter.setDatas(coupons);
					else
						// 下一页
						adapter.addDatas(coupons);
					// This chains requests until the last page. For example, 15 items with hasNext
					// true on page 1 set currentPage to 2, put pageNo "2" and call loadNext.
					if (hasNext) {
						currentPage++;
						req_coupon.put("pageNo", String.valueOf(currentPage));
						endlessList.setLoadFooter();
						endlessList.loadNext();
					} else
						endlessList.setFinishFooter();
				} else {
					// An empty first page clears stale rows. An empty later page keeps the rows
					// already shown and only ends the footer.
					if (currentPage == 1)// 第一页
						adapter.setDatas(new ArrayList<CouponCodeResponse>());
					endlessList.setFinishFooter();
				}
			} else {
				SYUtil.showToast(msg);
			}
		}
	};

	/**
	 * Shared by all three requests; on a network error it only hides the loading indicator.
	 */
	private SYVolleyError err_universal = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
			dismissLoading();
		}
	};
	/**
	 * On success the list restarts from page 1, so a newly activated coupon appears in place of
	 * the paged data. On a failure code only the message is shown.
	 */
	private SYListener resp_activate = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			if (code.equals("000000")) {
				dismissLoading();
				toast(msg);
				currentPage = 1;
				req_coupon.put("pageNo", "" + currentPage);
				VolleyUtil.addToRequestQueue(req_coupon);
			} else
				toast(msg);
		}
	};
	private SYListener resp_del = new SYListener() { // 删除优惠券
		
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			if (code.equals("000000")) {
				dismissLoading();
				toast(msg);
				currentPage = 1;
				req_coupon.put("pageNo", "" + currentPage);
				VolleyUtil.addToRequestQueue(req_coupon);
			} else {
				toast(msg);
			}
		}
	};

	@Override
	protected void initData() {
		setContentView(R.layout.coupon);
		((TextView) findViewById(R.id.head_title)).setText(R.string.coupon_title);
		findViewById(R.id.head_back).setOnClickListener(this);
		et_code = (EditText) findViewById(R.id.et_code);
		findViewById(R.id.btn_activate).setOnClickListener(this);

		ListView lv_coupon = (ListView) findViewById(R.id.lv_coupon);
		adapter = new CouponAdapter(this);
		// EndlessList calls OnLoadData for more rows. Because req_coupon already holds the updated
		// pageNo, re-queuing the same request fetches the next page.
		endlessList = new EndlessList(this, lv_coupon, adapter) {
			@Override
			public void OnLoadData() { // 加载数据
				VolleyUtil.addToRequestQueue(req_coupon);
			}
		};

		// 网络请求初始化
		String memberId = String.valueOf(SYApplication.getInstance().getMemberId());
		req_del = new SYRequest("http://api.mall.example/router.do?service=mobile.couponCode.info.delete&version=2.0", resp_del,
				err_universal);
		req_activate = new SYRequest("http://api.mall.example/router.do?service=mobile.coupon.code.activate&version=2.0",
				resp_activate, err_universal);
		req_coupon = new SYRequest(Request.Method.POST, "http://api.mall.example/router.do?service=mobile.coupon.list.get&version=2.1",
				resp_coupon, err_universal);
		req_del.put("memberId", memberId);
		req_activate.put("memberId", memberId);
		req_coupon.put("memberId", memberId);
		req_coupon.put("pageNo", "" + currentPage);
		req_coupon.put("pageSize", "15");

		VolleyUtil.addToRequestQueue(req_coupon);
		showLoading();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.btn_activate:
			String code = et_code.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				et_code.setError("请输入优惠码");
				et_code.requestFocus();
			} else {
				// 隐藏键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// getCurrentFocus() is expected to be the code field, which has focus after
				// typing; the token is used to hide the keyboard.
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				req_activate.put("code", code);
				VolleyUtil.addToRequestQueue(req_activate);
			}
			break;
		case R.id.tv_del: // 删除点击事件 将所传的标签根据变量coupon接收转换类型
			// The delete view's tag must hold the CouponCodeResponse for its row; its id is put
			// into the reused delete request, replacing the previous one.
			CouponCodeResponse coupon = (CouponCodeResponse) v.getTag();
			req_del.put("id", "" + coupon.getId());
			VolleyUtil.addToRequestQueue(req_del);
			break;
		}
	}

}
