/*
 * Screen where the member enters a card number and a captcha to bind a card. Requesting a captcha
 * goes through the presenter, and on success a two-minute countdown disables the request button.
 * That countdown is cancelled on pause and rebuilt from a stored end time on resume, so it keeps
 * real time while the screen is hidden. Submitting reads the phone from stored member info and
 * asks the presenter to bind; success, like the back button, returns RESULT_OK and closes the
 * screen.
 */
package cn.teldavel.symall.ui.group_member.frg.card.bind;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.group_member.GroupMemberActivity;
import cn.teldavel.symall.ui.mine.main.entity.MemberInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.view.ClearAbleEditText;

public class BindCardActivity extends BaseActivity<BindCardPresenter> implements BindCardContract.IBindCardView {
    /**
     * These are the accepted values of the "type" extra; they only choose the title text.
     */
    public static final String TYPE_ADD = "add";
    public static final String TYPE_BIND = "bind";
    TextView tvTitle;
    ClearAbleEditText etCardNo;
    ClearAbleEditText etCaptcha;
    TextView tvGetCaptcha;
    TextView tvEnsure;

    /**
     * A non-null value means a countdown was started and has not yet been settled by onResume;
     * onPause cancels it but keeps the reference.
     */
    private MyTimeCount myTimeCount;
    /**
     * This is the absolute elapsedRealtime at which the countdown ends, so the remaining time can
     * be recomputed after a pause.
     */
    private long countEndTime;

    @Override
    protected BindCardPresenter getPresenter() {
        return new BindCardPresenter(mContext,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // A missing or unknown type leaves whatever title the layout already shows.
        if (getIntent() != null){
            String type = getIntent().getStringExtra("type");
            if (TYPE_ADD.equals(type)){
//                卡包-添加
                tvTitle.setText(R.string.bind_card_add);
            }else if (TYPE_BIND.equals(type)){
//                绑定卡
                tvTitle.setText(R.string.bind_card_title);
            }
        }
        // The confirm button starts disabled; the two watchers below enable it only once both
        // fields hold text.
        tvEnsure.setEnabled(false);
        setListener();
    }

    private void setListener() {
        etCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher combines its own field's new text with the other field's current
                // text, so the button enables no matter which field is filled last.
                boolean hasNo = s != null && s.length() > 0;
                String strCaptcha = String.valueOf(etCaptcha.getText());
                tvEnsure.setEnabled(hasNo && !TextUtils.isEmpty(strCaptcha));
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
                boolean hasCaptcha = s != null && s.length() > 0;
                String strCardNo = String.valueOf(etCardNo.getText());
                tvEnsure.setEnabled(hasCaptcha && !TextUtils.isEmpty(strCardNo));
            }

        });

    }

    /**
     * This is reached through the click listeners set up by the view binding class.
     */
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                // Back reports RESULT_OK just as a successful bind does.
                setResult();
                finish();
                break;
            case R.id.tv_get_captcha:
//              获取验证码
                getCaptcha();
                break;
            case R.id.tv_ensure:
//                提交
                bindCard();
                break;
        }
    }

    private void getCaptcha() {
        String cardNo = String.valueOf(etCardNo.getText());
        if (TextUtils.isEmpty(cardNo)) {
            MyUtil.showToast(R.string.card_account_hint);
            etCardNo.requestFocus();
        } else {
            // Without network, no request is sent from here.
            if (NetWorkUtil.isNetworkAvailable(mContext)){
                mPresenter.getCaptcha(cardNo);
            }
        }
    }

    @Override
    public void getCaptchaSuccessful() {
        // The end time is recorded before the timer starts, so onResume can work out the time
        // left, 120000 ms after this moment.
        countEndTime = SystemClock.elapsedRealtime() + 2*60*1000;
        // The countdown lasts 2*60*1000 = 120000 ms and ticks every 1000 ms.
        myTimeCount = new MyTimeCount(2*60*1000,1000);
        myTimeCount.start();

    }

    private void bindCard() {
        String cardNo = String.valueOf(etCardNo.getText());
        String captcha = String.valueOf(etCaptcha.getText());
        if (TextUtils.isEmpty(cardNo)) {
            etCardNo.requestFocus();
            MyUtil.showToast(R.string.card_account_hint);
        } else if (TextUtils.isEmpty(captcha)) {
            etCaptcha.requestFocus();
            MyUtil.showToast(R.string.captcha_hint);
        } else {
            // The phone stays null when there is no stored member info or it does not parse, and
            // the request is still sent with it.
            String phone = null;
            String memberInfoStr = SharedPreferencesUtil.getString("memberInfo");
            if (!TextUtils.isEmpty(memberInfoStr)) {
                MemberInfo memberInfo = FastJsonUtil.toBean(memberInfoStr, MemberInfo.class);
                if (memberInfo != null) {
                    phone = memberInfo.getMobile();
                }
            }

            if (NetWorkUtil.isNetworkAvailable(mContext)){
                mPresenter.bindCard(cardNo,phone,captcha);
            }
        }
    }

    @Override
    public void bindCardSuccess() {
        setResult();
    }

    private void setResult(){
        // The result intent names GroupMemberActivity; the caller only learns that a bind may have
        // happened.
        setResult(RESULT_OK,new Intent(mContext,GroupMemberActivity.class));
        finish();
    }

    private class MyTimeCount extends CountDownTimer {
        private MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCaptcha.setEnabled(false);
            // For example, 95400 ms remaining shows "95s", because integer division drops the
            // fraction.
            tvGetCaptcha.setText((millisUntilFinished / 1000)+"s");
        }

        @Override
        public void onFinish() {
            // onFinish is also called directly from onResume, not only by the timer.
            if (myTimeCount != null){
                myTimeCount.cancel();
            }
            // This guards against the views having already been cleared by unbinding.
            if (tvGetCaptcha == null) return;
            tvGetCaptcha.setEnabled(true);
            tvGetCaptcha.setText(R.string.get_check_code);
        }
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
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
        // Empty messages are dropped instead of showing a blank toast.
        if (TextUtils.isEmpty(msg)) return;
        MyUtil.showToast(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops the ticks while the screen is hidden; countEndTime keeps the deadline.
        if (myTimeCount != null){
            myTimeCount.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myTimeCount != null){
            // For example, if the screen pauses 80 s into the 120 s window and resumes 20 s later,
            // remaining is 20000, so a new 20 s timer starts. At zero or below, the button is
            // restored and the reference cleared, so later resumes do nothing.
            long remaining = countEndTime - SystemClock.elapsedRealtime();
            if (remaining > 0){
                myTimeCount = new MyTimeCount(remaining,1000);
                myTimeCount.start();
            }else {
                myTimeCount.onFinish();
                myTimeCount = null;
            }
        }
    }
}
