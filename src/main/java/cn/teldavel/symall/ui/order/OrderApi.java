package cn.teldavel.symall.ui.order;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * OrderApi通过retrofit2使用observable方式调用远程接口
 */

public interface OrderApi {

    //订单确认页
    @GET("/router.do?service=mobile.order.merge.confirm&version=2.6")
    Observable<ApiResponse> getConfirmOrder(@Query("orderConfirmParamJson") String orderConfirmParamJson);

    //创建订单
    @GET("/router.do?service=api.order.create&version=2.0")
    Observable<ApiResponse> createOrder(@Query("createOrderParamJson") String createOrderParamJson);

    //订单确认页优惠券列表
    @GET("/router.do?service=mobile.order.merge.confirm.coupon&version=2.4")
    Observable<ApiResponse> getOrderCouponList(@Query("orderConfirmTrade") String orderConfirmTrade,
                                               @Query("memberId") String memberId,
                                               @Query("merchantCode") String merchantCode,
                                               @Query("cartItemIds") String cartItemIds,
                                               @Query("couponCodes") String couponCodes,
                                               @Query("otherCouponCodes") String otherCouponCodes,
                                               @Query("checkAllIds") boolean checkAllIds,
                                               @Query("supportCoupon") boolean supportCoupon,
                                               @Query("savCardId") String savCardId);

    //订单确认页自提时间列表查询
    @GET("/router.do?service=mobile.order.merge.confirm.picktime&version=2.0")
    Observable<ApiResponse> getPickUpTime(@Query("merchantSelfId") String merchantSelfId,
                                          @Query("pickTime") String pickTime,
                                          @Query("productType") String productType);

    //订单列表
    @GET("/router.do?service=mobile.order.list.get&version=2.7")
    Observable<ApiResponse> getOrderList(@Query("memberId") String memberId,
                                         @Query("queryBigType") String queryBigType,
                                         @Query("orderStatus") String orderStatus,
                                         @Query("searchWord") String searchWord,
                                         @Query("pageNo") int pageNo);

    //再次购买
    @GET("/router.do?service=mobile.order.info.again&version=2.0")
    Observable<ApiResponse> buyAgain(@Query("memberId") String memberId,
                                     @Query("orderId") String orderId);

    //获取取消订单理由列表
    @GET("/router.do?service=mobile.cancel.reason.list&version=2.0")
    Observable<ApiResponse> cancelOrderReason();

    //取消订单
    @GET("/router.do?service=mobile.order.info.cancel&version=2.1")
    Observable<ApiResponse> cancelOrder(@Query("memberId") String memberId,
                                        @Query("orderId") String orderId,
                                        @Query("reason") String reason);

    //订单确认收货
    @GET("/router.do?service=mobile.order.info.receipt&version=2.0")
    Observable<ApiResponse> receiptOrder(@Query("memberId") String memberId,
                                         @Query("orderId") String orderId);

    //删除订单
    @GET("/router.do?service=mobile.order.info.delete&version=2.0")
    Observable<ApiResponse> deleteOrder(@Query("memberId") String memberId,
                                        @Query("orderId") String orderId);

    //获取物流信息
    @GET("/router.do?service=mobile.order.deliveryInfo.get&version=2.2")
    Observable<ApiResponse> getLogistics(@Query("memberId") String memberId,
                                         @Query("orderId") String orderId);

    //获取订单详情
    @GET("/router.do?service=mobile.order.detail.get&version=2.2")
    Observable<ApiResponse> getOrderDetail(@Query("memberId") String memberId,
                                           @Query("orderId") String orderId);

    //获取订单退款信息
    @GET("/router.do?service=mobile.order.refund.info&version=2.0")
    Observable<ApiResponse> getOrderRefundInfo(@Query("memberId") String memberId,
                                               @Query("orderId") String orderId);

    //修改订单收货人
    @GET("/router.do?service=mobile.order.receiver.edit&version=2.0")
    Observable<ApiResponse> updateOrderReceiver(@Query("memberId") String memberId,
                                                @Query("orderId") String orderId,
                                                @Query("receiverId") String receiverId);

}
