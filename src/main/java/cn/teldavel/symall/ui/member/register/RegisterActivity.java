/*
 * Registers a member from a mobile number, an SMS captcha and a password, once the agreement box
 * is ticked. initDataAndEvent finds the fields and wires the back, get-captcha, register and
 * agreement clicks. getCaptcha and register both check input locally, check the network, show a
 * loading dialog and then subscribe to a MemberServiceManager call. Every reply's message is
 * toasted, and only a successful register reply finishes the activity.
 */
package cn.teldavel.symall.ui.member.register;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.member.MemberServiceManager;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

import rx.Subscriber;

/**
 * 注册：手机号 + 短信验证码 + 登录密码，须同意用户协议；成功后回到登录页
 */
public class RegisterActivity extends BaseActivity {

    /**
     * One service manager per screen, shared by the captcha request and the register request.
     */
    private final MemberServiceManager manager = new MemberServiceManager();
    private EditText etMobile;
    private EditText etCaptcha;
    private EditText etPassword;
    private CheckBox cbAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        etMobile = findViewById(R.id.et_mobile);
        etCaptcha = findViewById(R.id.et_captcha);
        etPassword = findViewById(R.id.et_password);
        cbAgreement = findViewById(R.id.cb_agreement);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_get_captcha).setOnClickListener(v -> getCaptcha());
        findViewById(R.id.tv_register).setOnClickListener(v -> register());
        findViewById(R.id.tv_agreement).setOnClickListener(v -> startActivity(new Intent(mContext, UserAgreementActivity.class)));
    }

    private void getCaptcha() {
        String mobile = etMobile.getText().toString().trim();
        // Accepts exactly 11 characters that start with 1. A 10-character input, or an
        // 11-character one starting with 2, is rejected. The characters after the first are not
        // checked to be digits.
        if (!(mobile.length() == 11 && mobile.startsWith("1"))) {
            MyUtil.showToast("请输入正确的手机号码");
            return;
        }
        // Without a network the method returns before any request is made, and the button stays
        // enabled.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        showLoadDialog();
        manager.getCaptcha(null, mobile, "0").subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                MyUtil.showToast("获取验证码失败");
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                MyUtil.showToast(apiResponse.getMsg());
                // Only a successful reply disables the button and labels it as sent, so a failed
                // send can be tried again. Nothing in this class re-enables it afterwards.
                if (apiResponse.isSuccess()) {
                    TextView tvGetCaptcha = findViewById(R.id.tv_get_captcha);
                    tvGetCaptcha.setEnabled(false);
                    tvGetCaptcha.setText("已发送");
                }
            }
        });
    }

    private void register() {
        String mobile = etMobile.getText().toString().trim();
        String captcha = etCaptcha.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checks run in this order, and only the first failure is toasted: mobile format,
        // non-empty captcha, password length 6 to 20 after trimming, agreement ticked, then
        // network. For example, a 5-character password stops here even when the box is unticked.
        if (!(mobile.length() == 11 && mobile.startsWith("1"))) {
            MyUtil.showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(captcha)) {
            MyUtil.showToast("请输入验证码");
        } else if (password.length() < 6 || password.length() > 20) {
            MyUtil.showToast("密码应在6至20位之间");
        } else if (!cbAgreement.isChecked()) {
            MyUtil.showToast("同意用户注册协议才能注册");
        } else if (NetWorkUtil.isNetworkAvailable(mContext)) {
            showLoadDialog();
            // The password goes out as the MD5 string from MyUtil.stringToMd5, not as typed; the
            // mobile number and captcha are sent trimmed.
            manager.register(mobile, captcha, MyUtil.stringToMd5(password)).subscribe(new Subscriber<ApiResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    clearLoadDialog();
                    MyUtil.showToast("注册失败");
                }

                @Override
                public void onNext(ApiResponse apiResponse) {
                    clearLoadDialog();
                    MyUtil.showToast(apiResponse.getMsg());
                    // Finishing returns to the screen that opened registration. A failed reply
                    // leaves the form filled so the user can try again.
                    if (apiResponse.isSuccess()) {
                        finish();
                    }
                }
            });
        }
    }
}
