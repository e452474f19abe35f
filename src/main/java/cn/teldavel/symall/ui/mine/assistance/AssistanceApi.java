/*
 * Declares the Retrofit endpoints for the freight coupon list and the freight apply detail. Both
 * call the same router path, with the service name and version fixed in the URL, and the method
 * parameters are added as query pairs. Each returns an Observable of ApiResponse.
 */
package cn.teldavel.symall.ui.mine.assistance;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AssistanceApi {
    /**
     * 查询代购商品优惠券列表
     */
    @GET("/router.do?service=api.freight.coupon.list&version=2.0")
    Observable<ApiResponse> getFreightCouponList(@Query("memberId") String memberId,
                                                 @Query("couponStatus") String couponStatus,
                                                 @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize);

    /**
     * 代购详情
     */
    @GET("/router.do?service=api.freight.apply.info&version=2.0")
    Observable<ApiResponse> assistFreightIndex(@Query("memberId") String memberId,
                                               @Query("applyId") String applyId);
}
