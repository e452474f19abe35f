package cn.teldavel.symall.ui.mine.park;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * <pre>
 *     desc   : 停车模块
 * </pre>
 */
public interface ParkApi {

    //mobile.park.home.get 停车首页
    @GET("/router.do?service=mobile.park.home.get&version=2.0")
    Observable<ApiResponse> getParkHome(@Query("memberId") String memberId,
                                        @Query("lat") String lat,
                                        @Query("lng") String lng);

    //mobile.park.car.list 已绑定车牌列表
    @GET("/router.do?service=mobile.park.car.list&version=2.0")
    Observable<ApiResponse> getBindCarList(@Query("memberId") String memberId);

    //mobile.park.car.bind 车牌绑定
    @GET("/router.do?service=mobile.park.car.bind&version=2.0")
    Observable<ApiResponse> bindCar(@Query("memberId") String memberId,
                                    @Query("carNo") String carNo);

    //mobile.park.car.unbind 车牌解绑
    @GET("/router.do?service=mobile.park.car.unbind&version=2.0")
    Observable<ApiResponse> unbindCar(@Query("memberId") String memberId,
                                      @Query("carId") long carId);

    //mobile.park.coupon.home 停车优惠券首页
    @GET("/router.do?service=mobile.park.coupon.home&version=2.0")
    Observable<ApiResponse> getParkCarCouponHome();

    //mobile.park.coupon.list 停车优惠券列表
    @GET("/router.do?service=mobile.park.coupon.list&version=2.0")
    Observable<ApiResponse> getParkCarCouponList(@Query("memberId") String memberId,
                                                 @Query("couponType") String couponType,
                                                 @Query("pageNo") int pageNo);

    //mobile.park.order.list 停车订单列表
    @GET("/router.do?service=mobile.park.order.list&version=2.0")
    Observable<ApiResponse> getParkCarOrderList(@Query("memberId") String memberId,
                                                @Query("pageNo") int pageNo);

    //mobile.park.order.detail 停车订单详情
    @GET("/router.do?service=mobile.park.order.detail&version=2.0")
    Observable<ApiResponse> getParkCarOrderDetail(@Query("memberId") String memberId,
                                                  @Query("parkOrderId") String parkOrderId);

    //mobile.park.order.confirm 获取停车补缴确认信息
    @GET("/router.do?service=mobile.park.order.confirm&version=2.2")
    Observable<ApiResponse> getParkCarOrderConfirmInfo(@Query("memberId") String memberId,
                                                       @Query("carNo") String carNo,
                                                       @Query("parkId") String parkId);

    //mobile.park.coupon.use 补缴使用优惠券
    @GET("/router.do?service=mobile.park.coupon.use&version=2.0")
    Observable<ApiResponse> parkCarOrderUseCoupon(@Query("memberId") String memberId,
                                                  @Query("carNo") String carNo,
                                                  @Query("parkId") String parkId,
                                                  @Query("couponRecordId") long couponRecordId);

    //mobile.park.order.ticket 补缴使用停车券
    @GET("/router.do?service=mobile.park.order.ticket&version=2.0")
    Observable<ApiResponse> parkCarOrderUseTicket(@Query("memberId") String memberId,
                                                  @Query("carNo") String carNo,
                                                  @Query("parkId") String parkId,
                                                  @Query("saleId") String saleId);

    //mobile.park.order.pay 停车订单支付单号获取
    @GET("/router.do?service=mobile.park.order.pay&version=2.0")
    Observable<ApiResponse> parkCarOrderGetPayParam(@Query("memberId") String memberId,
                                                  @Query("carNo") String carNo,
                                                  @Query("parkId") String parkId,
                                                  @Query("paymentPluginId") String paymentPluginId);

    //mobile.park.lot.list 停车场列表
    @GET("/router.do?service=mobile.park.lot.list&version=2.0")
    Observable<ApiResponse> parkCarLotList(@Query("lat") String lat,
                                                  @Query("lng") String lng);

}
