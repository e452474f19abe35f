/*
 * Shows the member's point total and a paged list of point records, with an action button that
 * opens the exchange screen and passes along the current total. onResume reloads everything from
 * page one each time, so returning from the exchange screen refreshes both the total and the
 * records. req_point is built once in initView and reused for every page; req_success advances
 * pageNo and the request's pageNo parameter together, and EndlessList resends it through
 * OnLoadData. myPoint is set by each successful response and is what the exchange button passes
 * on.
 */
package cn.teldavel.symall.ui.member;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.member.MemberPointAdapter;
import cn.teldavel.symall.core.EndlessList;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.PointRecordResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 会员积分明细兑换
 */
@EActivity(R.layout.member_points)
public class MemberPointActivity extends SYActivity implements View.OnClickListener {

	@ViewById(R.id.head_title)
	TextView tv_title;
	@ViewById(R.id.head_action)
	Button btn_action;
	@ViewById(R.id.lv_points)
	ListView lv_points;
	@ViewById(R.id.tv_points)
	TextView tv_points;

	private MemberPointAdapter adapter;
	private EndlessList endlessList;
	/**
	 * Holds -1 until the first successful response, and afterwards the server total as an int, or
	 * 0 when the total is absent. Opening the exchange screen before any response arrives passes
	 * -1.
	 */
	private Integer myPoint = -1;
	private SYRequest req_point;
	private int pageNo = 1;

	@Override
	protected void initData() {

	}

	@AfterViews
	void initView() {
		req_point = new SYRequest(
				Method.POST,
				"http://api.shop.example/router.do?service=mobile.point.list.get&version=2.0",
				req_success, req_error);
		// pageNo is not set here; onResume puts "1" before the first send.
		req_point.put("memberId", SYApplication.memberId
				+ "");
		req_point.put("pageSize", "10");
		tv_title.setText(R.string.point_title);
		btn_action.setText(R.string.exchange);
		adapter = new MemberPointAdapter(MemberPointActivity.this);
		endlessList = new EndlessList(MemberPointActivity.this, lv_points,
				adapter) {

			@Override
			public void OnLoadData() {
				VolleyUtil.addToRequestQueue(req_point);
			}
		};
	}

	@Click({ R.id.head_back, R.id.head_action })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.head_action:
			Intent intent = new Intent(MemberPointActivity.this,
					MemberPointsExchangeActivity_.class);
			intent.putExtra("point", myPoint);
			// Started for a result with request code 100. The refresh on return comes from
			// onResume, which reloads page one.
			startActivityForResult(intent, 100);
			break;

		default:
			break;
		}
	}

	private SYListener req_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				Type type = new TypeToken<List<PointRecordResponse>>() {
				}.getType();
				List<PointRecordResponse> items = JsonUtil.getData(
						result.get("items"), type);
				// The cast requires the total under "item" to arrive as a Double.
				Double point = (Double) result.get("item");

				// Example: 125.0 shows "125", while null, 0 or a negative total show "0". myPoint,
				// however, keeps a negative value as it arrived.
				if (point != null && point > 0) {
					tv_points.setText(point.intValue() + "");
				} else {
					tv_points.setText("0");
				}
				myPoint = point != null ? point.intValue() : 0;

				boolean hasNext = Boolean.parseBoolean(result.get("hasNext")
						.toString());
					// A null list and an empty list are both treated as empty. On page 1, a single
					// blank record stands in so the adapter can draw its empty state.
					if (items == null || items.size() < 1) {
						if (pageNo == 1) {
							PointRecordResponse response = new PointRecordResponse();
							List<PointRecordResponse> list = new ArrayList<PointRecordResponse>();
							list.add(response);
							adapter.setDatas(list);
						} else {
							endlessList.setFinishFooter();
						}
					} else {
						adapter.addDatas(items);
						// Example: after page 1 with hasNext true, pageNo becomes 2 and is stored
						// in req_point before loadNext, so OnLoadData fetches page 2.
						if (hasNext) {
							++pageNo;
							req_point.put("pageNo", pageNo + "");
							endlessList.setLoadFooter();
							endlessList.loadNext();
						} else {
							endlessList.setFinishFooter();
						}
					}

			} else if ("400000".equals(code) || "500000".equals(code)) {
				Log.v("dev", "CODE:" + code + "\t\t msg:" + msg);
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
	protected void onResume() {
		super.onResume();
		// Stale rows are cleared so the reloaded page one is not appended after them.
		if (adapter.getMlist() != null && adapter.getMlist().size() > 0) {
			adapter.getMlist().clear();
		}
		// The dialog is dismissed by req_success or by req_error.
		SYUtil.showLoadDialog(this);
		pageNo = 1;
		req_point.put("pageNo", "1");
		VolleyUtil.addToRequestQueue(req_point);
	}

}
