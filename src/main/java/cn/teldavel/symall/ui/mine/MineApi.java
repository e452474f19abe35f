/*
 * Declares the Retrofit endpoints for member features: login and registration, captchas, coupons,
 * favorites, browsing history, settings, payment password, autonym checks and feedback. Every call
 * goes to the same /router.do gateway, and a fixed service and version query in each path picks
 * the operation. Every method returns an RxJava 1 Observable, which a registered RxJava call
 * adapter turns into a request. All but one are typed as ApiResponse; inviteFriend yields the raw
 * body. The interface holds no state and does not enforce any order of calls.
 */
package cn.teldavel.symall.ui.mine;

import cn.teldavel.symall.core.ApiResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit.create builds the implementation. Every path starts with a slash, so it resolves
 * against the host root and drops any path segment in the configured base URL.
 */
public interface MineApi {

    @FormUrlEncoded
    @POST("/router.do?service=mobile.member.do.login&version=2.0")
    Observable<ApiResponse> login(@Field("userName") String userName, @Field("password") String password, @Field("deviceId") String deviceId);

    @GET("/router.do?service=mobile.member.third.login&version=2.0")
    Observable<ApiResponse> thirdLogin(@Query("memberType") String memberType, @Query("openId") String openId,
                                       @Query("unionId") String unionId, @Query("nickName") String nickname,
                                       @Query("portraitPath") String portraitPath, @Query("deviceId") String deviceId,
                                       @Query("mobile") String mobile);

    @GET("/router.do?service=mobile.member.mobile.login&version=2.0")
    Observable<ApiResponse> captchaLogin(@Query("mobile") String mobile, @Query("captcha") String captcha, @Query("deviceId") String deviceId);

    @GET("/router.do?service=mobile.member.do.reg&version=2.0")
    Observable<ApiResponse> register(@Query("mobile") String mobile, @Query("captcha") String captcha, @Query("deviceId") String deviceId);

    /**
     * Each endpoint hard-codes its own version in the path; here it is 2.1 while the neighbouring
     * member calls use 2.0. Changing the version means editing the annotation, since no parameter
     * carries it.
     */
    @GET("/router.do?service=mobile.member.captcha.get&version=2.1")
    Observable<ApiResponse> getCaptcha(@Query("memberId") String memberId, @Query("mobile") String mobile, @Query("verifyType") String verifyType);

    @GET("/router.do?service=mobile.member.password.set&version=2.0")
    Observable<ApiResponse> setPassword(@Query("memberId") String memberId, @Query("password") String password, @Query("againPassword") String againPassword);

    @GET("/router.do?service=mobile.member.mobile.get&version=2.0")
    Observable<ApiResponse> getMobile(@Query("userName") String userName);

    @GET("/router.do?service=mobile.member.password.validate&version=2.0")
    Observable<ApiResponse> checkCaptcha(@Query("memberId") String memberId, @Query("mobile") String mobile, @Query("captcha") String captcha);

    @GET("/router.do?service=api.member.home&version=2.2")
    Observable<ApiResponse> getMineHome(@Query("memberId") String memberId, @Query("token") String token);

    @GET("/router.do?service=api.member.code.get&version=2.0")
    Observable<ApiResponse> getMemberCode(@Query("memberId") String memberId);

    /**
     * Retrofit converts the int pageNo with String.valueOf, so 3 is sent as pageNo=3 after the
     * fixed service and version pair.
     */
    @GET("/router.do?service=api.member.coupon.supermarket.list&version=2.0")
    Observable<ApiResponse> getMemberCodeCoupon(@Query("memberId") String memberId, @Query("pageNo") int pageNo);

    /**
     * The long couponId is converted the same way, so 1234567890123 becomes couponId=1234567890123
     * with no rounding.
     */
    @GET("/router.do?service=api.member.supermarket.child.list&version=2.0")
    Observable<ApiResponse> getMineMoreCouponList(@Query("memberId") String memberId,@Query("couponId") long couponId,@Query("pageNo") int pageNo);

    @GET("/router.do?service=api.member.order.virtual.list&version=2.0")
    Observable<ApiResponse> getMineMoreVirtualCouponList(@Query("memberId") String memberId, @Query("name") String name, @Query("pageNo") int pageNo);

    /**
     * Here pageNo is a String, unlike the int paging on the coupon lists, so the caller supplies
     * the exact text sent.
     */
    @GET("/router.do?service=mobile.favorite.list.get&version=2.2")
    Observable<ApiResponse> getGoodCollectionList(@Query("memberId") String memberId, @Query("pageNo") String pageNo);

    @GET("/router.do?service=mobile.favorite.info.delete&version=2.0")
    Observable<ApiResponse> deleteGoodCollection(@Query("memberId") String memberId, @Query("ids") String ids);

    @GET("/router.do?service=mobile.merchant.favorite.list&version=2.1")
    Observable<ApiResponse> getMerchantCollectionList(@Query("memberId") String memberId, @Query("pageNo") String pageNo);

    @GET("/router.do?service=mobile.merchant.favorite.delete&version=2.0")
    Observable<ApiResponse> deleteMerchantCollection(@Query("memberId") String memberId, @Query("favoriteId") String favoriteId);

    /**
     * With pageSize "20" and pageNo "1", the request ends in version=2.1&pageSize=20&pageNo=1.
     */
    @GET("/router.do?service=mobile.memberBrowse.list.get&version=2.1")
    Observable<ApiResponse> getBrowseHistory(@Query("memberId") String memberId, @Query("pageSize") String pageSize, @Query("pageNo") String pageNo);

    /**
     * Takes no arguments, so every call sends an identical URL.
     */
    @GET("/router.do?service=mobile.member.depot.get&version=2.0")
    Observable<ApiResponse> getDepot();

    @GET("/router.do?service=mobile.version.update.get&version=2.0")
    Observable<ApiResponse> getVersionInfo(@Query("appCode") String appCode);

    @GET("/router.do?service=mobile.share.info.get&version=2.0")
    Observable<ApiResponse> getShareInfo(@Query("memberId") String memberId, @Query("shareType") String shareType, @Query("code") String code, @Query("grouponId") String grouponId);

    @GET("/router.do?service=mobile.couponCode.info.add&version=2.0")
    Observable<ApiResponse> sendCoupon(@Query("memberId") String memberId, @Query("shareType") String shareType, @Query("code") String code, @Query("grouponId") String grouponId);

    @GET("/router.do?service=mobile.member.push.clear&version=2.1")
    Observable<ApiResponse> unregisterMiPush(@Query("memberId") String memberId, @Query("regId") String regId, @Query("deviceId") String deviceId);

    @GET("/router.do?service=mobile.member.jml.check&version=2.0")
    Observable<ApiResponse> checkJml(@Query("memberId") String memberId);

    /**
     * The return type is ResponseBody, not ApiResponse, so no converter maps the reply. The
     * subscriber gets the raw OkHttp body and must read and close it, or the connection stays
     * held.
     */
    @GET("/router.do?service=mobile.promoter.share.wxcode&version=2.1")
    Observable<ResponseBody> inviteFriend(@Query("memberId") String memberId,
                                          @Query("productId") String productId,
                                          @Query("merchantCode") String merchantCode);

    @GET("/router.do?service=api.member.settle.home&version=2.1")
    Observable<ApiResponse> getSettingInfo(@Query("memberId") String memberId);

    @GET("/router.do?service=mobile.member.money.pwd.has&version=2.0")
    Observable<ApiResponse> checkPayPasswordStatus(@Query("memberId") String memberId);

    @GET("/router.do?service=mobile.member.money.pwd.check&version=2.0")
    Observable<ApiResponse> checkPayPassword(@Query("memberId") String memberId, @Query("password") String password);

    @GET("/router.do?service=mobile.member.money.pwd.set&version=2.0")
    Observable<ApiResponse> setPayPassword(@Query("memberId") String memberId, @Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);

    /**
     * free is a String, so whatever text the caller passes is sent verbatim; this interface does
     * not check it.
     */
    @GET("/router.do?service=mobile.member.money.pwd.free&version=2.0")
    Observable<ApiResponse> setNoPassword(@Query("memberId") String memberId, @Query("free") String free, @Query("password") String password);

    @GET("/router.do?service=api.member.autonym.check&version=2.0")
    Observable<ApiResponse> checkAutonym(@Query("memberId") String memberId);

    @GET("/router.do?service=api.member.autonym.add&version=2.0")
    Observable<ApiResponse> addAutonym(@Query("memberId") String memberId, @Query("token") String token,
                                       @Query("realName") String realName, @Query("idCardNo") String idCardNo);

    @GET("/router.do?service=api.member.autonym.detail&version=2.0")
    Observable<ApiResponse> getAutonymInfo(@Query("memberId") String memberId);

    @GET("/router.do?service=api.member.feedback.add&version=2.0")
    Observable<ApiResponse> getFeedbackHome(@Query("memberId") String memberId);

    @POST("/router.do?service=api.member.feedback.save&version=2.0")
    Observable<ApiResponse> submitFeedback(@Body RequestBody requestBody);

    /**
     * Both paging values are ints. pageNo 2 and pageSize 10 are appended as pageNo=2&pageSize=10.
     */
    @GET("/router.do?service=api.member.feedback.reply&version=2.0")
    Observable<ApiResponse> getFeedbackList(@Query("memberId") String memberId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
