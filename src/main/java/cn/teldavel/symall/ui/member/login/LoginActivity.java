/*
 * Runs the member sign-in screen, with account and password login, phone quick login, and
 * third-party login through WeChat, QQ and a web-based heart-member page. Each route collects an
 * identifier and profile data and hands them to the presenter's login or thirdLogin, which answers
 * through loginSuccess or thirdLoginSuccessful. On success the member either has to bind a mobile
 * number, which is checked again in onActivityResult, or is cached in shared preferences,
 * announced with a "login" broadcast and registered for push, whose callbacks close the screen.
 * memberType holds the route of the most recent thirdLogin call so that the bind-mobile screen
 * receives it.
 */
package cn.teldavel.symall.ui.member.login;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.group_member.day_sign_1.DaySign1Activity;
import cn.teldavel.symall.ui.jml.JmlHtmlActivity;
import cn.teldavel.symall.ui.jml.JmlUtil;
import cn.teldavel.symall.ui.member.info.bind_mobile.BindMobileActivity;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.member.login.quick.QuickLoginActivity;
import cn.teldavel.symall.ui.member.password.retrieve.PasswordRetrieveActivity;
import cn.teldavel.symall.ui.member.register.RegisterActivity;
import cn.teldavel.symall.ui.member.register.UserAgreementActivity;
import cn.teldavel.symall.ui.mine.setting.privacy_policy.PrivacyPolicyActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SignUtil;
import cn.teldavel.symall.utils.qq_util.QQUtil;
import cn.teldavel.symall.utils.wx_util.WxUserInfo;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.view.ClearAbleEditText;

import com.jaeger.library.StatusBarUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简介: 会员登录页面.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.ILoginView {
    private static final String TAG = "LoginActivity";
    /**
     * Intent extra key read in initDataAndEvent; of its values, only "MemberPointAppWidget"
     * changes behaviour, in goBackAppWidget.
     */
    public static final String FLAG_FROM = "flag_from";
    private static final String JML_LOGIN_URL = "http://member.heart.example/otherlogin.php";
    /**
     * Third-party route codes; the thirdLogin calls below pass the matching literals "4", "1" and
     * "3" rather than these constants.
     */
    public static final String LOGIN_TYPE_HEART = "4";
    public static final String LOGIN_TYPE_QQ = "1";
    public static final String LOGIN_TYPE_WX = "3";

    @BindView(R.id.etUsername) ClearAbleEditText etUsername;
    @BindView(R.id.etPassword) ClearAbleEditText etPassword;
    @BindView(R.id.cbAgree) CheckBox cbAgree;
    @BindView(R.id.cbVisible) CheckBox cbVisible;
    @BindView(R.id.tv_privacy_policy) TextView tvPrivacyPolicy;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * The lengths of these two strings set where the clickable spans end, so they must match the
     * bracketed titles in the tv_privacy_policy text character for character.
     */
    private final String privacyPolicy = "《隐私政策》";
    private final String userAgreement = "《用户协议》";
    private LoginPresenter loginPresenter;
    /**
     * memberType is set just before each thirdLogin call and read by goSetMobileThird. The outer
     * QQ callback writes openId, and the nested user-info callback reads it.
     */
    private String memberType, openId, permissionFlag;
    private String flag_from;
    /**
     * Request codes checked in onActivityResult; a RESULT_OK answer to either one closes this
     * screen.
     */
    public static final int REQUEST_SET_PASSWORD = 20001;//设置密码的请求码
    public static final int REQUEST_BIND_MOBILE = 20002;//会员登录时,绑定手机号的请求码
    /**
     * The heart-member web page returns its redirect URL under this code, as the "heartLoginUrl"
     * extra.
     */
    private static final int REQUEST_HEART_LOGIN = 4;

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override protected void initDataAndEvent() {
        super.initDataAndEvent();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        // flag_from stays null when the extra is absent, and goBackAppWidget then returns early.
        if (getIntent() != null && getIntent().hasExtra(FLAG_FROM)) {
            flag_from = getIntent().getStringExtra(FLAG_FROM);
        }
        setPrivacyPolicyText();
        setListener();
    }

    @Override protected LoginPresenter getPresenter() {
        // The presenter is also kept in loginPresenter. Password login calls through this field,
        // while third-party login and push registration go through mPresenter.
        loginPresenter = new LoginPresenter(mContext, this);
        return loginPresenter;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * WeChat authorization results come back here as an int "code" extra. A missing code reads as
     * -1 and reaches the default branch, which does nothing.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("code")) {
            int code = intent.getIntExtra("code", -1);
            // 微信授权结果: 0 成功, -2 用户取消, -4 拒绝授权
            switch (code) {
                case BaseResp.ErrCode.ERR_OK:
                    // Only a successful authorization goes on, and wxLogin depends on user info
                    // already cached under "wxUserInfo".
                    wxLogin();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    MyUtil.showToast(R.string.wx_authorize_cancel);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    MyUtil.showToast(R.string.wx_authorize_error);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * object: 设置监听事件.
     */
    private void setListener() {
        // Switches the password field between masked and plain text.
        cbVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The visible state sets only the variation flag, without TYPE_CLASS_TEXT, while
                // the masked state combines both flags.
                etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            String pwd = String.valueOf(etPassword.getText());
            if (TextUtils.isEmpty(pwd)) {
                return;
            }
            // Changing the input type puts the cursor back at the start, so it is moved to the
            // end; an empty field is skipped because there is nothing to select.
            etPassword.setSelection(pwd.length());
        });
    }

    /**
     * object: 设置隐私政策和用户协议的文字内容.
     */
    private void setPrivacyPolicyText() {
        // The spans are placed from the first and last "《" in the layout text. For a text like
        // 同意《隐私政策》和《用户协议》, startPolicy is 2 and its span covers [2,8), and startAgreement is 9 and
        // its span covers [9,15). With one bracket both spans start at the same index; with none,
        // indexOf gives -1 and setSpan throws.
        String text = String.valueOf(tvPrivacyPolicy.getText());
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        int startPolicy = text.indexOf("《");
        int startAgreement = text.lastIndexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(mContext, PrivacyPolicyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.base_font_red));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, startPolicy, startPolicy + privacyPolicy.length(), 0);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(mContext, UserAgreementActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.base_font_red));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, startAgreement, startAgreement + userAgreement.length(), 0);
        //如果使用上面方式同时设置链接和点击事件，必须使用此方法，否则点击无效.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set as SPANNABLE so that the movement method can route taps to the
        // ClickableSpan objects.
        tvPrivacyPolicy.setText(ssb, TextView.BufferType.SPANNABLE);
        //防止点击后背景变色
        tvPrivacyPolicy.setHighlightColor(0);
    }

    /**
     * object: 设置点击事件.
     * @param view
     */
    @OnClick({R.id.iv_close, R.id.btn_quick_login, R.id.btn_wx, R.id.btn_qq, R.id.btn_aixin, R.id.btn_forget_password, R.id.btn_login_commit, R.id.tv_register, R.id.ll_username, R.id.ll_password})
    void onClick(View view) {
        // The agreement checkbox is checked only for WeChat, QQ and password login. Quick login,
        // heart-member login and registration go ahead without it.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_quick_login:
                goMobileLogin();
                break;
            case R.id.btn_wx:
                if (!cbAgree.isChecked()) {
                    MyUtil.showToast("请先阅读并同意隐私政策和用户协议!");
                    return;
                }
                sendWxRequest();
                break;
            case R.id.btn_qq:
                if (!cbAgree.isChecked()) {
                    MyUtil.showToast("请先阅读并同意隐私政策和用户协议!");
                    return;
                }
                // QQ login needs the QQ client installed, so the SDK call is skipped and a toast
                // is shown instead.
                if (!MyUtil.isQQClientAvailable(mContext)) {
                    MyUtil.showToast("您还未安装QQ,请先进行安装");
                    return;
                }
                qqLogin();
                break;
            case R.id.btn_aixin:
                heartLogin();
                break;
            case R.id.btn_forget_password:
                startActivity(new Intent(this, PasswordRetrieveActivity.class));
                break;
            case R.id.btn_login_commit:
                commonLogin();
                break;
            case R.id.tv_register:
                goRegister();
                break;
            case R.id.ll_username:
                etUsername.requestFocus();
                break;
            case R.id.ll_password:
                etPassword.requestFocus();
                break;
        }
    }

    private void goRegister() {
        // Offline, the tap does nothing further here.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, RegisterActivity.class);
            startActivity(intent);
        }
    }

    private void goMobileLogin() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent();
            intent.setClass(this, QuickLoginActivity.class);
            // Request code 10085 is checked by literal in onActivityResult, where RESULT_OK closes
            // this screen.
            startActivityForResult(intent, 10085);
        }
    }

    /**
     * object: 微信登陆，发送授权请求.
     */
    private void sendWxRequest() {
        // Only sends the request. The authorization result comes back later through onNewIntent.
        WxUtil.init(mContext).sendOauthRequest();
    }

    /**
     * object: 微信登陆，用缓存的微信用户信息进行第三方登录.
     */
    private void wxLogin() {
        // This static SharedPreferencesUtil in the utils package is a different class from
        // mSharedPreferencesUtil in util.sp. An empty or unparsable entry ends the flow with no
        // message.
        String wxUserInfoJson = cn.teldavel.symall.utils.SharedPreferencesUtil.getString("wxUserInfo");
        if (TextUtils.isEmpty(wxUserInfoJson)) {
            return;
        }
        WxUserInfo wxUserInfo = FastJsonUtil.toBean(wxUserInfoJson, WxUserInfo.class);
        if (wxUserInfo == null) {
            return;
        }
        String openid = wxUserInfo.getOpenid();
        String openid_union = wxUserInfo.getUnionid();
        String nickname = wxUserInfo.getNickname();
        String headimgurl = wxUserInfo.getHeadimgurl();

        // The value named appVersion holds the device id, and every login call passes it in that
        // argument.
        String appVersion = DeviceUtil.getDeviceId(mContext);

        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // memberType must be set before thirdLogin so that goSetMobileThird can forward it if
            // the response asks for a mobile binding.
            memberType = "3";
            mPresenter.thirdLogin("3", openid, openid_union, nickname, headimgurl, appVersion, "");
        }
    }

    /**
     * object: 点击爱心会员按钮： 使用爱心会员登陆.
     */
    private void heartLogin() {
        // Builds a signed query string for the heart-member web login page, which reports back
        // through onActivityResult under REQUEST_HEART_LOGIN.
        Map<String, Object> params = new HashMap<>();
        params.put("partner", "YOUR_PARTNER_ID");
        params.put("notifyUrl", "jml://login.do");
        params.put("nonceStr", SignUtil.randomUUID());
        params.put("signType", "MD5");
        params.put("charset", "UTF-8");
        // generateSign runs before the put, so the signature covers only the five entries above
        // and never itself.
        params.put("signature", SignUtil.generateSign(params, "YOUR_SIGN_KEY"));
        String urlParameter = null;
        try {
            // If joining fails, urlParameter stays null and the page is still opened with a null
            // "urlParameter" extra.
            urlParameter = JmlUtil.joinKeyValue(params, "&", false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent loginCardIntent = new Intent(mContext, JmlHtmlActivity.class);
        loginCardIntent.putExtra("title", mContext.getString(R.string.heart_member_login));
        loginCardIntent.putExtra("url", JML_LOGIN_URL);//登陆页面
        loginCardIntent.putExtra("urlParameter", urlParameter);
        loginCardIntent.putExtra("flag", "jmlLogin");
        startActivityForResult(loginCardIntent, REQUEST_HEART_LOGIN);
    }

    /**
     * QQ login runs in two stages: authorization gives openid and token, and a second UserInfo
     * call fetches nickname and avatar. One instance is passed both to QQUtil.login and to
     * Tencent.onActivityResultData, so the result reaches this listener.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            //登陆成功回调
            JSONObject loginResponse = (JSONObject) o;
            if (loginResponse == null) {
                MyUtil.showToast(R.string.qq_authorize_error);
                return;
            }

            // 初始化 QQ信息：API调用凭证
            UserInfo info = null;
            try {
                // getString throws when a key is missing. info then stays null, and the flow stops
                // silently at the null check below.
                openId = loginResponse.getString("openid");
                String accessToken = loginResponse.getString("access_token");
                String expires = loginResponse.getString("expires_in");
                //获取已登陆的QQ实例
                Tencent tencent = QQUtil.getTencentInstance(mContext);
                QQToken qqToken = tencent.getQQToken();
                info = new UserInfo(getApplicationContext(), qqToken);
                tencent.setOpenId(openId);
                tencent.setAccessToken(accessToken, expires);
            } catch(JSONException e) {
                e.printStackTrace();
            }
            if (info == null) {
                return;
            }
            //获取QQ个人信息
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    // Missing nickname or avatar keys leave these null, and the backend login
                    // still goes ahead with null values.
                    String nickname = null, figureurl_qq_1 = null;
                    JSONObject userResponse = (JSONObject) o;
                    if (userResponse == null) {
                        MyUtil.showToast(R.string.qq_get_info_error);
                        return;
                    }
                    try {
                        nickname = userResponse.getString("nickname");
                        figureurl_qq_1 = userResponse.getString("figureurl_qq_1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //********登出qq********
                    QQUtil.loginOut(mContext);
                    //调用登陆
                    if (NetWorkUtil.isNetworkAvailable(mContext)) {
                        String appVersion = DeviceUtil.getDeviceId(mContext);
                        memberType = "1";
                        // QQ passes no union id, unlike WeChat, and sends the openId stored by the
                        // outer callback.
                        mPresenter.thirdLogin("1", openId, null, nickname, figureurl_qq_1, appVersion, "");
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    MyUtil.showToast(R.string.qq_get_info_error);
                }

                @Override
                public void onCancel() {
                    MyUtil.showToast(R.string.qq_get_info_cancel);
                }

                @Override
                public void onWarning(int i) {

                }
            });
        }


        @Override
        public void onError(UiError uiError) {
            MyUtil.showToast(R.string.qq_authorize_error);
        }

        @Override
        public void onCancel() {
            MyUtil.showToast(R.string.qq_authorize_cancel);
        }

        @Override
        public void onWarning(int i) {

        }
    };

    private void qqLogin() {
        QQUtil.login(this, iUiListener);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果是 qq 登陆回调
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SET_PASSWORD:
                case REQUEST_BIND_MOBILE:
                // Setting a password, binding a mobile or quick login returning RESULT_OK all mean
                // the member is logged in, so this screen closes.
                case 10085:
                    finish();
                    break;
                case REQUEST_HEART_LOGIN:
                    if (data != null) {
                        heartLogin(data.getStringExtra("heartLoginUrl"));
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 解析爱心会员登录返回地址中的参数并进行第三方登录.
     */
    private void heartLogin(String loginUrl) {
        if (TextUtils.isEmpty(loginUrl)) {
            return;
        }
        if (loginUrl.contains("?")) {
            // Without a "?" the whole string is parsed as the query.
            loginUrl = loginUrl.substring(loginUrl.indexOf("?") + 1);
        }
        if (TextUtils.isEmpty(loginUrl)) {
            return;
        }
        String[] params = loginUrl.split("&");
        if (params.length <= 0) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < params.length; i++) {
            String param = params[i];
            if (TextUtils.isEmpty(param)) {
                continue;
            }
            String[] p = param.split("=");
            if (p.length != 2) {
                continue;
            }
            map.put(p[0], p[1]);
        }
        if (map.size() <= 0) {
            return;
        }
        //返回码
        String returnCode = null;
        if (map.containsKey("returnCode")) {
            returnCode = map.get("returnCode");
        }
        //返回码描述
        String returnMsg = null;
        if (map.containsKey("returnMsg")) {
            returnMsg = map.get("returnMsg");
        }

        if (returnMsg != null) {
            try {
                returnMsg = URLDecoder.decode(returnMsg, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Anything other than exactly "000", including a missing code, ends the flow without a
        // message.
        if (!"000".equals(returnCode)) {
            return;
        }
        String aixinNumber = null;
        if (map.containsKey("mobile")) {
            aixinNumber = map.get("mobile");
        }
        String openid = null;
        if (map.containsKey("userId")) {
            openid = map.get("userId");
        }
        String nickname = null;
        if (map.containsKey("nickName")) {
            // Only returnMsg is URL-decoded, so nickName is passed on exactly as it appears in the
            // URL.
            nickname = map.get("nickName");
        }
        String appVersion = DeviceUtil.getDeviceId(mContext);
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            memberType = "4";
            // The heart-member mobile number is the last argument, and userId takes the place of
            // the openid.
            mPresenter.thirdLogin("4", openid, null, nickname, null, appVersion, aixinNumber);
        }
    }

    /**
     * object: 登录提交.
     */
    private void commonLogin() {
        // The checks run in order of account, password and agreement, and the first failure shows
        // a toast and stops; the first two also move focus to the empty field.
        String account = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            MyUtil.showToast("亲，请输入用户名或手机号码!");
            etUsername.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            MyUtil.showToast("亲，请输入密码!");
            etPassword.requestFocus();
            return;
        }
        if (!cbAgree.isChecked()) {
            MyUtil.showToast("请先阅读并同意隐私政策!");
            return;
        }
        login(account, password);
    }

    private void login(String account, String password) {
        String psd = MyUtil.stringToMd5(password);
        String appVersion = DeviceUtil.getDeviceId(this);
        // Offline, the login request is skipped silently, and loginSuccess is never called.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            loginPresenter.login(account, psd, appVersion);
        }
    }

    /**
     * Called by the presenter after password login. When isSetMobile() is true the member is sent
     * to bind a number and nothing is cached yet; a RESULT_OK from that screen closes this one.
     */
    @Override public void loginSuccess(LoginMemberItem loginMemberItem) {
        if (loginMemberItem == null) {
            return;
        }
        //需要绑定手机号
        if (loginMemberItem.isSetMobile()) {
            goSetMobileOld(loginMemberItem);
            return;
        }
        // The screen stays open after these calls. It closes in the push callbacks, or in
        // notifyAllActivity if the "login" broadcast reaches this activity.
        saveLoginMemberItem(loginMemberItem);
        sendBroadcast();
        registerPush();
    }

    private void goSetMobileOld(LoginMemberItem loginMemberItem) {
        Intent intent = new Intent(mContext, BindMobileActivity.class);
        intent.putExtra("memberId", String.valueOf(loginMemberItem.getMemberId()));
        intent.putExtra("flag", "bind_old");
        startActivityForResult(intent, REQUEST_BIND_MOBILE);
    }

    /**
     * Same as loginSuccess, except that push registration runs before the broadcast.
     */
    @Override public void thirdLoginSuccessful(LoginMemberItem loginMemberItem) {
        if (loginMemberItem == null) {
            return;
        }
        //该会员未绑定手机号
        if (loginMemberItem.isSetMobile()) {
            goSetMobileThird(loginMemberItem);
            return;
        }
        saveLoginMemberItem(loginMemberItem);
        registerPush();
        //刷新我的订单页面信息
        sendBroadcast();
    }

    private void goSetMobileThird(LoginMemberItem loginMemberItem) {
        Intent intent = new Intent(mContext, BindMobileActivity.class);
        intent.putExtra("memberId", String.valueOf(loginMemberItem.getMemberId()));
        intent.putExtra("memberType", memberType);
        // "bind_third" and memberType tell the bind screen that this is a third-party member and
        // which route it used; the password path sends "bind_old" without a type.
        intent.putExtra("flag", "bind_third");
        startActivityForResult(intent, REQUEST_BIND_MOBILE);
    }

    /**
     * object: 发送登录通知，并通知桌面小挂件刷新.
     */
    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast("login");
        //从应用桌面小挂件跳转登录成功后刷新我的实例
        Intent sendWidgetIntent = new Intent();
        // setPackage limits this widget refresh broadcast to receivers in this app.
        sendWidgetIntent.setAction("android.appwidget.action.APPWIDGET_LOGIN_ON");
        sendWidgetIntent.setPackage(getPackageName());
        sendBroadcast(sendWidgetIntent);
    }

    /**
     * When offline or when no "pushRegId" is stored, the presenter is not called, so neither push
     * callback runs and this method does not close the screen.
     */
    public void registerPush() {
        if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
            String regId = cn.teldavel.symall.utils.SharedPreferencesUtil.getString("pushRegId");
            if (TextUtils.isEmpty(regId)) {
                return;
            }
            mPresenter.registerPush(CoreApplication.getSyMemberId(), regId);
        }
    }

    @Override
    public void registerMiPushSuccess() {
        // The stored status 1 marks the member's push registration as done.
        cn.teldavel.symall.utils.SharedPreferencesUtil.put("pushRegisterStatus", 1);
        goBackAppWidget();
        //关闭登录界面
        finish();
    }

    @Override public void registerMiPushFailed() {
        LogUtil.e(TAG, "小米推送绑定会员失败!");
        // A failed push binding is only logged; the user still leaves the screen as on success.
        goBackAppWidget();
        finish();
    }

    /**
     * object: 缓存登录后的用户信息.
     * @param loginMemberItem
     */
    private void saveLoginMemberItem(LoginMemberItem loginMemberItem) {
        if (loginMemberItem == null) {
            return;
        }
        //登录返回的会员信息存储到本地
        mSharedPreferencesUtil.setObjectToShare(mContext, loginMemberItem, "loginMember");
        mSharedPreferencesUtil.put("memberId", String.valueOf(loginMemberItem.getMemberId()));
        mSharedPreferencesUtil.put("token", loginMemberItem.getToken());
        mSharedPreferencesUtil.put("groupId", loginMemberItem.getGroupId());
        mSharedPreferencesUtil.put("imUserId", loginMemberItem.getImUserId());
        mSharedPreferencesUtil.put("salesAccountId", loginMemberItem.getSalesAccountId());
    }

    private void goBackAppWidget() {
        // The sign-in page opens only when the screen was started with the "MemberPointAppWidget"
        // flag and the network is up.
        if (!"MemberPointAppWidget".equals(flag_from)) {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, DaySign1Activity.class));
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

    /**
     * Errors are logged and the dialog is cleared, but the user sees no message here.
     */
    @Override
    public void showError(String errorMsg) {
        MyUtil.clearLoadDialog();
        LogUtil.e(TAG, errorMsg);
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit, including those from callbacks and broadcasts, uses the slide-down animation
        // with no enter animation.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override public void notifyAllActivity(String flag) {
        super.notifyAllActivity(flag);
        // Finishes when the "login" notification arrives, the same flag that sendBroadcast sends.
        if ("login".equals(flag)) {
            finish();
        }
    }
}
