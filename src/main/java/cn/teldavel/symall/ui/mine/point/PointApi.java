/*
 * Declares three Retrofit GET calls on a single router endpoint; each one picks its service
 * through a fixed query string and returns an RxJava Observable of the generic ApiResponse. Every
 * parameter is sent as a string, including page numbers and page sizes, so callers convert numbers
 * themselves.
 */
package cn.teldavel.symall.ui.mine.point;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PointApi {
    /**
     * 积分兑换优惠券
     *
     * @param memberId
     * @param couponId
     * @return
     */
    @GET("/router.do?service=mobile.point.coupon.exchange&version=2.0")
    Observable<ApiResponse> exchangePoint(@Query("memberId") String memberId,
                                          @Query("couponId") String couponId);

    /**
     * 兑换页面
     *
     * @param pageSize
     * @param pageNo
     * @return
     */
    @GET("/router.do?service=mobile.point.coupon.get&version=2.0")
    Observable<ApiResponse> getPointExchangeList(@Query("pageSize") String pageSize,
                                                 @Query("pageNo") String pageNo);

    /**
     * 积分记录
     *
     * @param memberId
     * @param pageSize
     * @param pageNo
     * @return
     */
    @GET("/router.do?service=mobile.point.list.get&version=2.0")
    Observable<ApiResponse> getPointList(@Query("memberId") String memberId,
                                         @Query("pageSize") String pageSize,
                                         @Query("pageNo") String pageNo);
}
