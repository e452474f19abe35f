/*
 * Declares the Retrofit endpoints used by the home screen. Every call is a GET to the same router
 * path, where the fixed service and version query parameters pick the operation and the method
 * arguments are appended as more query parameters. Each method returns an rx Observable of the
 * shared ApiResponse envelope, so callers decide scheduling and parse the result map themselves.
 */
package cn.teldavel.symall.ui.home;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface HomeApi {

    /**
     * 获取当前城市服务门店
     *
     * @param lat 纬度
     * @param lng 经度
     */
    @GET("/router.do?service=mobile.store.info.get&version=2.2")
    Observable<ApiResponse> getHomeStore(
            @Query("lat") String lat,
            @Query("lng") String lng);

    /**
     * 获取拼团的商品
     */
    @GET("/router.do?service=mobile.spellgroup.list.get&version=2.0")
    Observable<ApiResponse> getGroupPurchaseProducts(
            @Query("pageNo") String pageNo);

    /**
     * 获取超值专场
     *
     * @param warehouse 仓库id
     */
    @GET("/router.do?service=mobile.home.day.sale&version=2.0")
    Observable<ApiResponse> getSaleSpecial(
            @Query("warehouse") String warehouse);


    /**
     * Adds a product to the cart. The spec argument is sent under the query name "specifics" and
     * warehose under "warehouse"; all values, quantity included, are passed as strings.
     */
    @GET("/router.do?service=mobile.merge.cart.item.add&version=2.2")
    Observable<ApiResponse> addToCart(
            @Query("memberId") String memberId,
            @Query("merchantCode") String merchantCode,
            @Query("warehouse") String warehose,
            @Query("productId") String productId,
            @Query("quantity") String quantity,
            @Query("specifics") String spec,
            @Query("cartType") String cartType);

    /**
     * 获取首页数据
     */
    @GET("/router.do?service=mobile.home.info.get&version=2.3")
    Observable<ApiResponse> getHomeInfo(@Query("memberId") String memberId);

    /**
     * 获取新品推荐(分页)
     *
     * @param pageDateSource 推荐数据来源
     */
    @GET("/router.do?service=api.home.product.list&version=2.0")
    Observable<ApiResponse> getNewRecommend(
            @Query("warehouse") String warehouse,
            @Query("pageNo") int pageNo,
            @Query("pageDateSource") String pageDateSource);
}
