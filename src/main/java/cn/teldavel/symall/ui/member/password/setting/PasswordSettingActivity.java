/*
 * Lets the user set a new password for a member. Setup and the ending depend on the "flag" extra.
 * initDataAndEvent takes memberId from a serialized LoginMemberItem in the register flow, and from
 * a "memberId" string extra in the others, then adjusts the hint and button text. A button click
 * validates the fields, hashes both entries with MyUtil.stringToMd5 and calls the presenter. The
 * presenter calls setPasswordSuccess on success. Register then stores the login data and
 * broadcasts a login event; mobile and retrieve return RESULT_OK to the caller; third-party
 * updates the cached member.
 */
package cn.teldavel.symall.ui.member.password.setting;

import android.content.Intent;
import android.os.Bundle;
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
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.view.ClearAbleEditText;

import com.jaeger.library.StatusBarUtil;

public class PasswordSettingActivity extends BaseActivity<PasswordSettingPresenter>
        implements PasswordSettingContract.IPasswordSettingView {

    TextView tvMobileHint;
    ClearAbleEditText etSetPassword;
    ClearAbleEditText etEnsurePassword;
    TextView tvLogin;

    /**
     * Values the "flag" extra is compared against. An absent or unknown flag leaves the layout's
     * default hint and button text, and on success the screen simply finishes.
     */
    public static final String flag_register = "register";
    public static final String flag_set_by_mobile = "set_by_mobile";
    public static final String flag_set_by_third = "set_by_third";
    public static final String flag_retrieve = "retrieve";

    /**
     * Stays null if neither the item nor the extra supplies it, and is passed to the presenter as
     * it is.
     */
    private String memberId;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Set only in the register flow; saveLoginMemberItem later stores it after success.
     */
    private LoginMemberItem loginMemberItem;
    private String flag;

    @Override
    protected PasswordSettingPresenter getPresenter() {
        return new PasswordSettingPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_setting;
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

        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();

        // Disabled until the watchers see text in both password fields.
        tvLogin.setEnabled(false);
        setListener();

        if (getIntent() != null) {
            if (getIntent().hasExtra("flag")) {
                flag = getIntent().getStringExtra("flag");
            }

            if (flag_register.equals(flag)) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null && bundle.containsKey("item")) {
                    // The register caller puts the whole member object into the extras as a
                    // Serializable under "item".
                    loginMemberItem = (LoginMemberItem) bundle.getSerializable("item");
                    if (loginMemberItem != null) {
                        memberId = String.valueOf(loginMemberItem.getMemberId());
                    }
                }
            } else {
                // Every flag other than register, including none, reads the ID as a plain string
                // extra.
                if (getIntent().hasExtra("memberId")) {
                    memberId = getIntent().getStringExtra("memberId");
                }
                if (flag_set_by_mobile.equals(flag) || flag_retrieve.equals(flag)) { // 手机 或者 找回密码 获取
                    tvMobileHint.setVisibility(View.VISIBLE);
                } else if (flag_set_by_third.equals(flag)) {
                    // The third-party flow hides the mobile hint and relabels the button.
                    tvMobileHint.setVisibility(View.GONE);
                    tvLogin.setText("确认");
                }
            }
        }
    }

    private void setListener() {
        etSetPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same cross-field rule as the other watcher: the changed field comes from the
                // Editable and the other from its view, so the button tracks both.
                boolean isEmpty = s == null || s.length() <= 0;
                String ensurePassword = String.valueOf(etEnsurePassword.getText());
                tvLogin.setEnabled(!isEmpty && !TextUtils.isEmpty(ensurePassword));
            }
        });
        etEnsurePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = s == null || s.length() <= 0;
                String setPassword = String.valueOf(etSetPassword.getText());
                tvLogin.setEnabled(!isEmpty && !TextUtils.isEmpty(setPassword));
            }
        });
    }

    /**
     * Receives the debounced clicks attached by the binding class for the back icon and the login
     * button.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                setPassword();
                break;
        }
    }

    /**
     * 设置密码
     */
    private void setPassword() {
        String setPassword = String.valueOf(etSetPassword.getText());
        String ensurePassword = String.valueOf(etEnsurePassword.getText());
        if (TextUtils.isEmpty(setPassword)) {
            MyUtil.showToast(R.string.password_hint);
            etSetPassword.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(ensurePassword)) {
            MyUtil.showToast(R.string.ensure_password_hint);
            etEnsurePassword.requestFocus();
            return;
        }
        // The length check uses only the first field and counts characters. For example, "abc12"
        // has 5 and is rejected, while 6 to 20 passes.
        if (setPassword.length() < 6 || setPassword.length() > 20) {
            MyUtil.showToast("密码长度为6-20位数字或字母");
            etSetPassword.requestFocus();
            return;
        }
        // Both entries are replaced by their MD5 digests, so the presenter and server receive
        // hashes rather than the typed text.
        setPassword = MyUtil.stringToMd5(setPassword);
        ensurePassword = MyUtil.stringToMd5(ensurePassword);
        mPresenter.setPassword(memberId, setPassword, ensurePassword);
    }

    @Override
    public void setPasswordSuccess() {
        // The success path is chosen by the same flag read in initDataAndEvent.
        if (flag_register.equals(flag)) {
            saveLoginMemberItem(loginMemberItem);
            sendBroadcast();
        } else if (flag_set_by_mobile.equals(flag) || flag_retrieve.equals(flag)) {
            // The result is set before finish so the caller's onActivityResult sees RESULT_OK.
            setResult(RESULT_OK);
        } else if (flag_set_by_third.equals(flag)) {
            // In the third-party flow the cached member gets setMobile false and is written back
            // under "loginMember".
            LoginMemberItem memberItem = CoreApplication.getLoginMemberInfo();
            memberItem.setSetMobile(false);
            mSharedPreferencesUtil.setObjectToShare(mContext, memberItem, "loginMember");
        }
        // Every branch, and an unmatched flag, ends by closing the screen.
        finish();
    }

    private void saveLoginMemberItem(LoginMemberItem item) {
        if (item == null) {
            return;
        }
        // The whole object is stored under "loginMember", and memberId, token, groupId, imUserId
        // and salesAccountId are also stored under their own keys.
        mSharedPreferencesUtil.setObjectToShare(mContext, item, "loginMember");
        mSharedPreferencesUtil.put("memberId", String.valueOf(item.getMemberId()));
        mSharedPreferencesUtil.put("token", item.getToken());
        mSharedPreferencesUtil.put("groupId", item.getGroupId());
        mSharedPreferencesUtil.put("imUserId", item.getImUserId());
        mSharedPreferencesUtil.put("salesAccountId",item.getSalesAccountId());
    }

    private void sendBroadcast() {
        // In-app listeners get "login" first, then a broadcast is sent that setPackage limits to
        // this app's package.
        ListenerManager.getInstance().sendBroadCast("login");
        Intent intent = new Intent();
        intent.setAction("android.appwidget.action.APPWIDGET_LOGIN_ON");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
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
