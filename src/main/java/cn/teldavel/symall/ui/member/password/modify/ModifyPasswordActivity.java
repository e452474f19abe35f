/*
 * Lets a signed-in member change their password. initDataAndEvent links each of the three input
 * fields to its clear button and builds a single update request that already carries the member
 * id. Each confirm tap runs verify, which checks the inputs in order, hashes both passwords with
 * MD5 and queues that same request. The listener then closes the screen with RESULT_OK on a
 * success code, only logs two other codes, and toasts the server message for every other code.
 */
package cn.teldavel.symall.ui.member.password.modify;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.ui.member.info.MemberAccountSecurityActivity;
import cn.teldavel.symall.util.EditTextUtils;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.StringUtil;

import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity {

    TextView tv_title;
    EditText et_old_psw;
    ImageButton ib_clear_old_psw;
    EditText et_new_psw;
    ImageButton ib_clear_new_psw;
    EditText et_ensure_new_psw;
    ImageButton ib_clear_ensure_new_psw;
    private SYRequest req_editPassword;
    /**
     * Receives the server's code and message. "000000" finishes the screen and hands RESULT_OK
     * back to the caller, while "400000" and "500000" are written to the log without telling the
     * user.
     */
    private SYListener req_success = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> result) {
            if (code.equals("000000")) {
                MyUtil.showToast(msg);
                Intent intent = new Intent(ModifyPasswordActivity.this, MemberAccountSecurityActivity.class);
                setResult(RESULT_OK, intent);
                finish();
            } else if ("400000".equals(code) || "500000".equals(code)) {
                Log.v("devlog", "CODE:" + code + "\t\t msg:" + msg);
            } else {
                MyUtil.showToast(msg);
            }

        }
    };
    /**
     * On a request error only the loading dialog is dismissed, and the typed passwords stay in
     * their fields so the user can tap confirm again.
     */
    private SYVolleyError req_error = new SYVolleyError() {
        @Override
        public void onErrorResponse() {
            MyUtil.clearLoadDialog();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.member_password;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        init();

        //service=mobile.member.password.update 修改密码
        String url = "https://api.shop.example/router.do?service=mobile.member.password.update&version=2.0";

        // The request is built once and reused by every submit, so memberId is set here a single
        // time and each submit only adds the two password entries before queuing it.
        req_editPassword = new SYRequest(url, req_success, req_error);
        req_editPassword.put("memberId", CoreApplication.getSyMemberId());

    }

    private void init() {
        tv_title.setText(R.string.password_title);

        EditTextUtils.cleaner(et_old_psw, ib_clear_old_psw, 1);
        EditTextUtils.cleaner(et_new_psw, ib_clear_new_psw, 1);
        EditTextUtils.cleaner(et_ensure_new_psw, ib_clear_ensure_new_psw, 1);

    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back:
                this.finish();
                break;
            case R.id.bt_ensure_modify://确认修改
                verify();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a toast and focusing the
     * offending field: old password empty, new password empty or of bad length, confirmation empty
     * or different from the new password.
     */
    private void verify() {
        //获取数据
        final String oldPsw = et_old_psw.getText().toString();
        final String newPsw = et_new_psw.getText().toString();
        String ensurePsw = et_ensure_new_psw.getText().toString();

        //判断用户输入数据是否合法
        if (StringUtil.isEmpty(oldPsw)) {
            MyUtil.showToast("请输入原始密码");
            et_old_psw.requestFocus();
            return;
        }
        if (StringUtil.isEmpty(newPsw)) {
            MyUtil.showToast("请输入新密码");
            et_new_psw.requestFocus();
            return;
        } else if (newPsw.length() < 6 || newPsw.length() > 20) {
            MyUtil.showToast("密码长度为6-20位数字或字母");
            et_new_psw.requestFocus();
            return;
        }
        if (StringUtil.isEmpty(ensurePsw)) {
            MyUtil.showToast("请输入确认密码");
            et_ensure_new_psw.requestFocus();
            return;
        } else if (!newPsw.equals(ensurePsw)) {
            MyUtil.showToast("确认密码和密码不一致");
            et_ensure_new_psw.requestFocus();
            return;
        }

        //当用户输入的数据都合法时,发送数据到服务端请求修改
        String oldPswMd5 = MyUtil.stringToMd5(oldPsw);
        String newPswMd5 = MyUtil.stringToMd5(newPsw);
        try {
            req_editPassword.put("currentPassword", oldPswMd5);
            req_editPassword.put("newPassword", newPswMd5);

            VolleyUtil.addToRequestQueue(req_editPassword);

        } catch (Exception e) {
            MyUtil.clearLoadDialog();
        }

    }

}
