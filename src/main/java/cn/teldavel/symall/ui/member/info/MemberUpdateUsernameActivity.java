/*
 * Edits the member's username. The current name arrives as an intent extra and prefills the field.
 * The commit button validates the trimmed input and posts it with the member id. The response
 * listener closes the screen with RESULT_OK on success or shows a toast otherwise. A loading
 * dialog is shown before the request is queued and is cleared by both the response and the
 * network-error callback.
 */
package cn.teldavel.symall.ui.member.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.util.EditTextUtils;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.StringUtil;

import java.util.Map;

/**
 * 修改用户名
 */

public class MemberUpdateUsernameActivity extends BaseActivity {
    EditText et_username;
    ImageButton ib_clear_nickname;
    TextView tv_title;
    TextView tv_commit;
    private SYRequest req_update;
    private String nickname;
    /**
     * Intent extra key under which the caller passes the current username.
     */
    private String USERNAME_VALUE = "username";

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        initView();
        // req_editInfo and error_network are field initializers, so they are already assigned when
        // the request is built here. The same request object is reused for every commit.
        req_update = new SYRequest(Request.Method.POST,
                "https://api.store.example/router.do?service=mobile.member.username.update&version=2.0", req_editInfo,
                error_network);
    }

    private void initView() {
        EditTextUtils.cleaner(et_username, ib_clear_nickname, 1);
        // A missing or empty extra leaves the field blank; nickname keeps the value as given and
        // is what the commit compares against.
        nickname = getIntent().getStringExtra(USERNAME_VALUE);
        if (!StringUtil.isEmpty(nickname)) {
            et_username.setText(nickname);
        }
        tv_title.setText(R.string.member_edit_username_title);
        tv_commit.setText(R.string.okay);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.member_update_nickname;
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.tv_commit:
                updateUsername();
                break;
        }
    }

    private void updateUsername() {
        String username = et_username.getText().toString().trim();
        // The unchanged check runs before the empty check, so when the extra was also an empty
        // string, an empty field gets the unchanged toast rather than the empty-name one.
        if (username.equals(nickname)) {
            MyUtil.showToast("用户名没有变化,请重新设置");
            return;
        }
        if (StringUtil.isEmpty(username)) {
            MyUtil.showToast(R.string.member_edit_on_nickname);
            return;
        }
        MyUtil.showLoadDialog(mContext);
        // Parameters are set just before queuing, so each commit sends the current member id and
        // the current text.
        req_update.put("memberId", CoreApplication.getSyMemberId());
        req_update.put("username", username);
        VolleyUtil.addToRequestQueue(req_update);
    }

    private SYListener req_editInfo = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> data) {
            MyUtil.clearLoadDialog();
            // Only 000000 sets the result and closes the screen. 400000 and 500000 share one fixed
            // failure toast, and any other code shows the server's msg.
            if (code.equals("000000")) {
                MyUtil.showToast("修改用户名成功");
                setResult(Activity.RESULT_OK, new Intent(MemberUpdateUsernameActivity.this, MemberAccountSecurityActivity.class));
                finish();
            } else if (code.equals("400000") || code.equals("500000")) {
                MyUtil.showToast("修改会员信息失败");
            } else {
                MyUtil.showToast(msg);
            }
        }
    };
    /**
     * 网络错误
     */
    private SYVolleyError error_network = new SYVolleyError() {
        @Override
        public void onErrorResponse() {
            // Only the dialog is cleared; the screen and the typed name stay, so the user can
            // commit again.
            MyUtil.clearLoadDialog();
        }
    };
}
