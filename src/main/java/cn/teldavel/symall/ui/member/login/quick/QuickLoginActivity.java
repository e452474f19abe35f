/*
 * Runs the phone-number quick login screen: the user enters a number, requests an SMS code through
 * QuickLoginPresenter, and is sent to CaptchaActivity to type it in. A two-minute resend countdown
 * lives in MyTimeCount, with isCounting as the flag that onClick reads. Because onPause cancels
 * the timer, the send time and number are saved in SharedPreferences, and onResume rebuilds the
 * countdown from them. When CaptchaActivity comes back with RESULT_OK, this screen passes
 * RESULT_OK to its own caller and closes.
 */
package cn.teldavel.symall.ui.member.login.quick;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.member.login.quick.captcha.CaptchaActivity;
import cn.teldavel.symall.ui.mine.setting.privacy_policy.PrivacyPolicyActivity;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.view.ClearAbleEditText;

import com.jaeger.library.StatusBarUtil;

/**
 * 手机登录快捷
 */
public class QuickLoginActivity extends BaseActivity<QuickLoginPresenter> implements QuickLoginContract.IQuickLoginView{

    private static final String TAG = "QuickLoginActivity";

    ClearAbleEditText etPhoneNumber;
    TextView tvGetCaptcha;
    TextView tvPrivacyPolicy;
    /**
     * Only one timer is kept: getCaptchaSuccess cancels the old one before replacing it, and
     * onPause cancels it before onResume creates a fresh one.
     */
    private MyTimeCount myTimeCount;
    /**
     * True while a resend countdown is live. It is set by showCaptchaStatus and MyTimeCount, and
     * onClick reads it to choose between requesting a new code and reopening the entry screen.
     */
    private boolean isCounting;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected QuickLoginPresenter getPresenter() {
        return new QuickLoginPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // Starts disabled. The watcher below enables it once the field holds at least one
        // character, and showCaptchaStatus also enables it when no countdown is due.
        tvGetCaptcha.setEnabled(false);
        setPrivacyPolicyText();
        setListener();
    }

    private void setListener(){
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is checked here; the number format is validated on tap in
                // getCaptcha and goCaptcha.
                tvGetCaptcha.setEnabled(!(editable == null || editable.length() <= 0));
            }
        });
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
    protected void onResume() {
        super.onResume();
        showCaptchaStatus();
    }

    private void setPrivacyPolicyText(){
        String str = String.valueOf(tvPrivacyPolicy.getText());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        // The red, non-underlined clickable span runs from the first 《 to the end of the text, so
        // the bracketed policy title opens PrivacyPolicyActivity.
        int index = str.indexOf("《");

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, PrivacyPolicyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.base_font_red));
                ds.setUnderlineText(false);
            }
        }, index, str.length(), 0);
        // Without LinkMovementMethod the ClickableSpan would be drawn but would not react to taps.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyPolicy.setText(builder, TextView.BufferType.SPANNABLE);
    }
    private void showCaptchaStatus(){
        long lastQuickTime = SharedPreferencesUtil.getLong("lastQuickTime");
        long currentTime = System.currentTimeMillis();
        long second = DateUtil.calculateMillisecond(lastQuickTime, currentTime);
        // Subtracts the two-minute window from the value DateUtil gives for the saved time and
        // now. For example, 30000 gives -90000, a 90-second countdown, while 150000 gives 30000
        // and re-enables the button at once.
        long millisInFuture = second - 2 * 60 * 1000;

        if(millisInFuture > 0){
            tvGetCaptcha.setText(R.string.get_sms);
            tvGetCaptcha.setEnabled(true);
            isCounting = false;

        }else{
            // Math.abs turns the negative remainder into the timer length. isCounting is set here
            // so that a tap before the first tick already sees the countdown.
            myTimeCount = new MyTimeCount(Math.abs(millisInFuture), 1000);
            myTimeCount.start();
            isCounting = true;
        }
    }

    void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_get_captcha:
                // While a countdown runs, a tap for the number the code went to skips the request
                // and opens the code entry screen. That number is stored beside lastQuickTime.
                String lastMobile = SharedPreferencesUtil.getString("lastQuickMobile");
                String currentMobile = String.valueOf(etPhoneNumber.getText()).trim();
                // A new code is requested when no countdown runs or the entered number differs
                // from the saved one. If no number was saved while a countdown runs, the tap falls
                // through to goCaptcha.
                if(!isCounting || (lastMobile != null && !lastMobile.equals(currentMobile))){
                    getCaptcha();
                }else{
                    goCaptcha();
                }
                break;
            // Password login and back both just close this screen.
            case R.id.tv_password_login:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }

    }

    /**
     * 获取验证码
     */
    private void getCaptcha(){
        // An empty or malformed number stops here with a toast and refocuses the field. The same
        // checks repeat in goCaptcha because onClick can reach it without passing through here.
        String mobile = String.valueOf(etPhoneNumber.getText()).trim();
        if (TextUtils.isEmpty(mobile)) {
            MyUtil.showToast(getString(R.string.mobile_hint));
            etPhoneNumber.requestFocus();
            return;
        } else if (!StringUtil.isMobile(mobile)) {
            MyUtil.showToast(getString(R.string.correct_mobile_hint));
            etPhoneNumber.requestFocus();
            return;
        }

        //请求接口获取验证码
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCaptcha(CoreApplication.getSyMemberId(), mobile, "3");
        }
    }

    @Override
    public void getCaptchaSuccess() {
        // Saving the time and number first lets onResume restore the countdown and lets onClick
        // recognise the same number after the screen was paused.
        SharedPreferencesUtil.put("lastQuickTime", System.currentTimeMillis());
        SharedPreferencesUtil.put("lastQuickMobile", String.valueOf(etPhoneNumber.getText()).trim());
        // Cancels any running timer so that only one countdown drives isCounting.
        if (myTimeCount != null) {
            myTimeCount.cancel();
        }
        myTimeCount = new MyTimeCount(2 * 60 * 1000, 1000);
        myTimeCount.start();
        goCaptcha();
    }

    private void goCaptcha(){
        String mobile = String.valueOf(etPhoneNumber.getText()).trim();
        if (TextUtils.isEmpty(mobile)) {
            MyUtil.showToast(getString(R.string.mobile_hint));
            etPhoneNumber.requestFocus();
            return;
        } else if (!StringUtil.isMobile(mobile)) {
            MyUtil.showToast(getString(R.string.correct_mobile_hint));
            etPhoneNumber.requestFocus();
            return;
        }

        String mobileText = String.valueOf(etPhoneNumber.getText()).trim();
        Intent intent = new Intent(mContext, CaptchaActivity.class);
        intent.putExtra("mobile", mobileText);
        intent.putExtra("verifyType", "3");
        // 10086 is the request code that onActivityResult checks before closing this screen.
        startActivityForResult(intent, 10086);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //验证成功，关闭页面
        if(resultCode == RESULT_OK && requestCode == 10086){
            // Passes RESULT_OK to the activity that started this one, then closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading() {
        MyUtil.showLoadDialog(mContext);
    }

    @Override
    public void showContent() {
        MyUtil.clearLoadDialog();
    }

    @Override
    public void showError(String msg) {
        // The loading dialog is cleared here too, because the presenter's onError path never calls
        // showContent.
        MyUtil.clearLoadDialog();
        LogUtil.e(TAG, msg);
    }

    /**
     * Drives only the isCounting flag; the button text is not updated on each tick.
     */
    private class MyTimeCount extends CountDownTimer{

        private MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            isCounting = true;
        }

        @Override
        public void onFinish() {
            isCounting = false;
            if (myTimeCount != null) {
                myTimeCount.cancel();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer while the screen is hidden. onResume recreates it from the saved time,
        // so the two-minute window keeps counting across pauses.
        if (myTimeCount != null) {
            myTimeCount.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
