/*
 * Declares the supermarket screen's HTTP calls as a Retrofit interface. Every method is a GET on
 * /router.do whose service name and version are fixed in the annotation, and the method's
 * arguments are appended as further query parameters. Each call returns an RxJava Observable of
 * the shared ApiResponse wrapper, so the request runs only when something subscribes to it.
 */
package cn.teldavel.symall.ui.supermarket;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The home page and cart queries both key on memberId plus warehouse, while getHomeStore keys only
 * on coordinates sent as strings in lat-then-lng order. addToCart sends quantity as a String as
 * well, so the caller does any number formatting before the call.
 */
public interface SupermarketApi {

    /**
     * 查询商超首页
     */
    @GET("/router.do?service=mobile.special.store.home&version=2.4")
    Observable<ApiResponse> getSupermarketInfo(@Query("memberId") String memberId,
                                               @Query("warehouse") String warehouse);

    /**
     * 根据经纬度，查询商超门店
     */
    @GET("/router.do?service=mobile.store.info.get&version=2.2")
    Observable<ApiResponse> getHomeStore(@Query("lat") String lat, @Query("lng") String lng);

    /**
     * 领取新用户优惠券
     */
    @GET("/router.do?service=mobile.reg.coupon.receive&version=2.0")
    Observable<ApiResponse> receiveRegisterCoupon(@Query("memberId") String memberId);

    /**
     * 获取可跳转的页面数据
     *
     * @param dataSource 数据来源
     */
    @GET("/router.do?service=mobile.special.ds.page&version=2.0")
    Observable<ApiResponse> getPageData(@Query("pageNo") int pageNo, @Query("dataSource") String dataSource);

    /**
     * 查询商超分类购物车
     */
    @GET("/router.do?service=mobile.merge.cart.store.info&version=2.0")
    Observable<ApiResponse> getSupermarketCartInfo(@Query("memberId") String memberId,
                                                   @Query("warehouse") String warehouse);

    /**
     * 加入门店购物车
     *
     * @param merchantCode 门店编码
     * @param warehouse    商品仓库
     * @param productId    商品id
     * @param quantity     商品数量
     * @param specifics    商品规格
     * @param cartType     购物车类型
     */
    @GET("/router.do?service=mobile.merge.cart.item.add&version=2.2")
    Observable<ApiResponse> addToCart(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                      @Query("warehouse") String warehouse, @Query("productId") String productId,
                                      @Query("quantity") String quantity, @Query("specifics") String specifics,
                                      @Query("cartType") String cartType);

}
