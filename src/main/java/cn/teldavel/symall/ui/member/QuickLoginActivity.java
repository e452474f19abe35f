/*
 * Logs a member in with a phone number and an SMS code instead of a password. getCaptcha and
 * captchaLogin validate the number, show the wait dialog and queue a new SYRequest on each call,
 * and their listeners clear the dialog and handle the reply. A successful login stores the member
 * and then chains a request for the default receiver, which saves the warehouse id and city name
 * in shared preferences; the screen finishes once that second request ends either way. The
 * code-send time is kept under its own preference key, so onResume can resume the 120-second
 * TimeCount lockout on btn_get_sms, which onStop cancels.
 */
package cn.teldavel.symall.ui.member;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.member.MemberDetailResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.ui.member.login.LoginActivity;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 快捷登录
 *
 */
@EActivity(R.layout.quick_login)
public class QuickLoginActivity extends SYActivity {

    /**
     * Lockout in milliseconds between code requests, both for a fresh countdown and for the
     * remaining-time calculation in onResume.
     */
    private static final long WAITING_TIME = 120 * 1000; //等待时间

    private final static String TAG = QuickLoginActivity.class.getSimpleName();

    @ViewById(R.id.head_title) TextView head_title;
    @ViewById(R.id.et_mobile) EditText et_mobile;
    @ViewById(R.id.et_captcha) EditText et_captcha;
    @ViewById(R.id.btn_get_sms) Button btn_get_sms;

    private SharedPreferences mSharedPreferences;
    private TimeCount mTimeCount; //倒计时

    @Override
    protected void initData() {
        // onResume reads this field, so it relies on initData having run before the first resume.
        mSharedPreferences = getSharedPreferences("SY_SharedPreferences", Context.MODE_PRIVATE);
    }

    @AfterViews void afterViewProcess() {
        head_title.setText(R.string.quick_login_title);
    }

    /**
     * 定义一个倒计时的内部类
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows only the whole seconds left: 45900 ms shows 45.
            btn_get_sms.setBackgroundResource(R.drawable.btn_gray);
            btn_get_sms.setText(String.valueOf(millisUntilFinished / 1000));
            btn_get_sms.setClickable(false);
        }

        @Override
        public void onFinish() {
            btn_get_sms.setBackgroundResource(R.drawable.btn_red);
            btn_get_sms.setText(R.string.get_sms);
            btn_get_sms.setClickable(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        long last_sms_time = mSharedPreferences.getLong("getCaptchaTime", 0);
        // Stored time + 120000 - now; a code sent 100 s ago leaves 20000 ms. A result of zero or
        // less also resets the button to its enabled red state, which covers the default 0 when no
        // code was ever sent.
        long remain_time = last_sms_time - System.currentTimeMillis() + WAITING_TIME;
        if (remain_time > 0) {
            btn_get_sms.setBackgroundResource(R.drawable.btn_gray);
            btn_get_sms.setClickable(false);
            mTimeCount = new TimeCount(remain_time, 1000);
            mTimeCount.start();
        } else {
            btn_get_sms.setBackgroundResource(R.drawable.btn_red);
            btn_get_sms.setText(R.string.get_sms);
            btn_get_sms.setClickable(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 取消倒计时器
        if (mTimeCount != null) {
            // Cancelling here stops off-screen button updates, and onResume rebuilds the timer
            // from the stored time.
            mTimeCount.cancel();
        }
    }

    @Click({R.id.btn_submit, R.id.head_back, R.id.btn_get_sms, R.id.tv_member_login})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back:
                finish();
                break;

            case R.id.btn_submit:
                captchaLogin();
                break;

            case R.id.btn_get_sms:
                getCaptcha();
                break;

            case R.id.tv_member_login:
                // Switching to password login replaces this screen instead of stacking another one
                // on top of it.
                startActivity(new Intent().setClass(QuickLoginActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }

    // 获取验证码
    private void getCaptcha() {
        // The number is not trimmed here, so it reaches the emptiness and isMobile checks exactly
        // as typed.
        String mobile = et_mobile.getText().toString();

        //非空判断
        if (TextUtils.isEmpty(mobile)) {
            et_mobile.setError(getString(R.string.quick_login_mobile));
            et_mobile.requestFocus();
            return;
        }

        if (!StringUtils.isMobile(mobile)) {
            et_mobile.setError(getString(R.string.login_mobile_fail));
            et_mobile.requestFocus();
            return;
        }

        //显示等待框
        SYUtil.showLoadDialog(this);

        // A new request object is built on each tap, so no parameters carry over from earlier
        // attempts.
        SYRequest req_getCaptcha = new SYRequest("http://api.mall.example/router.do?service=mobile.member.captcha.get&version=2.0", 
                resp_getCaptcha, error_getCaptcha);
        req_getCaptcha.put("verifyType", "3"); // 验证类型 3 为快捷登录
        req_getCaptcha.put("userName", mobile);
        VolleyUtil.addToRequestQueue(req_getCaptcha);
    }

    private SYListener resp_getCaptcha = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> result) {
            SYUtil.clearLoadDialog();

            //行为处理,SUCCESS 为验证码发送成功
            if (code.equals("000000")) {
                // Saving the time before starting the countdown lets onResume continue the lockout
                // after the screen has been left.
                mSharedPreferences.edit().putLong("getCaptchaTime", System.currentTimeMillis()).commit();
                mTimeCount = new TimeCount(WAITING_TIME, 1000);
                mTimeCount.start();
                SYUtil.showToast(msg);
            } else if(code.equals("400000") || code.equals("500000")){
                // Details of server-error codes are logged only in development mode, and the user
                // always gets the fixed server_error message.
                if (SYApplication.IS_DEVELOPMENT_MODE) Log.d(TAG, "code：" + code + ", msg：" + msg);
                SYUtil.showToast(R.string.server_error);
            } else {
                SYUtil.showToast(msg);
            }
        }
    };

    private SYVolleyError error_getCaptcha = new SYVolleyError() {
        @Override
        public void onErrorResponse() {
            // Transport failures only dismiss the wait dialog; no message is shown from here.
            SYUtil.clearLoadDialog();
        }
    };

    private void captchaLogin() {
        String mobile = et_mobile.getText().toString();

        //非空判断
        if (TextUtils.isEmpty(mobile)) {
            et_mobile.setError(getString(R.string.quick_login_mobile));
            et_mobile.requestFocus();
            return;
        }

        if (!StringUtils.isMobile(mobile)) {
            et_mobile.setError(getString(R.string.login_mobile_fail));
            et_mobile.requestFocus();
            return;
        }

        String captcha = et_captcha.getText().toString();

        //非空判断
        if (TextUtils.isEmpty(captcha)) {
            et_captcha.setError(getString(R.string.quick_login_captcha));
            et_captcha.requestFocus();
            return;
        }

        //显示等待框
        SYUtil.showLoadDialog(this);

        SYRequest req_captchaLogin = new SYRequest("http://api.mall.example/router.do?service=mobile.member.captcha.login&version=2.1", 
                resp_captchaLogin, error_captchaLogin);
        req_captchaLogin.put("mobile", mobile);
        req_captchaLogin.put("captcha", captcha);
        // The device id goes with the mobile and captcha on every login attempt.
        req_captchaLogin.put("deviceIdentify", SYUtil.getDeviceId(QuickLoginActivity.this));
        VolleyUtil.addToRequestQueue(req_captchaLogin);
    }

    private SYVolleyError error_captchaLogin = new SYVolleyError() {
        @Override
        public void onErrorResponse() {
            SYUtil.clearLoadDialog();
        }
    };

    private SYListener resp_captchaLogin = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> result) {
            SYUtil.clearLoadDialog();
            // Only this code leads on to the default-receiver request; all other replies leave the
            // screen open so the user can retry.
            if (code.equals("000000")) {
                //获取会员的信息
                MemberDetailResponse member = JsonUtil.getData(result.get("item"), MemberDetailResponse.class);
                //保存会员信息
                SYApplication.getInstance().setMember(member);
                // 更新仓库信息
                updateDefaultMid();
            } else if (code.equals("400000") || code.equals("500000")) {
                if (SYApplication.IS_DEVELOPMENT_MODE) Log.d(TAG, "code：" + code + ", msg：" + msg);
                SYUtil.showToast(R.string.server_error);
            } else {
                SYUtil.showToast(msg);
            }
        }
    };

    /**
     * 更新默认仓库地址信息
     */
    private void updateDefaultMid() {
        SYRequest req_updateMid = new SYRequest("http://api.mall.example/router.do?service=mobile.receiver.default.get&version=2.0", 
                resp_updateMid, error_updateMid);
        // memberId is read from SYApplication's static field right after setMember, and the wait
        // dialog is already closed during this second request.
        req_updateMid.put("memberId", SYApplication.memberId + "");
        VolleyUtil.addToRequestQueue(req_updateMid);
    }

    private SYListener resp_updateMid = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> data) {
            // Only a non-null, non-empty mId is saved as "warehouse"; cityName is saved only
            // together with it and only if it is also non-empty, so a missing city keeps any value
            // stored earlier.
            if (code.equals("000000")) {
                Object obj = data.get("mId");
                if (obj != null && !"".equals(obj)) {
                    String mId = obj.toString();
                    Object cityName = data.get("cityName");
                    SharedPreferences preferences = getSharedPreferences("SY_SharedPreferences", MODE_PRIVATE);
                    preferences.edit().putString("warehouse", mId).commit();
                    if (cityName != null && !"".equals(cityName)) {
                        preferences.edit().putString("cityName", cityName.toString()).commit();
                    }
                }
            }
            // finish runs for every reply code, so the screen closes even when no default receiver
            // comes back.
            finish();
        }
    };

    private SYVolleyError error_updateMid = new SYVolleyError() {
        @Override
        public void onErrorResponse() {
            // A failed lookup also closes the screen; the member stored by setMember just before
            // is kept.
            finish();
        }
    };

}
