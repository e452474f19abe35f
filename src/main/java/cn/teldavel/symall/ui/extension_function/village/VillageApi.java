package cn.teldavel.symall.ui.extension_function.village;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description：村 API
 */

public interface VillageApi {

    /**
     * 首页接口
     *
     * @param selfId 自提点 id
     * @return 首页数据
     */
    @GET("/router.do?service=api.village.home.index&version=2.0")
    Observable<ApiResponse> getVillageHomeInfo(@Query("selfId") long selfId);

    /**
     * 获取页面数据
     *
     * @param selfId 自提点 id
     * @return 页面数据
     */
    @GET("/router.do?service=api.village.special.ds.page&version=2.0")
    Observable<ApiResponse> getPageData(@Query("selfId") long selfId, @Query("pageNo") int pageNo, @Query("dataSource") String dataSource);

    /**
     * 获取首页自取地址列表
     *
     * @return 首页自取地址列表数据
     */
    @GET("/router.do?service=api.village.home.self&version=2.0")
    Observable<ApiResponse> getHomeSelfPickUp(@Query("selfId") long selfId, @Query("lat") String lat, @Query("lng") String lng);

    /**
     * 添加商品到购物车
     *
     * @param selfId    自提点 id
     * @param memberId  会员 id
     * @param productId 商品 id
     * @param quantity  商品数量
     * @return 添加结果
     */
    @GET("/router.do?service=api.village.cartitem.add&version=2.0")
    Observable<ApiResponse> addToCart(@Query("selfId") long selfId, @Query("memberId") String memberId,
                                      @Query("productId") String productId, @Query("quantity") String quantity,
                                      @Query("specifics") String specifics);

    /**
     * 获取购物车数据
     *
     * @param selfId   自提点 id
     * @param memberId 会员 id
     * @return 购物车信息
     */
    @GET("/router.do?service=api.village.cart&version=2.0")
    Observable<ApiResponse> getCartInfo(@Query("selfId") long selfId, @Query("memberId") String memberId);

    /**
     * 勾选/反选购物车商品
     *
     * @param selfId      自提点 id
     * @param memberId    会员 id
     * @param cartItemIds 勾选的商品 id
     * @return 勾选/反选结果
     */
    @GET("/router.do?service=api.village.cartitem.check&version=2.0")
    Observable<ApiResponse> checkItem(@Query("selfId") long selfId, @Query("memberId") String memberId,
                                      @Query("cartItemIds") String cartItemIds);

    /**
     * 全选/反选购物车商品
     *
     * @param selfId    自提点 id
     * @param memberId  会员 id
     * @param checkType 全选标志
     * @return 全选/反选结果
     */
    @GET("/router.do?service=api.village.cartitem.check.all&version=2.0")
    Observable<ApiResponse> checkAllOrCancel(@Query("selfId") long selfId, @Query("memberId") String memberId,
                                             @Query("checkType") String checkType);

    /**
     * 清空购物车
     *
     * @param selfId   自提点 id
     * @param memberId 会员 id
     * @return 清空结果
     */
    @GET("/router.do?service=api.village.cart.clear&version=2.0")
    Observable<ApiResponse> clear(@Query("selfId") long selfId, @Query("memberId") String memberId);

    /**
     * 删除购物车商品
     *
     * @param selfId      自提点 id
     * @param memberId    会员 id
     * @param cartItemIds 商品 id 集合
     * @return 删除结果
     */
    @GET("/router.do?service=api.village.cartitem.delete&version=2.0")
    Observable<ApiResponse> delete(@Query("selfId") long selfId, @Query("memberId") String memberId,
                                   @Query("cartItemIds") String cartItemIds);

    /**
     * 购物车更新商品数量
     *
     * @param selfId 自提点 id
     * @param memberId 会员 id
     * @param cartItemId 商品 id
     * @param quantity 数量
     * @return 更新结果
     */
    @GET("/router.do?service=api.village.cartitem.quantity&version=2.0")
    Observable<ApiResponse> updateQuantity(@Query("selfId") long selfId, @Query("memberId") String memberId,
                                           @Query("cartItemId") long cartItemId, @Query("quantity") String quantity);

    /**
     * 购物车更新商品规格
     *
     * @param selfId 自提点 id
     * @param memberId 会员 id
     * @param cartItemId 商品 id
     * @param specifics 规格
     * @return 更新结果
     */
    @GET("/router.do?service=api.village.cartitem.specifics&version=2.0")
    Observable<ApiResponse> updateSpecification(@Query("selfId") long selfId, @Query("memberId") String memberId,
                                                @Query("cartItemId") long cartItemId, @Query("specifics") String specifics);

    /**
     * 自提点首页数据
     *
     * @param selfId 自提点 id
     * @return 自提点首页数据
     */
    @GET("/router.do?service=api.village.self.home&version=2.0")
    Observable<ApiResponse> getSelfPickUpHome(@Query("selfId") long selfId, @Query("lat") String lat, @Query("lng") String lng);

    /**
     * 模糊查询自提点
     *
     * @param query 关键词
     * @param region 区域
     * @param lat 纬度
     * @param lng 经度
     * @return 自提点
     */
    @GET("/router.do?service=api.village.self.query&version=2.0")
    Observable<ApiResponse> search(@Query("query") String query, @Query("region") String region, @Query("lat") String lat,
                                   @Query("lng") String lng);

    /**
     * 获取分类
     *
     * @return 分类
     */
    @GET("/router.do?service=api.village.category.list&version=2.0")
    Observable<ApiResponse> getCategory();

    /**
     * 获取商品分类数据
     *
     * @param selfId 自提点 id
     * @param categoryId 品类 id
     * @param pageNo 页码
     * @return 商品分类数据
     */
    @GET("/router.do?service=api.village.category.product.list&version=2.0")
    Observable<ApiResponse> getCategoryProduct(@Query("selfId") long selfId, @Query("categoryId") long categoryId,
                                               @Query("pageNo") int pageNo);

    /**
     * 搜索商品
     *
     * @param selfId 自提点 id
     * @param keyword 关键字
     * @param orderType 排序方式
     * @param startPrice 开始价格区间
     * @param endPrice 结束价格区间
     * @param pageNo 页码
     * @return 搜索结果
     */
    @GET("/router.do?service=api.village.home.search&version=2.0")
    Observable<ApiResponse> searchProduct(@Query("selfId") long selfId, @Query("keyword") String keyword,
                                          @Query("orderType") String orderType, @Query("startPrice") String startPrice,
                                          @Query("endPrice") String endPrice, @Query("pageNo") int pageNo);

}
