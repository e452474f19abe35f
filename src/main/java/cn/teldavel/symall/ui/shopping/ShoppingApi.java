/*
 * Declares the Retrofit endpoints for the shopping home screen. Every call is a GET to the same
 * router path. The fixed service name and version in the path's query choose the backend
 * operation, and the annotated parameters are appended as extra query values. Each method returns
 * an RxJava Observable of ApiResponse, and with Retrofit's Rx adapter the request is sent only
 * when that Observable is subscribed to. Retrofit leaves out any @Query whose value is null, so a
 * null memberId, for example, is simply not sent.
 */
package cn.teldavel.symall.ui.shopping;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * ClassName : ShoppingApi
 * 购物页面api
 */

public interface ShoppingApi {

    /**
     * 获取首页主数据
     *
     * @param warehouse 仓库ID
     * @return
     */
    @GET("/router.do?service=api.home.index.get&version=2.2")
    Observable<ApiResponse> getHomeIndex(@Query("warehouse") String warehouse,
                                         @Query("memberId") String memberId);

    /**
     * 获取首页推荐商品(分页)
     *
     * @param warehouse 仓库ID
     * @param pageNo    页数
     * @return
     */
    @GET("/router.do?service=api.home.product.list&version=2.0")
    Observable<ApiResponse> getHomeIndexRecommendProduct(@Query("warehouse") String warehouse,
                                                         @Query("memberId") String memberId,
                                                         @Query("pageNo") int pageNo);

    /**
     * 根据经纬度获取门店信息
     *
     * @param lat 纬度
     * @param lng 经度
     * @return
     */
    @GET("/router.do?service=mobile.store.info.get&version=2.2")
    Observable<ApiResponse> getHomeStore(@Query("lat") String lat,
                                         @Query("lng") String lng);

    /**
     * 获取主页数据
     *
     * @param warehouse 仓库ID
     * @return
     */
    @GET("/router.do?service=mobile.special.app.home&version=2.3")
    Observable<ApiResponse> getShoppingInfo(@Query("warehouse") String warehouse,
                                            @Query("memberId") String memberId);

    /**
     * 得到优惠卷
     *
     * @param memberId 用户ID
     * @return
     */
    @GET("/router.do?service=mobile.reg.coupon.receive&version=2.0")
    Observable<ApiResponse> receiveRegisterCoupon(@Query("memberId") String memberId);

    
    /**
     * 添加购物车
     */
    @GET("/router.do?service=mobile.merge.cart.item.add&version=2.2")
    Observable<ApiResponse> addToCart(@Query("memberId") String memberId,
                                      @Query("merchantCode") String merchantCode,
                                      @Query("warehouse") String warehouse,
                                      @Query("productId") String productId,
                                      @Query("quantity") String quantity,
                                      @Query("specifics") String specifics,
                                      @Query("cartType") String cartType);
    
    /**
     * Sends the member ID, a token, the location and a device ID in one request. Unlike most
     * endpoints here it takes no warehouse, and latitude and longitude go as strings, as in
     * getHomeStore.
     */
    @GET("/router.do?service=mobile.unify.token.service&version=2.1")
    Observable<ApiResponse> unifyToken(@Query("memberId") String memberId,
                                       @Query("token") String token,
                                       @Query("lat") String lat,
                                       @Query("lng") String lng,
                                       @Query("deviceId") String deviceId);
}
