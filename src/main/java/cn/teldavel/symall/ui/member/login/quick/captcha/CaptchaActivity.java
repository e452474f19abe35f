/*
 * Drives the SMS-code screen for two flows picked by the verifyType extra: "3" logs in with the
 * code, and "1" checks the code and then moves on to setting a password. Requests go through
 * CaptchaPresenter, which calls back getCaptchaSuccess, loginSuccess or checkCaptchaSuccess on
 * success. The time of the last code sent is stored per flow, and showCaptchaStatus rebuilds the
 * 120-second resend countdown from it whenever the screen comes back. Login ends in loginFinally,
 * either directly or after PasswordSettingActivity returns RESULT_OK; it saves the member data,
 * broadcasts the login and closes with RESULT_OK.
 */
package cn.teldavel.symall.ui.member.login.quick.captcha;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.member.password.setting.PasswordSettingActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.view.ClearAbleEditText;

import com.jaeger.library.StatusBarUtil;

/**
 *
 * Description:
 * 验证码
 *
 */
public class CaptchaActivity extends BaseActivity<CaptchaPresenter> implements CaptchaContract.ICaptchaView {

  /**
   * Sent with each code request, and replaced by the logged-in member's id before the password
   * screen opens.
   */
  private String memberId;
  private String mobile;
  // "3": 快捷登录, "1": 忘记密码
  private String verifyType;

  @BindView(R.id.tv_mobile_hint)
  TextView tvMobileHint;
  @BindView(R.id.et_captcha)
  ClearAbleEditText etCaptcha;
  @BindView(R.id.tv_get_captcha)
  TextView tvGetCaptcha;
  @BindView(R.id.tv_login)
  TextView tvLogin;
  @BindView(R.id.tv_next)
  TextView tvNext;

  /**
   * Latest countdown started. showCaptchaStatus and getCaptchaSuccess each replace it with a new
   * timer, and onStop cancels whichever is current.
   */
  private MyTimeCount myTimeCount;
  /**
   * True while a countdown runs. It is read right after showCaptchaStatus so that no code is
   * requested automatically while the previous one is still inside its 120-second window.
   */
  private boolean isCounting;
  /**
   * Set only by loginSuccess. It stays null on the forgot-password path, so saveLoginMemberItem
   * then stores nothing.
   */
  private LoginMemberItem loginMemberItem;
  private SharedPreferencesUtil mSharedPreferencesUtil;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_captcha;
  }

  @Override
  protected CaptchaPresenter getPresenter() {
    return new CaptchaPresenter(mContext, this);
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
    if (getIntent() != null) {
      if (getIntent().hasExtra("memberId")) {
        memberId = getIntent().getStringExtra("memberId");
      }
      if (getIntent().hasExtra("mobile")) {
        mobile = getIntent().getStringExtra("mobile");
        // Only a masked form of the number, from StringUtil.hideMobilePart, is shown.
        String mobileHint = "您将通过+86 " + StringUtil.hideMobilePart(mobile) + "接收短信验证码";
        tvMobileHint.setText(mobileHint);
      }
      if (getIntent().hasExtra("verifyType")) {
        verifyType = getIntent().getStringExtra("verifyType");
        // Must run before the isCounting check below, because showCaptchaStatus is what sets
        // isCounting.
        showCaptchaStatus();
        if (!isCounting) {
          getCaptcha();
        }
        // Only one action button is shown: login for "3", next for "1". With any other value
        // neither appears.
        if ("3".equals(verifyType)) {
          tvLogin.setVisibility(View.VISIBLE);
        } else if ("1".equals(verifyType)) {
          tvNext.setVisibility(View.VISIBLE);
        }
      }
    }
    // Both buttons start disabled, and the text watcher enables them once the code field has text.
    tvNext.setEnabled(false);
    tvLogin.setEnabled(false);
    setListener();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Rebuilds the countdown from the stored send time, because onStop cancels the running timer
    // when the screen is left.
    showCaptchaStatus();
  }

  /**
   * Compares now with the last send time stored for the current flow. If more than 120000 ms have
   * passed, the resend button is enabled; otherwise a timer runs for the rest of the window.
   * Example: a diff of 30000 gives validDiff -90000, so a 90-second countdown starts. A diff of
   * exactly 120000 gives zero and takes the timer branch.
   */
  private void showCaptchaStatus() {
    long now = System.currentTimeMillis();
    long millis = 0;
    if ("3".equals(verifyType)) {
      millis = cn.teldavel.symall.utils.SharedPreferencesUtil.getLong("lastQuickTime");
    } else if ("1".equals(verifyType)) {
      millis = cn.teldavel.symall.utils.SharedPreferencesUtil.getLong("lastForgetTime");
    }
    // 相隔毫秒数
    long diff = DateUtil.calculateMillisecond(millis, now);
    long validDiff = diff - 120000;
    if (validDiff > 0) {
      tvGetCaptcha.setText(R.string.get_sms);
      tvGetCaptcha.setEnabled(true);
      isCounting = false;
    } else {
      myTimeCount = new MyTimeCount(Math.abs(validDiff), 1000);
      myTimeCount.start();
      isCounting = true;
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
        boolean disable = false;
        if (s == null || s.length() <= 0) {
          disable = true;
        }
        tvNext.setEnabled(!disable);
        tvLogin.setEnabled(!disable);
      }
    });
  }

  /**
   * With no network, nothing is sent and no message is shown here.
   */
  private void getCaptcha() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.getCaptcha(memberId, mobile, verifyType);
    }
  }

  @Override
  public void getCaptchaSuccess() {
    // Stores the send time under the same key that showCaptchaStatus reads, so the countdown
    // survives leaving and returning to the screen.
    long now = System.currentTimeMillis();
    if ("3".equals(verifyType)) {
      cn.teldavel.symall.utils.SharedPreferencesUtil.put("lastQuickTime", now);
    } else if ("1".equals(verifyType)) {
      cn.teldavel.symall.utils.SharedPreferencesUtil.put("lastForgetTime", now);
    }
    // The full 120000 ms window, counted in 1000 ms ticks, matching the limit used in
    // showCaptchaStatus.
    myTimeCount = new MyTimeCount(120000, 1000);
    myTimeCount.start();
  }

  private void login() {
    // Trimmed, so a field holding only spaces counts as empty.
    String code = etCaptcha.getText().toString().trim();
    if (TextUtils.isEmpty(code)) {
      MyUtil.showToast(R.string.captcha_hint);
      etCaptcha.requestFocus();
      return;
    }
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      String deviceId = DeviceUtil.getDeviceId(mContext);
      mPresenter.login(mobile, code, deviceId);
    }
  }

  @Override
  public void loginSuccess(LoginMemberItem item) {
    if (item == null) {
      return;
    }
    loginMemberItem = item;
    if (!item.isSetPassword()) {
      loginFinally();
      // 返回登录结果
      setResult(RESULT_OK);
      finish();
    } else {
      // Overwrites the id taken from the intent, so the password screen receives the id returned
      // by the server.
      memberId = String.valueOf(item.getMemberId());
      goSetPassword("set_by_mobile");
    }
  }

  private void loginFinally() {
    // 保存登录相关信息
    saveLoginMemberItem(loginMemberItem);
    sendBroadcast();
  }

  /**
   * Notifies in-app listeners through ListenerManager, then sends a system broadcast whose custom
   * action is limited by setPackage to components of this app's own package.
   */
  private void sendBroadcast() {
    // 登录成功后发出广播
    ListenerManager.getInstance().sendBroadCast("login");
    // 通知小部件已登录
    Intent intent = new Intent();
    intent.setAction("android.appwidget.action.APPWIDGET_LOGIN_ON");
    intent.setPackage(getPackageName());
    sendBroadcast(intent);
  }

  private void checkCaptcha() {
    String code = etCaptcha.getText().toString().trim();
    if (TextUtils.isEmpty(code)) {
      MyUtil.showToast(R.string.captcha_hint);
      etCaptcha.requestFocus();
      return;
    }
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.checkCaptcha(memberId, mobile, code);
    }
  }

  @Override
  public void checkCaptchaSuccess() {
    goSetPassword("retrieve");
  }

  /**
   * Request code 10001 is the one onActivityResult checks. The flag tells PasswordSettingActivity
   * which path started it.
   */
  private void goSetPassword(String flag) {
    Intent intent = new Intent(mContext, PasswordSettingActivity.class);
    intent.putExtra("flag", flag);
    intent.putExtra("memberId", memberId);
    startActivityForResult(intent, 10001);
  }

  /**
   * Keeps the whole item under loginMember, plus separate keys for the id, token and other fields.
   * The id is stored as a string.
   */
  private void saveLoginMemberItem(LoginMemberItem item) {
    if (item == null) {
      return;
    }
    mSharedPreferencesUtil.setObjectToShare(mContext, item, "loginMember");
    mSharedPreferencesUtil.put("memberId", String.valueOf(item.getMemberId()));
    mSharedPreferencesUtil.put("token", item.getToken());
    mSharedPreferencesUtil.put("groupId", item.getGroupId());
    mSharedPreferencesUtil.put("imUserId", item.getImUserId());
    mSharedPreferencesUtil.put("salesAccountId", item.getSalesAccountId());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && 10001 == requestCode) {
      loginFinally();
      // 返回登录结果
      setResult(RESULT_OK);
      finish();
    }
  }

  @OnClick({R.id.iv_back, R.id.tv_get_captcha, R.id.tv_login, R.id.tv_next})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_get_captcha:
        getCaptcha();
        break;
      case R.id.tv_login:
        login();
        break;
      case R.id.tv_next:
        checkCaptcha();
        break;
      default:
        break;
    }
  }

  /**
   * Updates the resend button once per second, reading and writing the activity's isCounting and
   * button fields.
   */
  private class MyTimeCount extends CountDownTimer {

    private MyTimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // The bound views become null once the binding's unbind() clears them, so a late tick must
      // not touch them.
      if (tvGetCaptcha == null) {
        return;
      }
      // Integer division shows whole seconds; for example, 89500 ms left shows "89s".
      tvGetCaptcha.setText(millisUntilFinished / 1000 + "s");
      tvGetCaptcha.setEnabled(false);
      isCounting = true;
    }

    @Override
    public void onFinish() {
      isCounting = false;
      // Cancels the current myTimeCount, which may be a newer timer than this one.
      if (myTimeCount != null) {
        myTimeCount.cancel();
      }
      if (tvGetCaptcha == null) {
        return;
      }
      tvGetCaptcha.setText(R.string.get_sms);
      tvGetCaptcha.setEnabled(true);
    }
  }

  @Override
  protected void onStop() {
    // Cancelling here stops ticks while the screen is not visible. onResume then starts a fresh
    // timer from the stored time.
    super.onStop();
    // 销毁倒计时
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
    // Errors only dismiss the loading dialog; msg is not displayed here.
    MyUtil.clearLoadDialog();
  }
}
