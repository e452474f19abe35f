/*
 * Declares the Retrofit endpoints of the self-service store flow: default and nearby stores,
 * temporary carts and their items, coupons, orders, cancel reasons and scan lookups. Every call is
 * a GET to one router path. The fixed service and version in that path pick the operation, and the
 * annotated parameters are appended as further query pairs. Each call returns an RxJava Observable
 * of the shared ApiResponse envelope, which the presenter checks with isSuccess and reads through
 * getResult.
 */
package cn.teldavel.symall.ui.auto_pay;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The leading slash makes each path resolve from the host root of the base URL, so any path
 * segment in the base URL is dropped.
 */
public interface AutoPayApi {

    /**
     * Coordinates travel as strings, exactly as the caller formats them; nothing here converts
     * them.
     */
    @GET("/router.do?service=mobile.self.store.default&version=2.0")
    Observable<ApiResponse> getDefaultStore(@Query("latitude")String latitude, @Query("longitude")String longitude);

    @GET("/router.do?service=mobile.self.store.list&version=2.0")
    Observable<ApiResponse> getStoreList(@Query("latitude")String latitude, @Query("longitude")String longitude);

    /**
     * Retrofit leaves null query values out of the URL, so a null cartId or store reaches the
     * server as a missing parameter rather than an empty one.
     */
    @GET("/router.do?service=mobile.self.store.check&version=2.0")
    Observable<ApiResponse> checkStoreCart(@Query("memberId")String memberId, @Query("cartId")String cartId, @Query("store")String store);

    @GET("/router.do?service=mobile.self.store.change&version=2.0")
    Observable<ApiResponse> changeStore(@Query("memberId")String memberId, @Query("cartId")String cartId, @Query("store")String store);

    //创建临时购物车
    @GET("/router.do?service=mobile.self.cart.create&version=2.0")
    Observable<ApiResponse> createTempCart(@Query("memberId")String memberId);

    /**
     * Version 2.2 here, unlike the 2.0 of most services; the version is part of the fixed path, so
     * each method always sends the same one.
     */
    @GET("/router.do?service=mobile.self.coupon.list&version=2.2")
    Observable<ApiResponse> getCouponList(@Query("memberId")String memberId, @Query("store")String store, @Query("currentPage")String currentPage);

    @GET("/router.do?service=mobile.self.coupon.get&version=2.0")
    Observable<ApiResponse> getCoupon(@Query("memberId")String memberId, @Query("couponId")String couponId, @Query("store")String store, @Query("deviceId")String deviceId, @Query("activeId")String activeId);

    /**
     * Store comes before memberId here, the reverse of the other methods, so positional callers
     * must follow this order; the query names are unaffected.
     */
    @GET("/router.do?service=mobile.self.cart.count&version=2.1")
    Observable<ApiResponse> getCartCount(@Query("store")String store, @Query("memberId")String memberId);

    @GET("/router.do?service=mobile.self.product.get&version=2.0")
    Observable<ApiResponse> getProductInfo(@Query("memberId")String memberId, @Query("store")String store, @Query("cartId")String cartId, @Query("sn")String sn);

    @GET("/router.do?service=mobile.self.cart.add&version=2.0")
    Observable<ApiResponse> addProduct(@Query("memberId")String memberId, @Query("cartId")String cartId, @Query("store")String store, @Query("sn")String sn, @Query("quantity")String quantity);

    @GET("/router.do?service=mobile.self.cart.list&version=2.0")
    Observable<ApiResponse> getCartList(@Query("memberId")String memberId, @Query("cartId")String cartId, @Query("store")String store);

    @GET("/router.do?service=mobile.self.cart.delete&version=2.0")
    Observable<ApiResponse> deleteProduct(@Query("memberId")String memberId, @Query("cartId")String cartId, @Query("store")String store, @Query("cartItemId")String cartItemId);

    @GET("/router.do?service=mobile.self.cart.update&version=2.0")
    Observable<ApiResponse> updateQuantity(@Query("memberId")String memberId, @Query("cartId")String cartId, @Query("store")String store, @Query("cartItemId")String cartItemId, @Query("quantity")String quantity);

    /**
     * The only call that also sends a token.
     */
    @GET("/router.do?service=mobile.self.cart.reset&version=2.0")
    Observable<ApiResponse> resetQuantity(@Query("memberId")String memberId, @Query("token")String token, @Query("cartId")String cartId, @Query("store")String store);

    @GET("/router.do?service=mobile.self.add.bag&version=2.0")
    Observable<ApiResponse> addCartBag(@Query("memberId")String memberId, @Query("cartId")String cartId, @Query("store")String store, @Query("sn")String sn, @Query("quantity")String quantity);

    @GET("/router.do?service=mobile.self.cart.clear&version=2.1")
    Observable<ApiResponse> clearCart(@Query("memberId")String memberId, @Query("store")String store);

    @GET("/router.do?service=mobile.self.cart.check&version=2.0")
    Observable<ApiResponse> checkCart(@Query("memberId")String memberId, @Query("cartId")String cartId, @Query("store")String store);

    /**
     * Boolean parameters are written as "true" or "false"; a null Boolean drops the parameter.
     */
    @GET("/router.do?service=mobile.self.order.confirm&version=2.0")
    Observable<ApiResponse> confirmOrder(@Query("memberId")String memberId, @Query("store")String store, @Query("isUseCoupon")Boolean isUseCoupon, @Query("isPointPay")Boolean isPointPay);

    @GET("/router.do?service=mobile.self.order.create&version=2.0")
    Observable<ApiResponse> createOrder(@Query("memberId")String memberId, @Query("store")String store, @Query("isUseCoupon")Boolean isUseCoupon, @Query("isPointPay")Boolean isPointPay, @Query("cardNo")String cardNo);

    @GET("/router.do?service=mobile.self.order.list&version=2.0")
    Observable<ApiResponse> getOrderList(@Query("memberId")String memberId, @Query("orderType")String orderType, @Query("pageNo")String pageNo);

    /**
     * Takes no parameters; like deleteOrder and getScanResult, its service name has no "self"
     * segment.
     */
    @GET("/router.do?service=mobile.cancel.reason.list&version=2.0")
    Observable<ApiResponse> getReasonList();

    @GET("/router.do?service=mobile.self.order.cancle&version=2.0")
    Observable<ApiResponse> cancelOrder(@Query("memberId")String memberId, @Query("orderId")String orderId);

    @GET("/router.do?service=mobile.order.info.delete&version=2.0")
    Observable<ApiResponse> deleteOrder(@Query("memberId")String memberId, @Query("orderId")String orderId);

    @GET("/router.do?service=mobile.self.order.detail&version=2.0")
    Observable<ApiResponse> getOrderDetail(@Query("orderId")String orderId);

    /**
     * memberId is filled in by AutoPayServiceManager from the application, not by that method's
     * callers.
     */
    @GET("/router.do?service=mobile.scan&version=2.0")
    Observable<ApiResponse> getScanResult(@Query("memberId")String memberId, @Query("deviceId")String deviceId, @Query("scanWord")String scanWord);
}
