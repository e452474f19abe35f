/*
 * Lets the logged-in member link or unlink WeChat and QQ accounts. At start it loads the bound
 * list into the bound map and writes each row's status. Tapping a row either unbinds it or starts
 * WeChat or QQ authorization. The WeChat result returns through onNewIntent, and the QQ result
 * reaches qqListener via onActivityResult. Every bind or unbind goes through request, which shows
 * a loading dialog, toasts the server message and reloads the list on success.
 */
package cn.teldavel.symall.ui.member.info.bind_third;

import android.content.Intent;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.member.MemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.qq_util.QQUtil;
import cn.teldavel.symall.utils.wx_util.WxUserInfo;
import cn.teldavel.symall.utils.wx_util.WxUtil;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 绑定第三方账号：微信、QQ。已绑定的点击解绑，未绑定的点击去授权后绑定
 */
public class BindThirdActivity extends BaseActivity {

    /**
     * These strings are the type codes sent in bind and unbind calls. They must also match the
     * "type" field of the bound list items, since those become the keys of bound.
     */
    private static final String TYPE_QQ = "1";
    private static final String TYPE_WX = "3";

    private final MemberServiceManager manager = new MemberServiceManager();
    /**
     * 已绑定的类型 → 昵称
     */
    private final Map<String, String> bound = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_third;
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
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_wx).setOnClickListener(v -> onThirdClick(TYPE_WX));
        findViewById(R.id.rl_qq).setOnClickListener(v -> onThirdClick(TYPE_QQ));
        getThirdList();
    }

    private void getThirdList() {
        manager.getThirdList(CoreApplication.getSyMemberId()).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess() && apiResponse.getResult() != null) {
                    // bound is cleared only when a usable response arrives, so a failed load keeps
                    // the previous entries.
                    bound.clear();
                    List<Map> items = FastJsonUtil.toList(FastJsonUtil.toJSONString(apiResponse.getResult().get("items")), Map.class);
                    if (items != null) {
                        for (Map item : items) {
                            // String.valueOf turns a numeric type such as 3 into "3" so it matches
                            // TYPE_WX; a missing nickName becomes the text "null".
                            bound.put(String.valueOf(item.get("type")), String.valueOf(item.get("nickName")));
                        }
                    }
                }
                // The status rows are rewritten on every response, including a failed one, and
                // then show whatever bound currently holds.
                showStatus(R.id.tv_wx_status, TYPE_WX);
                showStatus(R.id.tv_qq_status, TYPE_QQ);
            }
        });
    }

    private void showStatus(int viewId, String type) {
        ((TextView) findViewById(viewId)).setText(bound.containsKey(type) ? "已绑定 " + bound.get(type) : "未绑定");
    }

    private void onThirdClick(String type) {
        // Membership in bound decides the action, so tapping a bound row unbinds at once, with no
        // confirmation.
        if (bound.containsKey(type)) {
            request(manager.unbindThird(CoreApplication.getSyMemberId(), type));
        } else if (TYPE_WX.equals(type)) {
            if (WxUtil.init(mContext).isWxInstall()) {
                // Only the authorization request is sent here; its result arrives later through
                // onNewIntent.
                WxUtil.init(mContext).sendOauthRequest();
            } else {
                MyUtil.showToast("您还未安装微信,请先进行安装");
            }
        } else if (MyUtil.isQQClientAvailable(mContext)) {
            QQUtil.login(this, qqListener);
        } else {
            MyUtil.showToast("您还未安装QQ,请先进行安装");
        }
    }

    /**
     * 微信授权结果: 0 成功
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing code extra defaults to -1, which never equals ERR_OK, so only a successful
        // authorization continues.
        if (intent.getIntExtra("code", -1) == BaseResp.ErrCode.ERR_OK) {
            // The user info is read from shared preferences under "wxUserInfo", so it must be
            // saved there before this intent arrives. A missing or unparsable value skips the bind
            // silently.
            WxUserInfo wxUserInfo = FastJsonUtil.toBean(SharedPreferencesUtil.getString("wxUserInfo"), WxUserInfo.class);
            if (wxUserInfo != null) {
                request(manager.bindThird(CoreApplication.getSyMemberId(), TYPE_WX, wxUserInfo.getOpenid(),
                        wxUserInfo.getUnionid(), wxUserInfo.getNickname()));
            }
        }
    }

    private final IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // Only openid is taken from the QQ response; unionId and nickName are sent as null.
            String openId = ((JSONObject) o).optString("openid");
            request(manager.bindThird(CoreApplication.getSyMemberId(), TYPE_QQ, openId, null, null));
        }

        @Override
        public void onError(UiError uiError) {
            MyUtil.showToast(R.string.qq_authorize_error);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with this request code are handed to the Tencent SDK, which then calls
        // qqListener.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }

    /**
     * 绑定/解绑，成功后刷新列表
     */
    private void request(Observable<ApiResponse> observable) {
        showLoadDialog();
        observable.subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // The dialog closes whether or not the server accepted the request; only success
                // triggers a reload.
                clearLoadDialog();
                MyUtil.showToast(apiResponse.getMsg());
                if (apiResponse.isSuccess()) {
                    getThirdList();
                }
            }
        });
    }
}
