/*
 * Runs a payment-password reset as three steps on one screen: enter an SMS captcha, type a new
 * password, then type it again. The flag field names the current step, and only one of llCaptcha,
 * llSetPassword and llEnsurePassword is visible at a time. Next moves from captcha to new
 * password, filling the first PasswordEditText moves to confirmation, and a matching confirmation
 * sends mobile, captcha and hashed password to the presenter. A MyTimeCount countdown, seeded from
 * a stored timestamp, keeps the get-captcha button disabled for 120 seconds after each successful
 * request.
 */
package cn.teldavel.symall.ui.member.password.pay.reset;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.widget.edit_text.PasswordEditText;

import com.jaeger.library.StatusBarUtil;

import java.util.Objects;

/**
 * description:重置支付密码
 */
public class PayPasswordResetActivity extends BaseActivity<PayPasswordResetPresenter>
        implements PayPasswordResetContract.IResetView {

    /**
     * Values of flag; goBack compares against them with equals.
     */
    public static final String flag_captcha = "captcha";
    public static final String flag_password_new = "newPassword";
    public static final String flag_password_ensure = "ensurePassword";
    private String flag = flag_captcha;

    private MyTimeCount myTimeCount;
    /**
     * setPassword holds the first entry and ensurePassword the second; they are compared only once
     * the second field is full.
     */
    private String setPassword;
    private String ensurePassword;
    /**
     * Copied from etCaptcha when Next is pressed and kept through both password steps for the
     * reset request.
     */
    private String captcha;

    LinearLayout llCaptcha;
    TextView tvCaptchaHint;
    ClearAbleEditText etCaptcha;
    TextView tvGetCaptcha;
    TextView tvNext;
    LinearLayout llSetPassword;
    PasswordEditText viewSetPassword;
    LinearLayout llKeyboardSetPassword;
    LinearLayout llEnsurePassword;
    PasswordEditText viewEnsurePassword;
    LinearLayout llKeyboardEnsurePassword;

    private SharedPreferencesUtil mSharedPreferencesUtil;

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        StatusBarUtil.setTransparent(mContext);
        StatusBarUtil.setLightMode(mContext);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        llCaptcha.setVisibility(View.VISIBLE);
        llSetPassword.setVisibility(View.GONE);
        llEnsurePassword.setVisibility(View.GONE);
        tvNext.setEnabled(false);
        showCaptchaStatus();
        setListener();
    }

    @Override
    protected PayPasswordResetPresenter getPresenter() {
        return new PayPasswordResetPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password_reset;
    }

    @Override
    public void showLoading() {
        //do nothing
    }

    @Override
    public void showContent() {
        //do nothing
    }

    @Override
    public void showError(String message) {
        //do nothing
    }


    /**
     * Sets the get-captcha button state at start-up. secondTime is the span
     * DateUtil.calculateMillisecond reports between the stored request time and now, minus the
     * 120-second cooldown. With a request 30 s ago the span is 30000 and secondTime is -90000, so
     * a 90-second countdown starts; once the span passes 120000 the button is enabled at once. A
     * result of exactly 0 takes the countdown branch with no time left.
     */
    private void showCaptchaStatus() {
        long now = System.currentTimeMillis();
        long lastClickTime = mSharedPreferencesUtil.getLong("lastResetPasswordCaptcha");
        long secondTime = DateUtil.calculateMillisecond(lastClickTime, now) - 1000 * 120;
        if (secondTime > 0) {
            tvGetCaptcha.setText(R.string.get_sms);
            tvGetCaptcha.setEnabled(true);
        } else {
            myTimeCount = new MyTimeCount(Math.abs(secondTime), 1000);
            myTimeCount.start();
        }
    }

    private void setListener() {
        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters is the minimum for Next; a shorter or emptied field disables it
                // again, which also happens when onClick clears the field.
                boolean captchaCheck = s != null && s.length() >= 6;
                tvNext.setEnabled(captchaCheck);
            }
        });
        setKeyboardSetPasswordClickListener(llKeyboardSetPassword);
        // Fires when the first password field is full; it stores the entry and switches the screen
        // to the confirmation step.
        viewSetPassword.setPasswordFullListener(s -> {
            this.setPassword = s;
            flag = flag_password_ensure;
            llCaptcha.setVisibility(View.GONE);
            llSetPassword.setVisibility(View.GONE);
            llEnsurePassword.setVisibility(View.VISIBLE);
        });
        setKeyboardEnsurePasswordClickListener(llKeyboardEnsurePassword);
        viewEnsurePassword.setPasswordFullListener(s -> {
            this.ensurePassword = s;
            // setPassword is always set here, because llEnsurePassword is made visible only by the
            // listener above. On a mismatch only the confirmation is cleared and restarted, so the
            // user retypes just the second password.
            if (setPassword.equals(ensurePassword)) {
                setPassword();
            } else {
                // 设置密码不一致
                MyUtil.showToast("密码不一致,请重新输入!");
                this.ensurePassword = "";
                viewEnsurePassword.setText("");
                viewEnsurePassword.setNextPosition(0);
            }
        });
    }

    /**
     * Walks the keypad layout recursively and gives every leaf view a click handler: a TextView
     * appends its trimmed text to viewSetPassword, an ImageView calls deletePassword, and any
     * other leaf does nothing. Containers get no handler themselves.
     */
    private void setKeyboardSetPasswordClickListener(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int viewCount = viewGroup.getChildCount();

            for (int i = 0; i < viewCount; i++) {
                setKeyboardSetPasswordClickListener(viewGroup.getChildAt(i));
            }
        } else {
            view.setOnClickListener(v -> {
                if (v instanceof TextView) {
                    String addNumber = ((TextView) v).getText().toString().trim();
                    viewSetPassword.addPassword(addNumber);
                } else if (v instanceof ImageView) {
                    viewSetPassword.deletePassword();
                }
            });
        }

    }

    /**
     * Same walk as above, but the keys feed viewEnsurePassword.
     */
    private void setKeyboardEnsurePasswordClickListener(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int viewCount = viewGroup.getChildCount();

            for (int i = 0; i < viewCount; i++) {
                setKeyboardEnsurePasswordClickListener(viewGroup.getChildAt(i));
            }
        } else {
            view.setOnClickListener(v -> {
                if (v instanceof TextView) {
                    String addNumber = ((TextView) v).getText().toString().trim();
                    viewEnsurePassword.addPassword(addNumber);
                } else if (v instanceof ImageView) {
                    viewEnsurePassword.deletePassword();
                }
            });
        }

    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_get_captcha:
                // 获取验证码
                getCaptcha();
                break;
            case R.id.tv_next:
                // The captcha is captured before the field is cleared; clearing fires the
                // TextWatcher, so Next is disabled again if the user comes back to this step.
                captcha = Objects.requireNonNull(etCaptcha.getText()).toString();
                etCaptcha.setText("");
                goResetPassword();
                break;
            default:
                break;
        }
    }

    private void getCaptcha() {
        // Does nothing, and shows nothing, while NetWorkUtil reports no network.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCaptcha("");
        }
    }

    @Override
    public void getCaptchaSuccess(String msg) {
        tvCaptchaHint.setText(msg);
        tvCaptchaHint.setVisibility(View.VISIBLE);
        // showCaptchaStatus reads this stored time, so the 120-second countdown carries over when
        // the screen is left and reopened.
        mSharedPreferencesUtil.put("lastResetPasswordCaptcha", System.currentTimeMillis());
        myTimeCount = new MyTimeCount(120000, 1000);
        myTimeCount.start();
    }

    private void goResetPassword() {
        flag = flag_password_new;
        llCaptcha.setVisibility(View.GONE);
        llSetPassword.setVisibility(View.VISIBLE);
        llEnsurePassword.setVisibility(View.GONE);
    }

    private void setPassword() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The confirmed entry goes through MyUtil.stringToMd5 before it leaves the screen; the
            // mobile is read from SharedPreferencesUtil under "mobile".
            String password = MyUtil.stringToMd5(ensurePassword);
            mPresenter.resetPayPassword(mSharedPreferencesUtil.getString("mobile"), captcha, password);
        }
    }

    @Override
    public void resetSuccess() {
        finish();
    }

    @Override
    public void resetFailure() {
        // A failed reset returns to the captcha step with both password fields cleared; the
        // captcha field was already emptied by Next, so a new code must be typed.
        init();
    }

    private void goBack() {
        if (flag_password_new.equals(flag) || flag_password_ensure.equals(flag)) {
            init();
        } else if (flag_captcha.equals(flag)) {
            finish();
        }
    }

    /**
     * Restores the captcha step. setPassword and ensurePassword keep their values, but reaching
     * confirmation again always passes through the first-password listener, which overwrites
     * setPassword.
     */
    private void init() {
        flag = flag_captcha;
        llCaptcha.setVisibility(View.VISIBLE);
        llSetPassword.setVisibility(View.GONE);
        llEnsurePassword.setVisibility(View.GONE);
        tvCaptchaHint.setVisibility(View.GONE);
        viewSetPassword.clearPassword();
        viewEnsurePassword.clearPassword();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so it steps through goBack instead of closing the activity
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer run after the activity is destroyed.
        if (myTimeCount != null) {
            myTimeCount.cancel();
            myTimeCount = null;
        }
    }


    /**
     * Drives the get-captcha button: each tick shows the whole seconds left and keeps the button
     * disabled, and the finish restores the label and enables it. Both callbacks check
     * tvGetCaptcha for null, since unbind clears that field.
     */
    private class MyTimeCount extends CountDownTimer {


        private MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetCaptcha != null) {
                // Integer division drops the fraction, so 45500 ms remaining shows as 45.
                String time = millisUntilFinished / 1000 + "s后重新获取";
                tvGetCaptcha.setText(time);
                tvGetCaptcha.setEnabled(false);
            }

        }

        @Override
        public void onFinish() {
            if (myTimeCount != null) {
                myTimeCount.cancel();
            }
            if (tvGetCaptcha != null) {
                tvGetCaptcha.setText(R.string.get_sms);
                tvGetCaptcha.setEnabled(true);
            }
        }
    }
}
