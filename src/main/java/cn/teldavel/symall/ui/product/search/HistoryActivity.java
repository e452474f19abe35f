/*
 * Shows the member's product browsing history as a paged list that loads more as the user scrolls.
 * initData builds one reusable request carrying memberId and pageSize, and onResume resets pageNo
 * to 1 and sends it. The response listener fills or extends the adapter. When the server reports
 * more pages, it moves pageNo forward on that same request and asks EndlessList to load the next
 * one, whose OnLoadData just queues the request again. The error listener shows a toast and
 * switches the footer to its disconnected state.
 */
package cn.teldavel.symall.ui.product.search;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.product.HistoryAdapter;
import cn.teldavel.symall.core.EndlessList;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.product.MemberBrowseResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 商品浏览记录展示
 * 
 */
public class HistoryActivity extends SYActivity implements View.OnClickListener {
	private final static String TAG = HistoryActivity.class.getSimpleName();
	private HistoryAdapter adapter;
	private EndlessList endlessList;

	private int pageNo = 1;
	/**
	 * Sent once as pageSize in initData; pageNo is the only parameter changed between page
	 * requests.
	 */
	private int PAGE_SIZE = 15;

	private SYRequest req_goodsList;
	private SYListener re_goodsList = new SYListener() {

		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			dismissLoading();
			// Only "000000" counts as success; any other code shows the server message and leaves
			// the list and footer untouched.
			if (code.equals("000000")) {
				Object items = result.get("items");
				Object obj_hasNext = result.get("hasNext");

				// hasNext is read through its string form, so anything other than "true" in any
				// letter case ends paging.
				boolean hasNext = Boolean.parseBoolean(obj_hasNext.toString());
				Type type = new TypeToken<List<MemberBrowseResponse>>() {
				}.getType();
				List<MemberBrowseResponse> goods = JsonUtil.getData(items, type);
				// An empty page stops loading; the adapter is cleared only on page 1 so it shows
				// its empty state, while later empty pages keep the rows already shown.
				if (goods == null || goods.isEmpty()) {
					if (pageNo == 1)
						adapter.setData(null);// 显示暂无数据
					endlessList.setFinishFooter();
					return;
				}

				// Page 1 replaces the contents, so the reload from onResume does not duplicate
				// rows; later pages append.
				if (pageNo > 1)
					adapter.addData(goods);
				else
					adapter.setData(goods);

				// Example: page 1 arrives with hasNext true, pageNo becomes 2 and is written into
				// the shared request before loadNext triggers OnLoadData, so the resent request
				// fetches page 2.
				if (hasNext) {
					pageNo++;
					req_goodsList.put("pageNo", "" + pageNo);
					endlessList.setLoadFooter();
					endlessList.loadNext();
				} else {
					endlessList.setFinishFooter();
				}
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	private Response.ErrorListener err_goodsList = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError err) {
			dismissLoading();
			SYUtil.showToast(R.string.server_failed);
			endlessList.setDisconFooter();
		}
	};

	@Override
	protected void initData() {
		setContentView(R.layout.history);
		req_goodsList = new SYRequest("http://api.shop.example/router.do?service=mobile.memberBrowse.list.get&version=2.0",
				re_goodsList, err_goodsList);
		req_goodsList.put("memberId", "" + SYApplication.memberId);
		req_goodsList.put("pageSize", "" + PAGE_SIZE);
		findViewById(R.id.head_back).setOnClickListener(this);
		((TextView) findViewById(R.id.head_title)).setText(R.string.shopping_history);
		ListView lv_history = (ListView) findViewById(R.id.lv_content);
		adapter = new HistoryAdapter(this, null);
		// The request already holds the current pageNo, so loading the next page only needs to
		// queue it again.
		endlessList = new EndlessList(this, lv_history, adapter) {

			@Override
			public void OnLoadData() {
				VolleyUtil.addToRequestQueue(req_goodsList);
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Every return to the screen restarts at page 1, and the response handler's setData then
		// replaces whatever was shown.
		pageNo = 1;
		req_goodsList.put("pageNo", "" + pageNo);
		VolleyUtil.addToRequestQueue(req_goodsList);

		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_back:
			finish();
			break;
		default:
			break;
		}
	}

}
