/*
 * Declares the cart endpoints as a Retrofit interface. Each method sends a GET to router.do with a
 * fixed service name and version in the path, adds its arguments as query parameters and returns
 * an RxJava Observable of ApiResponse. CartServiceManager builds the implementation and adds
 * scheduling, and CartPresenter subscribes and turns the response into a CartInfo for the view.
 */
package cn.teldavel.symall.ui.cart;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CartApi {

    /**
     * 加载购物车列表
     */
    @GET("/router.do?service=mobile.merge.cart.info&version=2.1")
    Observable<ApiResponse> getCartInfo(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                        @Query("receiverId") String receiverId);

    /**
     * 删除购物车某个商品
     */
    @GET("/router.do?service=mobile.merge.cart.item.delete&version=2.1")
    Observable<ApiResponse> deleteCartProduct(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                              @Query("cartItemIds") String cartItemIds, @Query("receiverId") String receiverId);

    /**
     * 移动某些商品到收藏夹
     */
    @GET("/router.do?service=mobile.merge.cart.movein.collect&version=2.0")
    Observable<ApiResponse> moveToFavorites(@Query("memberId") String memberId, @Query("cartItemIds") String cartItemIds,
                                            @Query("warehouse") String warehouse, @Query("receiverId") String receiverId);

    /**
     * 更新购物车某个商品数量
     */
    @GET("/router.do?service=mobile.merge.cart.item.quantity.update&version=2.1")
    Observable<ApiResponse> updateCartProductQuantity(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                                      @Query("cartItemId") String cartItemId, @Query("quantity") String quantity,
                                                      @Query("receiverId") String receiverId);

    /**
     * 更新购物车某个商品规格
     */
    @GET("/router.do?service=mobile.merge.cart.item.specifics.update&version=2.1")
    Observable<ApiResponse> updateCartProductSpecification(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                                           @Query("cartItemId") String cartItemId, @Query("specifics") String specifics,
                                                           @Query("receiverId") String receiverId);

    /**
     * 单选购物车商品
     */
    @GET("/router.do?service=mobile.merge.cart.item.check&version=2.1")
    Observable<ApiResponse> checkSingleCartProduct(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                                   @Query("cartItemIds") String cartItemIds, @Query("receiverId") String receiverId);

    /**
     * 全选购物车商品
     */
    @GET("/router.do?service=mobile.merge.cart.item.check.all&version=2.1")
    Observable<ApiResponse> checkAllCartProduct(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                                @Query("cartItemIds") String cartItemIds, @Query("receiverId") String receiverId,
                                                @Query("checkType") String checkType);
}
