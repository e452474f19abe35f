/*
 * Shows the signed-in member's own reviews as a paged list. init queues the first page through
 * initView, then builds the adapter and an EndlessList whose OnLoadData re-queues whatever request
 * req_comment holds at that moment. req_success puts page 1 into the adapter and appends later
 * pages. While the server reports hasNext, it bumps pageNo on that same request and asks for the
 * next page. onActivityResult rebuilds the request from page 1 when it gets result code 10, which
 * is the code the review editor sets after a successful post.
 */
package cn.teldavel.symall.ui.member.comment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.member.MemberCommentAdapter;
import cn.teldavel.symall.core.EndlessList;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.MemberCommentResponse;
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
 * 会员中心-我的评价
 * 
 */

@EActivity(R.layout.listview)
public class MemberCommentActivity extends SYActivity {
	@ViewById(R.id.head_title)
	TextView tv_title;
	@ViewById(R.id.listView)
	ListView lv_comment;
	/**
	 * One request object serves every page; only its pageNo parameter changes between loads.
	 */
	private SYRequest req_comment;
	private MemberCommentAdapter adapter;
	private EndlessList endlessList;
	private int pageNo = 1;
	private int pageSize = 10;

	@Override
	protected void initData() {

	}

	@AfterViews
	void init() {
		// The request is queued before adapter and endlessList are assigned, and req_success uses
		// both.
		initView();
		adapter = new MemberCommentAdapter(this);
		tv_title.setText(R.string.comment_title);
		// OnLoadData reads the req_comment field when it runs, so it picks up the new request that
		// initView builds after a refresh.
		endlessList = new EndlessList(this, lv_comment, adapter) {

			@Override
			public void OnLoadData() {
				VolleyUtil.addToRequestQueue(req_comment);
			}
		};
	}

	private void initView() {
		req_comment = new SYRequest(Method.POST,
				"http://api.mall.example/router.do?service=mobile.memberReview.list.get&version=2.0",
				req_success, req_error);
		req_comment.put("memberId", SYApplication.memberId + "");
		req_comment.put("pageNo", "1");
		req_comment.put("pageSize", "10");
		SYUtil.showLoadDialog(this);
		VolleyUtil.addToRequestQueue(req_comment);
	}

	@Click({ R.id.head_back, R.id.head_action })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:// 返回
			finish();
			break;
		}
	}

	private SYListener req_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			List<MemberCommentResponse> reviews = null;
			if (code.equals("000000")) {
				Type type = new TypeToken<List<MemberCommentResponse>>() {
				}.getType();
				reviews = (List<MemberCommentResponse>) JsonUtil.getData(result.get("items"), type);
				if (reviews != null && reviews.size() > 0) {
					// Boolean.parseBoolean treats anything other than "true" (case-insensitive) as
					// false, and false shows the finish footer.
					boolean hasNext = Boolean.parseBoolean(result.get("hasNext").toString());
					if (reviews != null && reviews.size() >= 1) {
						// pageNo is still 1 only for the first page or right after a refresh, so
						// those results replace the list and any other page is appended.
						if (pageNo == 1) {
							adapter.setDatas(reviews);
						} else {
							adapter.addDatas(reviews);
						}
						if (hasNext) {
							// Example: page 1 comes back with hasNext true, so pageNo becomes 2
							// and is written into the shared request before loadNext.
							pageNo++;
							req_comment.put("pageNo", pageNo + "");
							endlessList.setLoadFooter();
							endlessList.loadNext();
						} else {
							endlessList.setFinishFooter();
						}
					} else {
						if (pageNo == 1) {

							MemberCommentResponse memberCommentResponse = new MemberCommentResponse();
							List<MemberCommentResponse> comment = new ArrayList<MemberCommentResponse>();
							comment.add(memberCommentResponse);
							adapter.setDatas(comment);
						} else {
							endlessList.setFinishFooter();
						}
					}
				} else {
					endlessList.setFinishFooter();
				}
			} else if (code.equals("400000") || code.equals("500000")) {
				Log.v("dev", "CODE:" + code + "\t\t msg:" + msg);
			} else {
				toast(msg);
			}

		}
	};

	private Response.ErrorListener req_error = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError arg0) {
			// A network failure hides the dialog but leaves pageNo unchanged.
			SYUtil.clearLoadDialog();
			SYUtil.showToast("网络连接失败，请检查网络");
		}
	};

	/**
	 * 发表评论成功后更新数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 10:
			// The old rows are cleared and pageNo is reset before initView builds a fresh request
			// with pageNo "1", so the reload replaces the list instead of appending to it.
			adapter.getReviews().clear();
			pageNo = 1;
			initView();
			break;
		default:
			break;
		}
	}
}
