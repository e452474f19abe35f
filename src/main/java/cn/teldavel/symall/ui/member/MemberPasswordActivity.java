/*
 * Lets the member whose id is in SYApplication.memberId change their password. initData builds one
 * reusable request, and the confirm button runs verify, which checks the three fields in order.
 * Once every check passes, verify puts MD5 digests of the old and new passwords on that request
 * and queues it. The success listener closes the screen on code 000000, only logs on 400000 or
 * 500000, and toasts the server message otherwise.
 */
package cn.teldavel.symall.ui.member;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.util.EditTextUtils;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.member_password)
public class MemberPasswordActivity extends SYActivity {

	@ViewById(R.id.head_title)
	TextView tv_title;
	@ViewById(R.id.et_old_psw)
	EditText et_old_psw;
	@ViewById(R.id.et_new_psw)
	EditText et_new_psw;
	@ViewById(R.id.et_ensure_new_psw)
	EditText et_ensure_new_psw;
	@ViewById(R.id.ib_clear_old_psw)
	ImageButton ib_clear_old_psw;
	@ViewById(R.id.ib_clear_new_psw)
	ImageButton ib_clear_new_psw;
	@ViewById(R.id.ib_clear_ensure_new_psw)
	ImageButton ib_clear_ensure_new_psw;

	/**
	 * Built once in initData and reused on every submit; each verify that passes puts both
	 * password keys again before queuing it.
	 */
	private SYRequest req_editPassword;

	@Override
	protected void initData() {
		req_editPassword = new SYRequest(
				"https://api.shop.example/router.do?service=mobile.member.password.update&version=2.0",
				req_success, req_error);
		// memberId is read once here, so the request carries the id held at initialisation;
		// appending "" makes it a String.
		req_editPassword.put("memberId", SYApplication.memberId + "");
	}

	@AfterViews
	void init() {
		tv_title.setText(R.string.password_title);
		EditTextUtils.cleaner(et_old_psw, ib_clear_old_psw, 1);
		EditTextUtils.cleaner(et_new_psw, ib_clear_new_psw, 1);
		EditTextUtils.cleaner(et_ensure_new_psw, ib_clear_ensure_new_psw, 1);
	}

	@Click({ R.id.head_back, R.id.bt_ensure_modify })
	void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.bt_ensure_modify:
			verify();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks stop at the first failure, which sets the error on that field and focuses it, so one
	 * message shows per tap. Values are trimmed first, so surrounding spaces are neither checked
	 * nor sent.
	 */
	private void verify() {
		String old_psw = et_old_psw.getText().toString().trim();
		String new_psw = et_new_psw.getText().toString().trim();
		String confrim_psw = et_ensure_new_psw.getText().toString().trim();
		if (StringUtils.isNull(old_psw)) {
			et_old_psw.setError("请输入原始密码");
			et_old_psw.requestFocus();
		} else if (StringUtils.isNull(new_psw)) {
			et_new_psw.setError("请输入新密码");
			et_new_psw.requestFocus();
		} else if (new_psw.length() < 6 || new_psw.length() > 20) {
			et_new_psw.setError("密码长度为6-20位数字或字母");
			et_new_psw.requestFocus();
		} else if (StringUtils.isNull(confrim_psw)) {
			et_ensure_new_psw.setError("请输入确认密码");
			et_ensure_new_psw.requestFocus();
		} else if (!new_psw.equals(confrim_psw)) {
			et_ensure_new_psw.setError("确认密码和密码不一致");
			et_ensure_new_psw.requestFocus();
		} else {
			// The passwords go out as SYUtil.encodeMD5 digests rather than as typed.
			String old_pwdMd5 = SYUtil.encodeMD5(old_psw);
			String new_pwdMd5 = SYUtil.encodeMD5(new_psw);
			try {
				req_editPassword.put("currentPassword", old_pwdMd5);
				req_editPassword.put("newPassword", new_pwdMd5);
				VolleyUtil.addToRequestQueue(req_editPassword);
			} catch (Exception e) {
				// If putting a value or queuing throws, the load dialog is cleared so the screen
				// isn't left waiting.
				SYUtil.clearLoadDialog();
			}
		}
	}

	private SYListener req_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			if (code.equals("000000")) {
				SYUtil.showToast(msg);
				finish();
			} else if ("400000".equals(code) || "500000".equals(code)) {
				Log.v("dev", "CODE:" + code + "\t\t msg:" + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};

	/**
	 * Runs on a network failure in place of req_success, clearing the load dialog before the
	 * toast.
	 */
	private Response.ErrorListener req_error = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			SYUtil.clearLoadDialog();
			SYUtil.showToast("网络连接失败，请检查网络");
		}

	};
}
