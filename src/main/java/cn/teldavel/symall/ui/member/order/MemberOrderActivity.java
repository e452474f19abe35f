/*
 * Shows the signed-in member's orders in a paged list that loads more as it scrolls, filtered by
 * the order status given in the "status" extra. initData builds one POST request (memberId,
 * pageSize 10, pageNo 1) and the adapter. initView wraps the list in an EndlessList whose load
 * callback re-queues that same request. onResume calls onRefresh, which resets pageNo to 1, sets
 * the status filter and sends the first page. The response listener replaces or appends adapter
 * data and, while more pages exist, writes the next pageNo into the shared request before asking
 * the list to load again.
 */
package cn.teldavel.symall.ui.member.order;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.member.MemberOrderAdapter;
import cn.teldavel.symall.core.EndlessList;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.order.OrderDetailResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.member_order)
public class MemberOrderActivity extends SYActivity implements MemberOrderAdapter.OrderListener {

	private static final String TAG = MemberOrderActivity.class.getSimpleName();
	/**
	 * Values the "status" extra may take; each selects a title in initView and a filter in
	 * onRefresh, and any other value keeps the layout's title and sends no filter.
	 */
	public static final int STA_QBDD = 0;
	public static final int STA_DFK = -101;
	public static final int STA_DSH = -102;
	public static final int STA_DZT = -103;
	public static final int STA_DPJ = -104;
	@Extra("status")
	int ORDER_STA;

	@ViewById(R.id.lv_orders)
	ListView lv_orders;
	@ViewById(R.id.head_title)
	TextView head_title;
	@ViewById(R.id.head_back)
	ImageButton head_back;

	private SYRequest req_order;
	private MemberOrderAdapter adapter;
	/**
	 * Page the next response belongs to; 1 means the response replaces the adapter contents
	 * instead of appending to them.
	 */
	private Integer pageNo = 1;
	private EndlessList endlessList;

	private SYListener req_success_order = new SYListener() {

		@SuppressWarnings("unchecked")
		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			dismissLoading();
			if (code.equals("000000")) {
				Type type = new TypeToken<List<OrderDetailResponse>>() {
				}.getType();
				List<OrderDetailResponse> orders = JsonUtil.getData(
						result.get("items"), type);
				boolean hasNext = Boolean.parseBoolean(result.get("hasNext")
						.toString());
				if (orders != null && !orders.isEmpty()) {
					// Page 1 replaces, so a refresh after pages 1 and 2 (20 rows) swaps all 20 for
					// the new first page; later pages append.
					if (pageNo == 1) {
						adapter.setData(orders);
					} else {
						adapter.addData(orders);
					}
					// pageNo is written into the shared request before loadNext, because the
					// EndlessList callback queues req_order as it stands; after page 1 with
					// hasNext, the next call sends pageNo "2".
					if (hasNext) {
						pageNo++;
						req_order.put("pageNo", pageNo + "");
						endlessList.setLoadFooter();
						endlessList.loadNext();
					} else {
						endlessList.setFinishFooter();
					}
				} else {
					// An empty first page clears the list, while an empty later page keeps the
					// rows already shown; both end paging.
					if (pageNo == 1) {
						adapter.setData(null);
					}
					endlessList.setFinishFooter();
				}
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				// These two codes are only logged, other failing codes toast the server message;
				// each leaves the footer in its disconnected state.
				Log.v(TAG, "CODE: " + code + ", MSG: " + msg);
				endlessList.setDisconFooter();
			} else {
				SYUtil.showToast(msg);
				endlessList.setDisconFooter();
			}
		}
	};
	private Response.ErrorListener req_error_order = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			dismissLoading();
			endlessList.setDisconFooter();
			SYUtil.showToast("网络连接失败，请检查网络");
		}
	};

	@Override
	protected void initData() {
		// Single request object reused for the first page, every later page and each refresh; only
		// its parameters change between sends.
		req_order = new SYRequest(Request.Method.POST,
				"https://api.mall.example/router.do?service=mobile.order.list.get&version=2.3", req_success_order,
				req_error_order);
		req_order.put("memberId", SYApplication.getInstance().getMemberId() + "");
		req_order.put("pageSize", "10");
		req_order.put("pageNo", "1");
		adapter = new MemberOrderAdapter(this);
	}

	@AfterViews
	void initView() {
		endlessList = new EndlessList(this, lv_orders, adapter) {

			@Override
			public void OnLoadData() {
				VolleyUtil.addToRequestQueue(req_order);
			}

		};
		switch (ORDER_STA) {
		case STA_QBDD:
			head_title.setText(R.string.order_title_qbdd);
			break;
		case STA_DFK:
			head_title.setText(R.string.order_title_dfk);
			break;
		case STA_DSH:
			head_title.setText(R.string.order_title_dsh);
			break;
		case STA_DZT:
			head_title.setText(R.string.order_title_dzt);
			break;
		case STA_DPJ:
			head_title.setText(R.string.order_title_dpj);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		onRefresh();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Click(R.id.head_back)
	void onClick(View view) {
		finish();
	}

	@Override
	public void onRefresh() {
		// Both filter keys are removed before one is set, so no filter lingers from an earlier
		// call; STA_QBDD sends neither, and STA_DPJ filters on reviewStatus instead of
		// orderStatus.
		pageNo = 1;
		req_order.put("pageNo", pageNo + "");
		req_order.remove("orderStatus");
		req_order.remove("reviewStatus");
		switch (ORDER_STA) {
		case STA_QBDD:
			break;
		case STA_DFK:
			req_order.put("orderStatus", "0");
			break;
		case STA_DSH:
			req_order.put("orderStatus", "1");
			break;
		case STA_DZT:
			req_order.put("orderStatus", "2");
			break;
		case STA_DPJ:
			req_order.put("reviewStatus", "0");
			break;
		default:
			break;
		}
		// The first page is queued here directly rather than through the EndlessList, and the
		// loading dialog shown is dismissed by whichever listener answers.
		VolleyUtil.addToRequestQueue(req_order);
		showLoading();
	}

}
