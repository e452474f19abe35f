/*
 * Declares the Retrofit GET endpoints for the account-cancellation flow. Every call goes to the
 * same router path, and the service and version query parameters pick the operation. Each call
 * returns an RxJava Observable of ApiResponse, and the caller supplies member id, token and the
 * other values as query parameters.
 */
package cn.teldavel.symall.ui.member.account_cancel;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 销户相关接口
 */
public interface AccountCancelApi {
 
    //销户页面信息
    @GET("/router.do?service=api.member.cancel.home&version=2.0")
    Observable<ApiResponse> getCancelHome();

    //申请销户
    @GET("/router.do?service=api.member.cancel.apply&version=2.0")
    Observable<ApiResponse> applyCancel(@Query("memberId")String memberId, @Query("token")String token);

    //获取验证码
    @GET("/router.do?service=mobile.member.captcha.get&version=2.1")
    Observable<ApiResponse> getCaptcha(@Query("memberId") String memberId, @Query("mobile") String mobile, @Query("verifyType") String verifyType);

    //验证用户信息
    @GET("/router.do?service=api.member.cancel.apply.pass&version=2.0")
    Observable<ApiResponse> checkCancel(@Query("memberId") String memberId, @Query("token") String token, @Query("captcha") String captcha);

    /**
     * Clears the push registration for this member on one device; regId and deviceId are sent as
     * query parameters alongside memberId.
     */
    @GET("/router.do?service=mobile.member.push.clear&version=2.1")
    Observable<ApiResponse> unregisterMiPush(@Query("memberId") String memberId,
                                                @Query("regId") String regId,
                                                @Query("deviceId") String deviceId);
}
