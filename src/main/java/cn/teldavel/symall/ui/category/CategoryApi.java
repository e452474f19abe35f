/*
 * Declares the Retrofit GET endpoints for the category screen: root categories, the child
 * categories of one root, a paged product list, adding an item to the cart, and the cart contents.
 * Every request goes to the same router path. The service name and version are fixed in the query
 * string, and the remaining values are appended as @Query parameters. Each call returns an RxJava
 * 1 Observable of the generic ApiResponse with no scheduling applied; CategoryServiceManager adds
 * the threading.
 */
package cn.teldavel.symall.ui.category;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CategoryApi {
    
    /**
     * 获取选购分类
     */
    @GET("/router.do?service=api.store.root.category&version=2.0")
    Observable<ApiResponse> getStoreRootCategory();

    /**
     * 获取选购子分类
     * @param rootCategoryId  根分类id
     */
    @GET("/router.do?service=api.store.root.child.category&version=2.0")
    Observable<ApiResponse> getStoreChildCategory(@Query("rootCategoryId") String rootCategoryId);

    /**
     * 获取选购分类商品列表
     * @param rootCategoryId  根分类id
     * @param categoryId  子分类id
     */
    @GET("/router.do?service=api.store.category.product.list&version=2.1")
    Observable<ApiResponse> getStoreCategoryProductList(@Query("memberId") String memberId,
                                                        @Query("rootCategoryId") String rootCategoryId,
                                                        @Query("categoryId") String categoryId,
                                                        @Query("warehouse") String warehouse,
                                                        @Query("pageNo") int pageNo);

    /**
     * 加入购物车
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
     * 获取选购购物车商品
     * @param memberId  用户id
     * @param warehouse  仓库
     */
    @GET("/router.do?service=mobile.merge.cart.store.info&version=2.0")
    Observable<ApiResponse> getSupermarketCartInfo(@Query("memberId") String memberId,
                                                   @Query("warehouse") String warehouse);

}
