/*
 * Lets a member set a login username and password on a form screen. During setup it reads the
 * MemberDetailResponse passed in the launching intent, keeps that member's id and builds one
 * request with a success listener and a failure listener. Tapping the complete button runs submit,
 * which checks the fields in a fixed order and stops at the first failure with a toast and focus
 * on that field. If every check passes, submit puts the member id, username and hashed password
 * into the shared request and queues it. On the success code the screen returns RESULT_OK to its
 * caller and closes.
 */
package cn.teldavel.symall.ui.member.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.util.EditTextUtils;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.StringUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

public class MemberCompleteInfoActivity extends BaseActivity {

	@BindView(R.id.setUsername) EditText setUsername;
	@BindView(R.id.setPassword) EditText setPassword;
	@BindView(R.id.ensurePassword) EditText ensurePassword;

	@BindView(R.id.clearSetUserName) ImageButton clearSetUserName;
	@BindView(R.id.clearSetPassword) ImageButton clearSetPassword;
	@BindView(R.id.clearEnsurePassword) ImageButton clearEnsurePassword;

	@BindView(R.id.head_title) TextView title;

	/**
	 * These three fields are set once in initDataAndEvent and then reused by every submit.
	 */
	private MemberDetailResponse member;
	private SYRequest req_complete;
	private String memberId;

	@Override
	protected void initDataAndEvent() {
		super.initDataAndEvent();
		init();

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry a MemberDetailResponse under the key "member", because
		// the next line reads its id at once.
		member = (MemberDetailResponse) bundle.get("member");
		memberId = member.getId().toString();

		req_complete = new SYRequest("https://api.mall.example/router.do?service=mobile.complete.login.update&version=2.0", resp_Sucess, resp_failure);
	}

	private void init() {
		title.setText("完善登录账号信息");
		EditTextUtils.cleaner(setUsername, clearSetUserName, 1);
		EditTextUtils.cleaner(setPassword, clearSetPassword, 1);
		EditTextUtils.cleaner(ensurePassword, clearEnsurePassword, 1);
	}

	private SYListener resp_Sucess = new SYListener() {
		public void onResponse(String reqId, String message, Map<String, Object> data) {
			// Only "000000" counts as success. The codes "400000" and "500000" show the server
			// error string, and any other code shows the message it came with.
			if (reqId.equals("000000")) {
				MyUtil.showToast("完善登录账号信息成功");

				Intent intent = new Intent(MemberCompleteInfoActivity.this, MemberAccountSecurityActivity.class);
				setResult(RESULT_OK, intent);
				finish();
			} else if ("400000".equals(reqId) || "500000".equals(reqId)) {
				MyUtil.showToast(R.string.server_error);
			} else {
				MyUtil.showToast(message);
			}
		}
	};

	private Response.ErrorListener resp_failure = new Response.ErrorListener() {
		public void onErrorResponse(VolleyError error) {
			// A network failure only clears the loading dialog, so the form stays open for another
			// try.
			MyUtil.clearLoadDialog();
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.member_complete_info;
	}

	@OnClick({R.id.head_back, R.id.complete_btn})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.complete_btn:
				submit();
				break;
			case R.id.head_back:
				finish();
				break;
		}
	}

	private void submit() {
		String username = setUsername.getText().toString();
		String pwd = setPassword.getText().toString();
		String ensurePwd = ensurePassword.getText().toString();

		if (StringUtil.isEmpty(username)) {
			MyUtil.showToast("用户名不能为空");
			setUsername.requestFocus();
			return;
		}
		// The length is checked before the character rule. For example, "abc" (3) is rejected
		// here, while "abcd" (4) and a 16-character name pass on to isUserName.
		if (!(username.length() >= 4 && username.length() <= 16)) {
			MyUtil.showToast("用户名长度为4-16位数字或字母");//限制字符串长度
			setUsername.requestFocus();
			return;
		}
		if(!StringUtil.isUserName(username)){
			MyUtil.showToast("用户名必须以字母开头,不能包括特殊字符");//限制字符串必须以字母开头
			setUsername.requestFocus();
			return;
		}
		if (StringUtil.isEmpty(pwd)) {
			MyUtil.showToast("请输入密码");
			setPassword.requestFocus();
			return;
		}
		if(StringUtil.isEmpty(ensurePwd)) {
			MyUtil.showToast("请输入确认密码");
			ensurePassword.requestFocus();
			return;
		}
		// The length is checked only after both fields are known to be non-empty, so a blank
		// confirmation is reported before a short password.
		if(!(pwd.length() >= 6 && pwd.length() <= 20)){
			MyUtil.showToast("密码长度为6-20位数字或字母");//限制字符串长度
			setPassword.requestFocus();
			return;
		}

		// For example, "secret1" and "secret2" fail here and move focus to the confirmation field.
		if(!pwd.equals(ensurePwd)){
			MyUtil.showToast("确认密码和密码不一致");
			ensurePassword.requestFocus();
			return;
		}

		// Once the check above passes, ensurePwd equals pwd, so hashing either one gives the same
		// value.
		String md5 = MyUtil.stringToMd5(ensurePwd);

		// Each submit puts the same three keys again into the one shared request before it is
		// queued.
		req_complete.put("memberId", memberId);
		req_complete.put("username", username);
		req_complete.put("password", md5);
		VolleyUtil.addToRequestQueue(req_complete);
	}
}
