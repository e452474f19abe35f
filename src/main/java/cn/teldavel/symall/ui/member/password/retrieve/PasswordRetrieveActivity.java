/*
 * Looks up an account by username after a locally drawn captcha is passed, then opens
 * CaptchaActivity with that account's member ID and mobile number. initDataAndEvent draws the
 * first captcha and attaches watchers that keep the next button enabled only while both fields
 * hold text. A next click checks the typed captcha against the stored code, then calls the
 * presenter. The presenter answers through showRetrieveItem. That method redraws the captcha and
 * starts CaptchaActivity under request code 10086. This screen closes once that request comes back
 * with RESULT_OK.
 */
package cn.teldavel.symall.ui.member.password.retrieve;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.member.login.quick.captcha.CaptchaActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.RandomCheckCode;
import cn.teldavel.symall.view.ClearAbleEditText;

import com.jaeger.library.StatusBarUtil;

public class PasswordRetrieveActivity extends BaseActivity<PasswordRetrievePresenter>
        implements PasswordRetrieveContract.IPasswordRetrieveView {

    ClearAbleEditText etUsername;
    ClearAbleEditText etCaptcha;
    ImageView ivRetrieveRandom;
    TextView tvNext;

    /**
     * Lowercased text of the captcha now on screen, replaced on every redraw. Input is lowercased
     * before the comparison, so shown "aB3d" is stored as "ab3d" and typed "AB3D" matches.
     */
    private String code;

    @Override
    protected PasswordRetrievePresenter getPresenter() {
        return new PasswordRetrievePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_retrieve;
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
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // Both fields start empty, so the button starts disabled; only the watchers turn it back
        // on.
        tvNext.setEnabled(false);
        // Runs before any click is possible, so code already holds a value when getRetrieveItem
        // compares against it.
        setRandomCheckCode();
        setListener();
    }

    private void setListener() {
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The changed field is read from the Editable and the other field from its view,
                // so either edit re-evaluates both. For example, username "a" with an empty
                // captcha keeps next disabled.
                boolean isEmpty = s == null || s.length() <= 0;
                String captcha = String.valueOf(etCaptcha.getText());
                tvNext.setEnabled(!isEmpty && !TextUtils.isEmpty(captcha));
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
                boolean isEmpty = s == null || s.length() <= 0;
                String username = String.valueOf(etUsername.getText());
                tvNext.setEnabled(!isEmpty && !TextUtils.isEmpty(username));
            }
        });
    }

    /**
     * Reached through the binding class's debounced listeners. Tapping the captcha image draws a
     * new code and discards the old one.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_retrieve_random:
                setRandomCheckCode();
                break;
            case R.id.tv_next:
                getRetrieveItem();
                break;
        }
    }

    private void getRetrieveItem() {
        String username = String.valueOf(etUsername.getText());
        String captcha = String.valueOf(etCaptcha.getText());
        // Repeats the button's enable rule as a guard and moves focus to the first empty field.
        if (TextUtils.isEmpty(username)) {
            MyUtil.showToast(R.string.password_retrieve_username);
            etUsername.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            MyUtil.showToast(R.string.captcha_hint);
            etCaptcha.requestFocus();
            return;
        }

        // Only the typed side is lowercased here, because code was already lowercased when it was
        // stored.
        if (!captcha.toLowerCase().equals(code)) {
            MyUtil.showToast("请输入正确的验证码!");
            etCaptcha.requestFocus();
            return;
        }

        // With no network the request is skipped and nothing is shown; the reply arrives later in
        // showRetrieveItem.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMobile(username);
        }
    }

    /**
     * 设置系统随机验证码
     */
    private void setRandomCheckCode() {
        ivRetrieveRandom.setImageBitmap(RandomCheckCode.getInstance().createBitmap());
        // Stored in lowercase so the comparison in getRetrieveItem ignores case.
        code = RandomCheckCode.getInstance().getCode().toLowerCase();
    }

    @Override
    public void showRetrieveItem(RetrieveItem item) {
        // A null item, such as one parsed from a missing "item" entry, leaves the screen
        // unchanged.
        if (item == null) {
            return;
        }
        // Clearing the captcha field also disables next through its watcher, and the redraw makes
        // the old code invalid if the user comes back.
        etCaptcha.setText(null);
        setRandomCheckCode();
        goCaptcha(item);
    }

    /**
     * Both values are sent as string extras through String.valueOf, along with verifyType "1".
     */
    private void goCaptcha(RetrieveItem item) {
        String memberId = String.valueOf(item.getMemberId());
        String mobile = String.valueOf(item.getMobile());
        Intent intent = new Intent(mContext, CaptchaActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("mobile", mobile);
        intent.putExtra("verifyType", "1");                                                         //手机验证码类型：1为密码找回
        startActivityForResult(intent, 10086);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for the request started in goCaptcha closes this screen; any other
        // result leaves the user here.
        if (resultCode == RESULT_OK && 10086 == requestCode) {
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
        // Only dismisses the loading dialog; msg is not used.
        MyUtil.clearLoadDialog();
    }
}
