/*
 * Declares the Retrofit calls for the savings-card page. Each GET goes to the same router path and
 * selects its operation through the service query at version 2.0. The member id and a product or
 * coupon id are passed, and each call yields the raw ApiResponse as an RxJava Observable.
 */
package cn.teldavel.symall.ui.mine.save_money;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SaveMoneyApi {

    @GET("/router.do?service=api.sql.index.page&version=2.0")
    Observable<ApiResponse> getIndex(@Query("memberId")String memberId);

    @GET("/router.do?service=api.sql.create.order&version=2.0")
    Observable<ApiResponse> purchaseCard( @Query("memberId")String memberId,
                                         @Query("productId")long productId);
    @GET("/router.do?service=api.sql.coupon.receive&version=2.0")
    Observable<ApiResponse> receiveCoupon( @Query("memberId")String memberId,
                                         @Query("couponId")long couponId);

}
