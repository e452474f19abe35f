/*
 * Reviews a whole order in one step by picking preset phrases. initData builds two requests: one
 * fetches the order's items and the phrase list, the other posts the chosen phrases. initView adds
 * orderId to both and sends the fetch. req_success closes the screen if every item already has
 * reviewStatus 1. Otherwise it shows the items and turns each phrase into a button, tagged with
 * its index and tracked in map as selected or not. A commit joins the selected phrases with commas
 * and posts them together with the star score and the anonymous flag.
 */
package cn.teldavel.symall.ui.member.comment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.member.MemberOrderCommentAdapter;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.MemberCommentResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.view.FlowLinearLayout;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 会员中心-一键评价
 * 
 */
@EActivity(R.layout.member_comment_edit2)
public class MemberOrderCommentActivity extends SYActivity {
	@ViewById(R.id.head_title)
	TextView tv_title;
	@ViewById(R.id.tv_commit)
	TextView tv_commit;
	@ViewById(R.id.fll_commentList)
	FlowLinearLayout fll_searchlist;
	@ViewById(R.id.lv_comment_list)
	ListView lv_comment_list;
	@ViewById(R.id.rb_comment_points)
	RatingBar rb_comment_points;
	@ViewById(R.id.cb_anon)
	CheckBox cb_anon;
	/**
	 * Both requests must exist before initView runs, because initView adds orderId to each of
	 * them.
	 */
	private SYRequest req_orderComment;
	private SYRequest req_reviews;
	/**
	 * Starts as an empty array, and its class is also the target type when reviewTypes is parsed.
	 */
	private String[] reviews = {};
	/**
	 * Holds the state of the most recently toggled button; the lasting per-button state is kept in
	 * map.
	 */
	private boolean flag = false;
	/**
	 * Keys are phrase indexes 0..n-1 and match both the button tags and the positions in reviews.
	 */
	Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

	@Override
	protected void initData() {
		req_orderComment = new SYRequest(
				"http://api.mall.example/router.do?service=mobile.orderReview.list.get&version=2.0",
				req_success, req_error);
		req_orderComment.put("memberId", SYApplication.memberId + "");

		req_reviews = new SYRequest(Method.POST,
				"http://api.mall.example/router.do?service=mobile.productReview.list.add&version=2.0",
				req_reviews_success, req_error);
		req_reviews.put("memberId", SYApplication.memberId + "");
	}

	@AfterViews
	void initView() {
		tv_title.setText(R.string.order_comment_title);
		tv_commit.setText(R.string.order_comment_commit);
		// A missing orderId extra is sent as 0.
		long orderId = getIntent().getLongExtra("orderId", 0);
		req_orderComment.put("orderId", orderId + "");
		req_reviews.put("orderId", orderId + "");
		showLoading();
		VolleyUtil.addToRequestQueue(req_orderComment);
	}

	@Click({ R.id.head_back, R.id.tv_commit })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.tv_commit:
			onekeyCommit();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the screen but is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	private void onekeyCommit() {
		SYUtil.showToast("请onekeyCommit评论内容");
		String content = "";

		// 循环map,找到checked状态回去评论String
		if (map != null && map.size() > 0 && reviews != null && reviews.length > 0) {
			// Example: reviews {"A","B","C"} with map {0:true,1:false,2:true} builds "A,C,", and
			// the substring below turns it into "A,C".
			for (int i = 0; i < map.size(); i++) {
				if (map.get(i)) {
					content += reviews[i] + ",";
				}
			}
		}
		if (content == null || content.equals("")) {
			SYUtil.showToast("请选择评论内容");
		} else {
			// Removes the trailing comma left by the loop.
			content = content.substring(0, content.length() - 1);
			SYUtil.showToast(content);
			// The cast drops any fraction of the star rating.
			Integer rating = (int) rb_comment_points.getRating();
			req_reviews.put("content", content);
			req_reviews.put("isAnonymous", cb_anon.isChecked() + "");
			req_reviews.put("score", rating + "");
			showLoading();
			VolleyUtil.addToRequestQueue(req_reviews);
		}
	}

	private View.OnClickListener commentListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Button bt_comment = (Button) v;
			// The tag is the phrase index set in setcomment, so it is used as the key into map.
			Integer position = (Integer) v.getTag();
			// A new border drawable replaces the button's background on every tap.
			GradientDrawable drawable = new GradientDrawable();
			flag = map.get(position);
			if (!flag) {
				flag = true;
				drawable.setShape(GradientDrawable.RECTANGLE);
				drawable.setStroke(2, 0xFFFF0000); // 选中：红色边框
				bt_comment.setBackgroundDrawable(drawable);
			} else {
				flag = false;
				drawable.setShape(GradientDrawable.RECTANGLE);
				drawable.setStroke(2, 0xFF888888); // 未选中：灰色边框
				bt_comment.setBackgroundDrawable(drawable);
			}
			// Writes the toggled state back so onekeyCommit sees the current selection.
			map.put(position, flag);
		}
	};

	private SYListener req_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			dismissLoading();
			if (code.equals("000000")) {
				Type type = new TypeToken<List<MemberCommentResponse>>() {
				}.getType();
				// 会员订单商品信息
				List<MemberCommentResponse> orderItem = (List<MemberCommentResponse>) JsonUtil.getData(
						result.get("items"), type);
				// 订单评价状态
				Integer number = 0;
				// Counts the items whose reviewStatus is 1.
				if (orderItem != null) {
					for (MemberCommentResponse item : orderItem) {
						if (item.getReviewStatus() == 1) {
							number++;
						}
					}
				}
				// When the counts match, the screen closes. An empty item list also matches,
				// because 0 equals 0.
				if (orderItem != null && number == orderItem.size()) {
					SYUtil.showToast("订单评论完成");
					finish();
				}

				// 评论条目
				reviews = (String[]) JsonUtil.getData(result.get("reviewTypes"), reviews.getClass());
				if (reviews != null && reviews.length > 0) {
					setcomment(reviews);
				}
				// A fresh adapter is set on each response, so a refetch replaces the item list.
				if (orderItem != null && orderItem.size() > 0) {
					MemberOrderCommentAdapter adapter = new MemberOrderCommentAdapter(MemberOrderCommentActivity.this,
							orderItem);
					lv_comment_list.setAdapter(adapter);
				}
			} else if (code.equals("400000") || code.equals("500000")) {
				Log.v("dev", "CODE: " + code + ", MSG:" + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}

		/**
		 * 动态添加评论词条
		 */
		private void setcomment(String[] reviews) {
			// Clears the old buttons so a refetch does not add duplicates; map entries for the
			// same indexes are reset to false below.
			fll_searchlist.removeAllViews();
			for (int i = 0; i < reviews.length; i++) {

				// 设置并填充初始值
				View view = View.inflate(MemberOrderCommentActivity.this, R.layout.member_comment_experience,
						null);
				Button btn_comment;

				btn_comment = (Button) view.findViewById(R.id.bt_word);
				btn_comment.setTag(i);
				btn_comment.setOnClickListener(commentListener);
				btn_comment.setText(reviews[i]); // 填值
				fll_searchlist.addView(view);
				// Every phrase starts unselected, which matches the default background from the
				// inflated layout.
				map.put(i, false);
			}

		}
	};

	private SYListener req_reviews_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			dismissLoading();
			if (code.equals("000000")) {
				// A successful post shows the server's msg and closes the screen.
				SYUtil.showToast(msg);
				finish();
			} else if (code.equals("400000") || code.equals("500000")) {
				Log.v("dev", "CODE: " + code + ", MSG:" + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	private Response.ErrorListener req_error = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError arg0) {
			// Shared by both requests, so a failed fetch and a failed post look the same to the
			// user.
			dismissLoading();
			SYUtil.showToast("网络连接失败，请检查网络");
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 10:
			// Re-sends the same fetch request, which still holds memberId and orderId, so item
			// statuses and phrases are refreshed after an item is reviewed.
			VolleyUtil.addToRequestQueue(req_orderComment);
			break;

		default:
			break;
		}
	}
}
