/*
 * Gives screens one object for member account calls. Each method forwards its arguments to the
 * matching MemberApi call and composes SchedulersCompat.applyIoSchedulers onto the result, so
 * every caller inherits the same scheduler setup. A few methods fill in arguments the caller does
 * not pass: registerPush adds the device id and two fixed labels, resetPayPassword takes the
 * member id of the current login, and register fixes the member type. Nothing is cached; every
 * call builds a fresh Observable, and each subscription sends its own request.
 */
package cn.teldavel.symall.ui.member;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.utils.DeviceUtil;

import rx.Observable;

/**
 * Wraps MemberApi (login, captcha, login and pay passwords, mobile binding) and runs every call
 * through applyIoSchedulers.
 */
public class MemberServiceManager {

    /**
     * Created once per manager from RetrofitServiceManager.getInstance(), so each screen that
     * makes its own manager holds its own MemberApi proxy.
     */
    private MemberApi api;

    public MemberServiceManager() {
        this.api = RetrofitServiceManager.getInstance().create(MemberApi.class);
    }

    // 账号密码登录
    public Observable<ApiResponse> login(String userName, String password, String appVersion) {
        return api.login(userName, password, appVersion).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 第三方登录; type: 1=QQ, 3=微信, 4=其他渠道(memberNo 为该渠道的会员号)
    public Observable<ApiResponse> thirdLogin(String type, String openId, String unionId, String nickName,
                                              String portrait, String appVersion, String memberNo) {
        // Retrofit drops a null memberNo from the query, so logins that have no member number can
        // pass null.
        return api.thirdLogin(type, openId, unionId, nickName, portrait, appVersion, memberNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 注册push码, 与首页的注册一样带上设备id
    public Observable<ApiResponse> registerPush(String memberId, String regId) {
        // The device id is read from the application context on every call, not cached here. It is
        // sent with the fixed systemNo "shangou" and pushService "jiguang".
        String deviceId = DeviceUtil.getMyUUID(CoreApplication.getInstance());
        return api.registerPush(memberId, regId, deviceId, "shangou", "jiguang")
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取验证码; verifyType: 3=快捷登录, 4=绑定手机, 14=第三方绑定, 15=重置支付密码
    public Observable<ApiResponse> getCaptcha(String memberId, String mobile, String verifyType) {
        return api.getCaptcha(memberId, mobile, verifyType).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 验证码登录
    public Observable<ApiResponse> captchaLogin(String mobile, String captcha, String deviceId) {
        // The third argument goes out under the query name deviceIdentify, not deviceId.
        return api.captchaLogin(mobile, captcha, deviceId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 校验验证码
    public Observable<ApiResponse> checkCaptcha(String memberId, String mobile, String captcha) {
        return api.checkCaptcha(memberId, mobile, captcha).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 找回密码:获取账号绑定的手机号
    public Observable<ApiResponse> getMobile(String userName) {
        return api.getMobile(userName).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 设置登录密码
    public Observable<ApiResponse> setPassword(String memberId, String password, String ensurePassword) {
        return api.setPassword(memberId, password, ensurePassword).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 是否设置了支付密码
    public Observable<ApiResponse> checkPayPasswordStatus(String memberId) {
        return api.checkPayPasswordStatus(memberId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 校验支付密码
    public Observable<ApiResponse> checkPayPassword(String memberId, String password) {
        return api.checkPayPassword(memberId, password).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 设置支付密码
    public Observable<ApiResponse> setPayPassword(String memberId, String originalPassword, String newPassword) {
        return api.setPayPassword(memberId, originalPassword, newPassword)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 重置支付密码, 会员为当前登录的会员
    public Observable<ApiResponse> resetPayPassword(String userName, String captcha, String password) {
        // The caller does not supply the member id. Whoever is logged in when this Observable is
        // built is the member whose pay password is reset, and before login this sends whatever
        // getSyMemberId returns at that moment.
        return api.resetPayPassword(CoreApplication.getSyMemberId(), userName, captcha, password)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 绑定手机号前的检查
    public Observable<ApiResponse> bindMobileCheck(String memberId, String mobile) {
        return api.bindMobileCheck(memberId, mobile).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 绑定/修改手机号
    public Observable<ApiResponse> bindMobile(String memberId, String mobile, String captcha) {
        return api.bindMobile(memberId, mobile, captcha).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 第三方登录后绑定手机号
    public Observable<ApiResponse> bindMobileThird(String memberId, String mobile, String captcha, boolean isLogin,
                                                   String memberType) {
        return api.bindMobileThird(memberId, mobile, captcha, isLogin, memberType)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 注册; password 为 MD5 后的密码
    public Observable<ApiResponse> register(String mobile, String captcha, String password) {
        // memberType is always "0" for registrations made through this method.
        return api.register(mobile, captcha, password, "0").compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 已绑定的第三方账号
    public Observable<ApiResponse> getThirdList(String memberId) {
        return api.getThirdList(memberId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 绑定第三方账号; type: 1=QQ, 3=微信
    public Observable<ApiResponse> bindThird(String memberId, String type, String openId, String unionId, String nickName) {
        // BindThirdActivity passes null unionId and nickName for QQ, which Retrofit then leaves
        // out of the query.
        return api.bindThird(memberId, type, openId, unionId, nickName).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 解绑第三方账号
    public Observable<ApiResponse> unbindThird(String memberId, String type) {
        return api.unbindThird(memberId, type).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }
}
