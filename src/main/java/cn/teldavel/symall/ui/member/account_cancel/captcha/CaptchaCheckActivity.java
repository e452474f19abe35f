/*
 * Screen where the user types a captcha on an on-screen keypad to confirm account cancellation.
 * Keypad taps feed the PasswordEditText, and once it reports full input the code goes to the
 * presenter's checkCancel. A successful check opens CancelSuccessActivity with the result and
 * closes this screen. A 120-second countdown runs on open and again after each successful resend,
 * keeping the resend button disabled until it ends. The mobile number from the intent is used only
 * for resend requests.
 */
package cn.teldavel.symall.ui.member.account_cancel.captcha;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.member.account_cancel.captcha.entity.CancelSuccessResult;
import cn.teldavel.symall.ui.member.account_cancel.success.CancelSuccessActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.edit_text.PasswordEditText;

public class CaptchaCheckActivity extends BaseActivity<CaptchaCheckPresenter> implements CaptchaCheckContract.ICaptchaCheckView{

    /**
     * Intent extra key under which the caller passes the mobile number used when resending the
     * captcha.
     */
    public static final String param_mobile = "mobile";

    @BindView(R.id.tv_timer)
    TextView tvTimer;

    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;

    @BindView(R.id.view_captcha)
    PasswordEditText viewCaptcha;

    @BindView(R.id.keyboard_captcha)
    LinearLayout llKeyboardCaptcha;

    /**
     * The running countdown, or null when none runs; startCount always goes through stopCount, so
     * at most one is live.
     */
    private MyTimeCount myTimeCount;

    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancel_captcha_check;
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
    protected CaptchaCheckPresenter getPresenter() {
        return new CaptchaCheckPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // If the extra is absent, mobile stays null and is passed as-is to getCaptcha on resend.
        if(getIntent() != null){
            mobile = getIntent().getStringExtra(param_mobile);
        }

        viewCaptcha.setShowNumber(true);
        // No captcha is requested here; the resend button stays disabled until the first
        // 120-second countdown finishes.
        tvGetCaptcha.setEnabled(false);
        startCount();
        setListener();
    }

    private void setListener(){

        setKeyboardSetPasswordClickListener(llKeyboardCaptcha);
        // Fires when the PasswordEditText reports its input full; the entered digits go straight
        // to verification.
        viewCaptcha.setPasswordFullListener(password -> checkCancel(password));

    }

    /**
     * 递归处理自定义键盘的点击事件
     */
    private void setKeyboardSetPasswordClickListener( View v ){
        // Walks the keypad tree depth-first; only leaf views get listeners, so clicks on container
        // views themselves are not handled.
        if(v instanceof ViewGroup)
        {
            ViewGroup vg = (ViewGroup)v;
            int count = vg.getChildCount();
            for(int i=0;i<count;i++)
            {
                setKeyboardSetPasswordClickListener(vg.getChildAt(i));
            }


        }
        else
        {
            v.setOnClickListener(v1 -> {

                // A TextView leaf appends its trimmed text, an ImageView leaf calls
                // deletePassword, and any other leaf type does nothing.
                if(v1 instanceof TextView){
                    String password = ((TextView) v1).getText().toString().trim();
                    viewCaptcha.addPassword(password);
                }else if(v1 instanceof ImageView){
                    viewCaptcha.deletePassword();
                }

            });
        }
    }

    /**
     * 校验信息
     */
    private void checkCancel(String captcha) {
            // When no network is available the check is skipped without any message to the user.
            if(NetWorkUtil.isNetworkAvailable(mContext)){
                mPresenter.checkCancel(captcha);
            }
    }

    @Override
    public void checkSuccess(CancelSuccessResult cancelSuccessResult) {
        //验证码校验正确，调用销户成功页面
        Intent intent = new Intent(mContext, CancelSuccessActivity.class);
        // The result travels as a Serializable extra under the key "data", so CancelSuccessResult
        // has to be Serializable for this call to compile.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", cancelSuccessResult);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so leaving the success page does not
        // return to captcha entry.
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_get_captcha})
    void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_captcha:
                getCaptcha();

                break;

                default:
                    break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCaptcha(){
            if(NetWorkUtil.isNetworkAvailable(mContext)){
                mPresenter.getCaptcha(mobile);
            }
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String result) {
        // A null or empty message, for example from an exception without one, falls back to the
        // server_error string.
        MyUtil.showToast(TextUtils.isEmpty(result) ? getString(R.string.server_error) : result);
    }

    @Override
    public void sendCaptchaSuccess() {
        MyUtil.showToast("验证码已发送成功,请注意查收!");
        //倒计时
        startCount();
    }

    private void startCount(){
        // Cancelling and nulling any running timer first makes the null check below always pass,
        // so a fresh full count always starts.
        stopCount();

        if(myTimeCount==null){
            // 120 seconds with one-second ticks; the label shows whole seconds by integer
            // division, e.g. 45500 ms left displays "45秒".
            myTimeCount = new MyTimeCount(120*1000,1000);
            myTimeCount.start();
        }
    }

    private void stopCount(){
        if(myTimeCount != null){
            myTimeCount.cancel();
            myTimeCount = null;
        }
    }

    private class MyTimeCount extends CountDownTimer{

        private MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Bound views are set to null when bindings are cleared; tvTimer and tvGetCaptcha are
            // cleared together, so this one check guards both.
            if(tvGetCaptcha == null){
                return;
            }

            tvTimer.setVisibility(View.VISIBLE);
            tvTimer.setText(millisUntilFinished/1000 + "秒");
            tvGetCaptcha.setEnabled(false);
        }

        @Override
        public void onFinish() {

            // The field is left non-null here; the next startCount cancels and clears it through
            // stopCount.
            if(myTimeCount != null){
                myTimeCount.cancel();
            }

            if(tvGetCaptcha == null){
                return;
            }

            tvTimer.setVisibility(View.GONE);
            tvGetCaptcha.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer before teardown keeps later ticks from touching views of a destroyed
        // screen.
        stopCount();
        super.onDestroy();
    }
}
