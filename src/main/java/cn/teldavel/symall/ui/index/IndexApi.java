/*
 * Retrofit endpoints for the main screen, all on one router path with the service name and version
 * fixed in the query string and the @Query arguments added to it. Each returns an RxJava
 * Observable of ApiResponse. With Retrofit's Rx adapter the request is sent only when something
 * subscribes, and a null @Query value is left out of the URL.
 */
package cn.teldavel.symall.ui.index;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IndexApi {
    @GET("/router.do?service=mobile.merge.cart.item.count&version=2.0")
    Observable<ApiResponse> getCartNumber(@Query("memberId") String memberId);

    /**
     * 获取离用户最近的门店
     */
    @GET("/router.do?service=mobile.store.info.get&version=2.2")
    Observable<ApiResponse> getHomeStore(@Query("lat") String mLatitude, @Query("lng") String mLongitude);

    /**
     * 检测节日状态
     */
    @GET("/router.do?service=api.festival.check&version=2.0")
    Observable<ApiResponse> checkFestivalStatus();

    /**
     * 获取版本信息
     */
    @GET("/router.do?service=mobile.version.update.get&version=2.0")
    Observable<ApiResponse> getVersionInfo(@Query("appCode") String appCode);

    /**
     * 推送注册
     *
     * @param deviceId 设备ID
     * @param regId    设备REGID
     * @param memberId 会员ID
     */
    @GET("/router.do?service=mobile.member.push.reg&version=2.2")
    Observable<ApiResponse> registerPush(@Query("memberId") String memberId,
                                         @Query("regId") String regId,
                                         @Query("deviceId") String deviceId,
                                         @Query("systemNo") String systemNo,
                                         @Query("pushService") String pushService);
}
