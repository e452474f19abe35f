/*
 * Links the current member to a Jml account by one of two paths, and both end on the home page
 * opened by jmlToHome. Registering runs sendCaptcha, then register, and registerResult opens home
 * with the returned value as user id. Authorizing opens the login page for a result; heartLogin
 * then parses the returned URL into openId and nickName and asks the presenter to authorize.
 * authorizeResult either opens home or, for "jmlUserAuth", confirms a rebind through bindJml.
 * heartLogin must set openId and nickName before the authorize and bind callbacks read them.
 */
package cn.teldavel.symall.ui.jml;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SignUtil;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.view.SyCommonDialog;

import java.util.HashMap;
import java.util.Map;

public class JmlRegisterAuthorizeActivity extends BaseActivity<JmlRegisterAuthorizePresenter> implements JmlRegisterAuthorizeContract.IJmlRegisterAuthorizeView {

    /**
     * Request code that marks the login page's result in onActivityResult.
     */
    private static final int REQUEST_HEART_LOGIN = 0x04;
    @BindView(R.id.et_mobile)
    ClearAbleEditText etMobile;
    @BindView(R.id.et_captcha)
    ClearAbleEditText etCaptcha;
    /**
     * These fields are shared across callbacks. mobile comes from the intent, register or
     * heartLogin, while openId is set only in heartLogin and later read by authorizeResult,
     * bindJml and bindJmlSuccess.
     */
    private String mobile;
    private String captcha;
    private String nickName;
    private String openId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jml_register_authorize;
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
    protected JmlRegisterAuthorizePresenter getPresenter() {
        return new JmlRegisterAuthorizePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Both extras are optional. A non-empty mobile is prefilled with the cursor placed after
        // its last character, so an 11-digit number gives selection index 11.
        if (getIntent() != null) {
            if (getIntent().hasExtra("nickName")) {
                nickName = getIntent().getStringExtra("nickName");
            }
            if (getIntent().hasExtra("mobile")) {
                mobile = getIntent().getStringExtra("mobile");
                if (!TextUtils.isEmpty(mobile)) {
                    etMobile.setText(mobile);
                    etMobile.setSelection(mobile.length());
                }
            }
        }
    }

    @OnClick({R.id.iv_back
            , R.id.tv_send_captcha
            , R.id.tv_register
            , R.id.tv_authorize
    })
    void onClick(View view) {
        // One handler serves the four click targets wired in the view binding class.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_captcha:
                sendCaptcha();
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_authorize:
                jmlToLogin();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCaptcha() {
        String mobile = String.valueOf(etMobile.getText());
        if (TextUtils.isEmpty(mobile)) {
            MyUtil.showToast("手机号码不能为空!");
            return;
        }
        // Without a network nothing is requested. "11" is the registration code type named in the
        // api's parameter doc.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCaptcha(mobile, "11");
        }
    }

    /**
     * 注册
     */
    private void register() {
        // Trimming first makes whitespace-only input count as empty: "   " becomes "", which shows
        // the toast and clears the field.
        mobile = String.valueOf(etMobile.getText()).trim();
        if (TextUtils.isEmpty(mobile)) {
            MyUtil.showToast("手机号码不能为空!");
            etMobile.setText(null);
            return;
        }
        captcha = String.valueOf(etCaptcha.getText());
        if (TextUtils.isEmpty(captcha)) {
            MyUtil.showToast("验证码不能为空!");
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.registerJml(CoreApplication.getSyMemberId(), mobile, captcha);
        }
    }

    /**
     * Loading feedback for register, authorize and bind comes from the presenter's load dialog,
     * not from these callbacks.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void getCaptchaSuccessful() {

    }

    /**
     * Receives the result's "value" field. The captcha is cleared and that value is used as the
     * userId for the home page.
     */
    @Override
    public void registerResult(String value) {
        etCaptcha.setText(null);
        jmlToHome(value);
    }

    /**
     * Builds the parameter map, signs it and joins it into an &-separated string. It then opens
     * the home page without waiting for a result and closes this screen.
     */
    private void jmlToHome(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("partner", "YOUR_JML_PARTNER_ID");
        params.put("userId", userId);
        params.put("nonceStr", SignUtil.randomUUID());
        params.put("signType", "MD5");
        params.put("charset", "UTF-8");
        // The signature is computed over the five entries already in the map and only then added,
        // so it never signs itself.
        String signature = SignUtil.generateSign(params, "YOUR_JML_SIGN_KEY");
        params.put("signature", signature);
        String paramsStr = null;
        // If joining throws, paramsStr stays null and the page still opens with a null parameter
        // string.
        try {
            paramsStr = JmlUtil.joinKeyValue(params, "&", false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(mContext, JmlHtmlActivity.class);
        intent.putExtra("title", mContext.getString(R.string.heart_member_home));
        intent.putExtra("url", "http://app.partner.example/gateway.php?pageid=app_login");
        intent.putExtra("urlParameter", paramsStr);
        startActivity(intent);
        finish();
    }

    /**
     * 去爱心登录页面授权
     */
    private void jmlToLogin() {
        // Uses the same signing steps as jmlToHome, but with notifyUrl instead of userId. It is
        // started for a result, so this screen stays open to receive the login outcome.
        Map<String, Object> params = new HashMap<>();
        params.put("partner", "YOUR_JML_PARTNER_ID");
        params.put("notifyUrl", "jml://login.do");
        params.put("nonceStr", SignUtil.randomUUID());
        params.put("signType", "MD5");
        params.put("charset", "UTF-8");
        String signature = SignUtil.generateSign(params, "YOUR_JML_SIGN_KEY");
        params.put("signature", signature);
        String paramsStr = null;
        try {
            paramsStr = JmlUtil.joinKeyValue(params, "&", false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(mContext, JmlHtmlActivity.class);
        intent.putExtra("title", mContext.getString(R.string.heart_member_login));
        intent.putExtra("url", "http://app.partner.example/gateway.php?pageid=login");
        intent.putExtra("urlParameter", paramsStr);
        intent.putExtra("flag", "jmlLogin");
        startActivityForResult(intent, REQUEST_HEART_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; only the login page's result with data goes on to
        // heartLogin.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_HEART_LOGIN && data != null) {
            String heartLoginUrl = data.getStringExtra("heartLoginUrl");
            heartLogin(heartLoginUrl);
        }
    }

    /**
     * Parses the query part into a map and goes on only when returnCode is "000". For example,
     * "x?returnCode=000&userId=u1&nickName=n" yields openId "u1" and nickName "n". Pairs without
     * exactly one '=', such as "a=" or "a=b=c", are dropped, and values are used without URL
     * decoding.
     */
    private void heartLogin(String heartLoginUrl) {
        if (TextUtils.isEmpty(heartLoginUrl)) return;
        // Text after the first '?' is kept; with no '?', the whole string is parsed as the query.
        if (heartLoginUrl.contains("?")) {
            heartLoginUrl = heartLoginUrl.substring(heartLoginUrl.indexOf("?") + 1);
        }
        if (TextUtils.isEmpty(heartLoginUrl)) return;
        String[] params = heartLoginUrl.split("&");
        if (params.length <= 0) return;
        Map<String, Object> paramsMap = new HashMap<>();
        for (int i = 0; i < params.length; i++) {
            String param = params[i];
            if (!TextUtils.isEmpty(param)) {
                String[] keyAndValue = param.split("=");
                if (keyAndValue.length == 2) {
                    paramsMap.put(keyAndValue[0], keyAndValue[1]);
                }
            }
        }
        if (paramsMap.size() <= 0) return;
        String returnCode = paramsMap.containsKey("returnCode") ? (String) paramsMap.get("returnCode") : null;
        if (!"000".equals(returnCode)) return;
        // Each field is replaced only when its key is present. A missing userId therefore leaves
        // openId at its earlier value, which is null if heartLogin has never set it.
        if (paramsMap.containsKey("mobile")) {
            mobile = (String) paramsMap.get("mobile");
        }
        if (paramsMap.containsKey("userId")) {
            openId = (String) paramsMap.get("userId");
        }
        if (paramsMap.containsKey("nickName")) {
            nickName = (String) paramsMap.get("nickName");
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.authorizeJml(CoreApplication.getSyMemberId(), openId, nickName);
        }
    }

    /**
     * Receives either the success "value" or, on a failed response, the hanldeResultCode. Only
     * "jmlUserAuth" opens the rebind dialog; every other string opens the home page with the
     * current openId.
     */
    @Override
    public void authorizeResult(String result) {
        if ("jmlUserAuth".equals(result)) {// 是否显示绑定

            SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
            builder.setContent("您授权爱心会员已绑定到其它会员啦~确定要绑定到当前会员吗？");
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            bindJml();
                            dialog.dismiss();
                        }
                    });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {// 授权成功去爱心主页
            jmlToHome(openId);
            finish();
        }
    }

    /**
     * 绑定爱心会员
     */
    private void bindJml() {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.bindJml(CoreApplication.getSyMemberId(), openId, nickName);
        }
    }

    /**
     * Reached only after the bind request succeeds. The home page uses the openId that heartLogin
     * stored.
     */
    @Override
    public void bindJmlSuccess() {
        jmlToHome(openId);
        finish();
    }
}
