/*
 * Wraps the Jml Retrofit interface so each endpoint returns an Observable already composed with
 * the shared applyIoSchedulers transformer. Callers only have to subscribe.
 */
package cn.teldavel.symall.ui.jml;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class JmlServiceManager {
    private JmlApi jmlApi;

    public JmlServiceManager() {
        // The API proxy is created once per manager from the shared RetrofitServiceManager
        // instance and reused for every call.
        jmlApi = RetrofitServiceManager.getInstance().create(JmlApi.class);
    }

    /**
     * 获取验证码
     *
     * @param userName   手机号码
     * @param verifyType 验证码类型（注册：11）
     */
    public Observable<ApiResponse> getCaptcha(String userName, String verifyType) {
        // Each call builds a new Observable, and its request runs when it is subscribed, as the
        // presenter does.
        return jmlApi.getCaptcha(userName, verifyType)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 爱心注册
     */
    public Observable<ApiResponse> registerJml(String memberId, String mobile, String captcha) {
        return jmlApi.registerJml(memberId, mobile, captcha)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 爱心支付--平台授权
     */
    public Observable<ApiResponse> authorizeJml(String memberId, String openId, String nickName) {
        return jmlApi.authorizeJml(memberId, openId, nickName)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 爱心支付--绑定爱心帐号
     */
    public Observable<ApiResponse> bindJml(String memberId, String openId, String nickName) {
        return jmlApi.bindJml(memberId, openId, nickName)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
