/*
 * Binds or changes a member's phone number with an SMS captcha, in one of three modes chosen by
 * the flag extra: binding for an existing member, binding after a third-party sign-in, or changing
 * the number. The activity validates input and hands requests to the presenter. Results come back
 * through the view-contract callbacks, which start the captcha countdown, show a confirmation
 * dialog or finish with the number. The time of the last successful captcha request is kept in
 * shared preferences, so the 120-second resend lock survives leaving the screen. onStop cancels
 * the timer and onResume rebuilds it from that stored time.
 */
package cn.teldavel.symall.ui.member.info.bind_mobile;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.view.SyCommonDialog;

public class BindMobileActivity extends BaseActivity<BindMobilePresenter> implements BindMobileContract.IBindMobileView {
    /**
     * Preference key for the epoch-millisecond time of the last successful captcha request; it is
     * read on every resume.
     */
    private static final String captcha_bind_mobile_time = "bind_mobile_time";

    ClearAbleEditText etMobile;
    ClearAbleEditText etCaptcha;
    TextView tvGetCaptcha;
    TextView tvAction;
    TextView tvPrivacyPolicy;
    TextView tvOperateMobile;

    /**
     * 参数:
     * memberId:会员id
     * memberType:渠道
     * flag:bind_old=绑定手机号;bind_third=第三方绑定手机号后登录;modify=修改手机号
     */
    public static final String param_memberId = "memberId";
    public static final String param_memberType = "memberType";
    public static final String param_flag = "flag";
    /**
     * A value other than the three flags leaves the layout's default texts. After validation, the
     * captcha and action buttons then send nothing.
     */
    private String flag;
    public static final String flag_bind_old = "bind_old";
    public static final String flag_bind_third = "bind_third";
    public static final String flag_modify = "modify";
    private String memberId;
    private String memberType;
    /**
     * Set by bindMobile() from the trimmed field and echoed back in the result intent, so it holds
     * the number that was actually submitted.
     */
    private String mobile;
    private MyTimeCount myTimeCount;
    private SharedPreferencesUtil mSharedPreferencesUtil;

    @Override
    protected BindMobilePresenter getPresenter() {
        return new BindMobilePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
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
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        // Stays disabled until the text watchers see non-empty mobile and captcha text.
        tvAction.setEnabled(false);
        memberId = getIntent().getStringExtra(param_memberId);
        memberType = getIntent().getStringExtra(param_memberType);
        flag = getIntent().getStringExtra(param_flag);
        if (flag_bind_old.equals(flag)) {
            tvOperateMobile.setText("绑定手机号码");
            tvPrivacyPolicy.setVisibility(View.GONE);
            tvAction.setText(R.string.bind_now);
        }
        if (flag_bind_third.equals(flag)) {
            tvOperateMobile.setText("绑定手机号码");
            tvPrivacyPolicy.setVisibility(View.VISIBLE);
            tvPrivacyPolicy.setText("绑定手机号码后,才能完成登录!");
            tvAction.setText(R.string.bind_now);
        }
        if (flag_modify.equals(flag)) {
            tvOperateMobile.setText("修改手机号码");
            tvPrivacyPolicy.setVisibility(View.GONE);
            tvAction.setText(R.string.modify_now);
        }
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCaptchaStatus();
    }

    /**
     * 重新加载页面,验证码的显示状态
     */
    private void showCaptchaStatus() {
        long current = System.currentTimeMillis();
        long bindTime = mSharedPreferencesUtil.getLong(captcha_bind_mobile_time);
        // diff is the elapsed value minus the 120-second lock. If calculateMillisecond gives
        // 30000, diff is -90000 and a 90-second countdown starts. If it gives 150000, diff is
        // 30000 and the button is enabled at once.
        long diff = DateUtil.calculateMillisecond(bindTime, current) - 120000L;
        if (diff > 0) {
            tvGetCaptcha.setText(R.string.get_sms);
            tvGetCaptcha.setEnabled(true);
        } else {
            // Math.abs turns the negative remainder into the time left; a diff of exactly zero
            // lands here and starts a zero-length timer.
            myTimeCount = new MyTimeCount(Math.abs(diff), 1000);
            myTimeCount.start();
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher checks its own text plus the other field, so the action button is
                // enabled only when both are non-empty. Whitespace counts as content here;
                // trimming happens on submit.
                boolean isMobileEmpty = (s == null || s.length() <= 0);
                String captcha = String.valueOf(etCaptcha.getText());
                tvAction.setEnabled(isMobileEmpty || TextUtils.isEmpty(captcha) ? false : true);
            }
        });
        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isCaptchaEmpty = (s == null || s.length() <= 0);
                String mobile = String.valueOf(etMobile.getText());
                tvAction.setEnabled(isCaptchaEmpty || TextUtils.isEmpty(mobile) ? false : true);
            }
        });
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_captcha:
                getCaptchaMix();
                break;
            case R.id.tv_action:
                bindMobile();
                break;
        }

    }

    /**
     * 获取验证码
     */
    private void getCaptchaMix() {
        String mobile = String.valueOf(etMobile.getText()).trim();
        if (TextUtils.isEmpty(mobile)) {
            MyUtil.showToast(getString(R.string.mobile_hint));
            etMobile.requestFocus();
            return;
        }
        if (!StringUtil.isMobile(mobile)) {
            MyUtil.showToast(getString(R.string.correct_mobile_hint));
            etMobile.requestFocus();
            return;
        }
        // A third-party binding first asks the server about the number. The captcha is sent only
        // after the user confirms the returned message in showDialog.
        if (flag_bind_old.equals(flag) || flag_modify.equals(flag)) {
            //绑定手机号码
            getCaptcha(mobile);
        } else if (flag_bind_third.equals(flag)) {
            //绑定手机号码检查
            bindMobileCheck(mobile);
        }
    }

    /**
     * 获取验证码
     */
    private void getCaptcha(String mobile) {
        // With no network this returns without a request or a toast from this class.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        String bizType = null;
        // bind_old and modify share one business type; bind_third uses another.
        if (flag_bind_old.equals(flag) || flag_modify.equals(flag)) {
            //绑定
            bizType = "4";
        } else if (flag_bind_third.equals(flag)) {
            //第三方绑定
            bizType = "14";
        }
        mPresenter.getCaptcha(memberId, mobile, bizType);
    }

    @Override
    public void getCaptchaSuccess() {
        long current = System.currentTimeMillis();
        // Storing the send time before starting the timer lets showCaptchaStatus resume the same
        // 120-second lock after a stop and resume.
        mSharedPreferencesUtil.put(captcha_bind_mobile_time, current);
        myTimeCount = new MyTimeCount(120000L, 1000);
        myTimeCount.start();
    }

    /**
     * 绑定手机号状态检查
     */
    private void bindMobileCheck(String mobile) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        mPresenter.bindMobileCheck(memberId, mobile);
    }

    @Override
    public void showCheckResult(String result, String mobile) {
        showDialog(result, mobile);
    }

    /**
     * 弹出Dialog
     */
    private void showDialog(String content, String mobile) {
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent(content);
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确定", (dialog, which) -> {
            getCaptcha(mobile);
            dialog.dismiss();
        });
        Dialog commonDialog = builder.create();
        // Touching outside does not dismiss it, so the user must choose; only the positive button
        // sends the captcha.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }

    /**
     * 绑定手机号码
     */
    private void bindMobile() {
        // Written to the field rather than a local because bindMobileSuccess reads it later to
        // return the number.
        mobile = String.valueOf(etMobile.getText()).trim();
        String captcha = String.valueOf(etCaptcha.getText()).trim();

        if (TextUtils.isEmpty(mobile)) {
            MyUtil.showToast(R.string.mobile_hint);
            etMobile.requestFocus();
            return;
        }
        if (!StringUtil.isMobile(mobile)) {
            MyUtil.showToast(R.string.correct_mobile_hint);
            etMobile.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            MyUtil.showToast(R.string.captcha_hint);
            etCaptcha.requestFocus();
            return;
        }
        if (flag_bind_old.equals(flag) || flag_modify.equals(flag)) {
            //绑定手机号码
            bindMobile(mobile, captcha);
        } else if (flag_bind_third.equals(flag)) {
            //绑定手机号码,完成登录
            bindMobileThird(mobile, captcha);
        }
    }

    /**
     * 老会员绑定手机号码或者修改手机号
     */
    private void bindMobile(String mobile, String code) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        mPresenter.bindMobile(memberId, mobile, code);
    }

    @Override
    public void bindMobileSuccess(LoginMemberItem loginMemberItem) {
        // A member who is not logged in yet is logged in here by persisting the returned item and
        // broadcasting login. An already logged-in member only gets the result.
        if (!CoreApplication.isLogin()) {
            saveLoginMemberItem(loginMemberItem);
            sendBroadcast();
        }
        Intent data = new Intent(mContext, ActivityUtil.getLastActivity());
        data.putExtra("mobile", mobile);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 第三方绑定手机登录
     *
     * @param mobile  :手机号
     * @param captcha :验证码
     */
    private void bindMobileThird(String mobile, String captcha) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        mPresenter.bindMobileThird(memberId, mobile, captcha, true, memberType);
    }

    /**
     * 保存登录用户的信息
     */
    private void saveLoginMemberItem(LoginMemberItem loginMemberItem) {
        if (loginMemberItem == null) {
            return;
        }
        // The login check is repeated, so this stays a no-op for a logged-in member even when
        // called on its own.
        if (!CoreApplication.isLogin()) {
            // The whole item is stored under loginMember, and the id, token and other values are
            // stored separately; memberId is converted to a string first.
            mSharedPreferencesUtil.setObjectToShare(mContext, loginMemberItem, "loginMember");
            mSharedPreferencesUtil.put("memberId", String.valueOf(loginMemberItem.getMemberId()));
            mSharedPreferencesUtil.put("token", loginMemberItem.getToken());
            mSharedPreferencesUtil.put("groupId", loginMemberItem.getGroupId());
            mSharedPreferencesUtil.put("imUserId", loginMemberItem.getImUserId());
            mSharedPreferencesUtil.put("salesAccountId", loginMemberItem.getSalesAccountId());
        }
    }

    /**
     * 发送广播
     */
    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast("login");
    }

    private class MyTimeCount extends CountDownTimer {
        private MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//第一个参数是总时间,第二个参数是间隔时间
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetCaptcha != null) {
                // Integer division floors the remaining time, so 119999 ms shows 119s. The button
                // stays disabled so no second captcha can be requested.
                tvGetCaptcha.setText((millisUntilFinished / 1000) + "s");
                tvGetCaptcha.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if (myTimeCount != null) {
                myTimeCount.cancel();
            }
            if (tvGetCaptcha == null) {
                return;
            }
            // Re-enabling the button here ends the resend lock.
            tvGetCaptcha.setText(R.string.get_sms);
            tvGetCaptcha.setEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The timer is stopped while the screen is hidden; onResume restarts it from the stored
        // send time, so no seconds are lost.
        if (myTimeCount != null) {
            myTimeCount.cancel();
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
        MyUtil.clearLoadDialog();
    }
}
