package cn.teldavel.symall.ui.jml;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * description:爱心api
 */

public interface JmlApi {

    /**
     * 获取验证码
     *
     * @param userName   手机号码
     * @param verifyType 验证码类型（注册：11）
     */
    @GET("/router.do" + "?service=mobile.member.captcha.get&version=2.0")
    Observable<ApiResponse> getCaptcha(@Query("userName") String userName,
                                       @Query("verifyType") String verifyType);

    /**
     * 爱心注册
     *
     * @param memberId 会员Id
     * @param mobile   手机号
     * @param captcha  验证码
     */
    @GET("/router.do" + "?service=mobile.member.jml.reg&version=2.0")
    Observable<ApiResponse> registerJml(@Query("memberId") String memberId,
                                        @Query("mobile") String mobile,
                                        @Query("captcha") String captcha);

    /**
     * 爱心支付--平台授权
     *
     * @param memberId 会员Id
     * @param openId   爱心openId
     * @param nickName 会员别名
     */
    @GET("/router.do" + "?service=mobile.member.jml.auth&version=2.0")
    Observable<ApiResponse> authorizeJml(@Query("memberId") String memberId,
                                         @Query("openID") String openId,
                                         @Query("nickName") String nickName);

    /**
     * 爱心支付--绑定爱心帐号
     *
     * @param memberId 会员Id
     * @param openId   爱心openId
     * @param nickName 会员别名
     */
    @GET("/router.do" + "?service=mobile.member.jml.bind&version=2.0")
    Observable<ApiResponse> bindJml(@Query("memberId") String memberId,
                                    @Query("openID") String openId,
                                    @Query("nickName") String nickName);

}
