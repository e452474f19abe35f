/*
 * Lets the member post a review of one order item. initView builds the submit request with
 * memberId and, when the launching intent carries a comment with a nonzero id, that id as
 * orderItemId. The submit button checks the text and adds score, content and the anonymous flag
 * before queueing the request. On success the activity returns result code 10 and closes, which
 * tells the review list to reload.
 */
package cn.teldavel.symall.ui.member.comment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.MemberCommentResponse;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 会员商品评价
 * 
 */
@EActivity(R.layout.member_comment_edit)
public class MemberConmmentEditActivity extends SYActivity {
	@ViewById(R.id.head_title)
	TextView tv_title;
	@ViewById(R.id.cb_anon)
	CheckBox cb_anon;
	@ViewById(R.id.et_comment)
	EditText et_comment;
	@ViewById(R.id.rb_comment_points)
	RatingBar rb_comment_points;
	@ViewById(R.id.bt_comment_submit)
	Button bt_comment_submit;
	/**
	 * Built once in initView and reused, so each submit overwrites the same score, content and
	 * isAnonymous keys.
	 */
	private SYRequest req_comment;

	@Override
	protected void initData() {
		
	}

	@AfterViews
	void initView() {
		req_comment = new SYRequest(Method.POST,
				"http://api.mall.example/router.do?service=mobile.productReview.info.add&version=2.0", req_success,
				req_error);
		req_comment.put("memberId", SYApplication.memberId + "");
		tv_title.setText(R.string.add_comment);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The "comment" extra is cast to MemberCommentResponse. An id of 0 leaves orderItemId
		// unset.
		MemberCommentResponse commentResponse = (MemberCommentResponse) bundle.get("comment");
		if (commentResponse != null && commentResponse.getId() != 0L) {
			req_comment.put("orderItemId", commentResponse.getId() + "");
		}
	}

	@Click({ R.id.head_back, R.id.bt_comment_submit })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.bt_comment_submit:
			commentSubmit();
			break;
		}
	}

	/**
	 * 评论提交
	 */
	private void commentSubmit() {
		// Trimming first means text made only of spaces counts as empty.
		String content = et_comment.getText().toString().trim();
		if (content.equals("") || content == null) {
			SYUtil.showToast(R.string.comment_error);
		} else if (content.length() < 5) {
			SYUtil.showToast(R.string.comment_length);
		} else {
			// The cast drops any fraction, so 3.5 stars is sent as 3.
			int scrre = (int) rb_comment_points.getRating(); // 评分
			req_comment.put("score", scrre + "");
			req_comment.put("content", content.trim());
			// Sent as the text "true" or "false".
			req_comment.put("isAnonymous", cb_anon.isChecked() + "");
			SYUtil.showLoadDialog(this);
			VolleyUtil.addToRequestQueue(req_comment);
		}
	}

	private SYListener req_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				Intent intent = new Intent();
				// Code 10 is the value MemberCommentActivity.onActivityResult checks before it
				// reloads.
				MemberConmmentEditActivity.this.setResult(10, intent);
				finish();
			} else if (code.equals("400000") || code.equals("500000")) {
				// These two codes are only logged and the screen stays open; other failure codes
				// show the server's msg.
				Log.v("dev", "CODE:" + code + ", msg：" + msg);
			} else {
				SYUtil.showToast(msg);
			}

		}
	};

	private Response.ErrorListener req_error = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError arg0) {
			SYUtil.clearLoadDialog();
			SYUtil.showToast("网络连接失败，请检查网络");
		}
	};
}
