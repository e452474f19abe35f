/*
 * Declares the member account calls to the server as a Retrofit interface: login, third-party
 * login, push registration, captchas, login and pay passwords, mobile binding, registration and
 * third-party account binding. Every call goes to /router.do, where the service and version in the
 * query string pick the operation. Each argument becomes a query parameter, or a form field in
 * login. Each method returns an rx Observable<ApiResponse>, and with Retrofit's Rx adapter the
 * request is sent when that Observable is subscribed. No call depends on another here; a caller
 * chains them itself, for example getCaptcha before captchaLogin, register or bindMobile.
 */
package cn.teldavel.symall.ui.member;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation from the annotations. login is the only form-encoded POST, so
 * its three values go in the request body; every other method sends all its values, passwords and
 * captchas included, as query parameters of a GET. Retrofit leaves out a parameter whose value is
 * null and writes the boolean isLogin as "true" or "false". bindMobile and bindMobileThird call
 * the same service, at versions 2.0 and 2.1, and only the 2.1 call carries isLogin and memberType.
 */
public interface MemberApi {

    // 账号密码登录
    @FormUrlEncoded
    @POST("/router.do?service=mobile.member.do.login&version=2.0")
    Observable<ApiResponse> login(@Field("userName") String userName, @Field("password") String password,
                                  @Field("appVersion") String appVersion);

    // 第三方登录
    @GET("/router.do?service=mobile.member.third.login&version=2.0")
    Observable<ApiResponse> thirdLogin(@Query("type") String type, @Query("openId") String openId,
                                       @Query("unionId") String unionId, @Query("nickName") String nickName,
                                       @Query("portrait") String portrait, @Query("appVersion") String appVersion,
                                       @Query("memberNo") String memberNo);

    // 注册push码
    @GET("/router.do?service=mobile.member.push.reg&version=2.2")
    Observable<ApiResponse> registerPush(@Query("memberId") String memberId, @Query("regId") String regId,
                                         @Query("deviceId") String deviceId, @Query("systemNo") String systemNo,
                                         @Query("pushService") String pushService);

    // 获取验证码
    @GET("/router.do?service=mobile.member.captcha.get&version=2.1")
    Observable<ApiResponse> getCaptcha(@Query("memberId") String memberId, @Query("mobile") String mobile,
                                       @Query("verifyType") String verifyType);

    // 验证码登录
    @GET("/router.do?service=mobile.member.mobile.login&version=2.0")
    Observable<ApiResponse> captchaLogin(@Query("mobile") String mobile, @Query("captcha") String captcha,
                                         @Query("deviceIdentify") String deviceIdentify);

    // 校验验证码
    @GET("/router.do?service=mobile.member.password.validate&version=2.0")
    Observable<ApiResponse> checkCaptcha(@Query("memberId") String memberId, @Query("mobile") String mobile,
                                         @Query("captcha") String captcha);

    // 找回密码:根据用户名获取手机号
    @GET("/router.do?service=mobile.member.mobile.get&version=2.0")
    Observable<ApiResponse> getMobile(@Query("userName") String userName);

    // 设置登录密码
    @GET("/router.do?service=mobile.member.password.set&version=2.0")
    Observable<ApiResponse> setPassword(@Query("memberId") String memberId, @Query("password") String password,
                                        @Query("ensurePassword") String ensurePassword);

    // 是否设置了支付密码
    @GET("/router.do?service=mobile.member.money.pwd.has&version=2.0")
    Observable<ApiResponse> checkPayPasswordStatus(@Query("memberId") String memberId);

    // 校验支付密码
    @GET("/router.do?service=mobile.member.money.pwd.check&version=2.0")
    Observable<ApiResponse> checkPayPassword(@Query("memberId") String memberId, @Query("password") String password);

    // 设置支付密码
    @GET("/router.do?service=mobile.member.money.pwd.set&version=2.0")
    Observable<ApiResponse> setPayPassword(@Query("memberId") String memberId,
                                           @Query("originalPassword") String originalPassword,
                                           @Query("newPassword") String newPassword);

    // 重置支付密码
    @GET("/router.do?service=mobile.member.money.pwd.reset&version=2.0")
    Observable<ApiResponse> resetPayPassword(@Query("memberId") String memberId, @Query("userName") String userName,
                                             @Query("captcha") String captcha, @Query("password") String password);

    // 绑定手机号前的检查
    @GET("/router.do?service=mobile.member.bind.mobile.check&version=2.0")
    Observable<ApiResponse> bindMobileCheck(@Query("memberId") String memberId, @Query("mobile") String mobile);

    // 绑定/修改手机号
    @GET("/router.do?service=mobile.member.bind.mobile&version=2.0")
    Observable<ApiResponse> bindMobile(@Query("memberId") String memberId, @Query("mobile") String mobile,
                                       @Query("captcha") String captcha);

    // 第三方登录后绑定手机号
    @GET("/router.do?service=mobile.member.bind.mobile&version=2.1")
    Observable<ApiResponse> bindMobileThird(@Query("memberId") String memberId, @Query("mobile") String mobile,
                                            @Query("captcha") String captcha, @Query("isLogin") boolean isLogin,
                                            @Query("memberType") String memberType);

    // 注册
    @GET("/router.do?service=mobile.member.do.reg&version=2.0")
    Observable<ApiResponse> register(@Query("mobile") String mobile, @Query("captcha") String captcha,
                                     @Query("password") String password, @Query("memberType") String memberType);

    // 已绑定的第三方账号
    @GET("/router.do?service=api.member.third.list&version=2.0")
    Observable<ApiResponse> getThirdList(@Query("memberId") String memberId);

    // 绑定第三方账号; type: 1=QQ, 3=微信
    @GET("/router.do?service=api.member.third.bind&version=2.0")
    Observable<ApiResponse> bindThird(@Query("memberId") String memberId, @Query("type") String type,
                                      @Query("openId") String openId, @Query("unionId") String unionId,
                                      @Query("nickName") String nickName);

    // 解绑第三方账号
    @GET("/router.do?service=api.member.third.unbind&version=2.0")
    Observable<ApiResponse> unbindThird(@Query("memberId") String memberId, @Query("type") String type);
}
