package cn.teldavel.symall.ui.product;

import cn.teldavel.symall.core.ApiResponse;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ProductApi {

    /**
     * Interface fields are implicitly public static final. As compile-time constants they are
     * inlined into callers, so changing a value means recompiling those callers.
     */
    String SEARCH_TYPE_NEW_HOME = "newhome";
    String SEARCH_TYPE_STORE_HOME = "storeHome";
    /**
     * Same kind of constant as the two above, despite its lower-case name.
     */
    String search_type_promoter_home = "promoterHome";


    /***
     * 商家修改商品购物车数量
     * @param memberId
     * @param merchantCode
     * @param cartItemId
     * @param quantity
     * @return
     */
    @GET("/router.do?service=mobile.merchant.cart.item.quantity.update&version=2.0")
    Observable<ApiResponse> updateMerchantCartItemQuantity(@Query("memberId") String memberId,
                                                           @Query("merchantCode") String merchantCode,
                                                           @Query("cartItemId") String cartItemId,
                                                           @Query("quantity") String quantity,
                                                           @Query("receiverId") String receiverId,
                                                           @Query("lat") String latitude,
                                                           @Query("lng") String lng);


    /***
     * 推广商品分类列表
     * @return
     */
    @GET("/router.do?service=api.promoter.product.category.list&version=2.0")
    Observable<ApiResponse> getPromotionCategory();

    /***
     * 推广商品推荐
     * @return
     */
    @GET("/router.do?service=api.promoter.product.recommend&version=2.0")
    Observable<ApiResponse> getPromotionRecommend();

    /***
     * 推广商品列表
     * @param categoryId
     * @param orderType
     * @param pageNo
     * @return
     */
    @GET("/router.do?service=api.promoter.product.list&version=2.0")
    Observable<ApiResponse> getPromotionProduct(@Query("id") String categoryId,
                                                @Query("orderType") String orderType, @Query("pageNo") int pageNo);


    /***
     * 商品邮费
     * @return
     */
    @GET("/router.do?service=mobile.product.postage.detail&version=2.0")
    Observable<ApiResponse> getProductPostage();

    /***
     * 商品列表过滤（品牌）
     * @param prodCateId
     * @return
     */
    @GET("/router.do?service=mobile.brand.list.get&version=2.1")
    Observable<ApiResponse> getProductListFilter(@Query("productCategoryId") String prodCateId);

    /***
     * 添加收藏
     * @param memberId
     * @param productId
     * @param merchantCode
     * @return
     */
    @GET("/router.do?service=mobile.favorite.info.add&version=2.1")
    Observable<ApiResponse> addFavoriteProduct(@Query("memberId") String memberId,
                                               @Query("productId") String productId, @Query("merchantCode") String merchantCode);

    /***
     * 添加购物车
     * @param memberId
     * @param merchantCode
     * @param productId
     * @param quantity
     * @param specifics
     * @return
     */
    @GET("/router.do?service=mobile.merge.cart.item.add&version=2.2")
    Observable<ApiResponse> addToCart(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                      @Query("warehouse") String warehouse, @Query("productId") String productId, @Query("quantity") String quantity,
                                      @Query("specifics") String specifics, @Query("cartType") String cartType, @Query("salesAccountId") String salesAccountId);

    /***
     * 添加购物车
     * @param memberId
     * @param merchantCode
     * @param productId
     * @param quantity
     * @param specifics
     * @return
     */
    @GET("/router.do?service=mobile.merge.cart.item.add&version=2.2")
    Observable<ApiResponse> addToCartNew(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                         @Query("warehouse") String warehouse, @Query("productId") String productId, @Query("quantity") String quantity,
                                         @Query("specifics") String specifics, @Query("cartType") String cartType, @Query("salesAccountId") String salesAccountId);

    /***
     * 竞拍商品出价
     * @param productId
     * @param auctionActivityId
     * @param memberId
     * @param price
     * @return
     */
    @GET("/router.do?service=mobile.bit.product.price&version=2.0")
    Observable<ApiResponse> bidAuctionProduct(@Query("productId") long productId,
                                              @Query("auctionActivityId") String auctionActivityId,
                                              @Query("memberId") String memberId,
                                              @Query("lastBitPrice") String price);

    /***
     * 删除购物车商品
     * @param memberId
     * @param merchantCode
     * @param cartItemId
     * @param receiverId
     * @return
     */
    @GET("/router.do?service=mobile.merge.cart.item.delete&version=2.1")
    Observable<ApiResponse> deleteMerchantCartItem(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                                   @Query("cartItemIds") String cartItemId, @Query("receiverId") String receiverId);

    /***
     * 商品规格
     * @param productId
     * @return
     */
    @GET("/router.do?service=mobile.product.specification.get&version=2.0")
    Observable<ApiResponse> getProductSpecification(@Query("productId") String productId);

    /***
     * 分享信息
     * @param memberId
     * @param shareType
     * @param code
     * @param grouponId
     * @return
     */
    @GET("/router.do?service=mobile.share.info.get&version=2.0")
    Observable<ApiResponse> getShareInfo(@Query("memberId") String memberId,
                                         @Query("shareType") String shareType, @Query("code") String code,
                                         @Query("grouponId") String grouponId);

    /***
     * 商品图文详情
     * @param productId
     * @return
     */
    @GET("/router.do?service=mobile.product.introduce.get&version=2.1")
    Observable<ApiResponse> getProductIntroduce(@Query("productId") String productId);

    /***
     * 商家购物车
     * @param memberId
     * @param merchantCode
     * @return
     */
    @GET("/router.do?service=mobile.merchant.cart&version=2.0")
    Observable<ApiResponse> getTakeOutMerchantCart(@Query("memberId") String memberId,
                                                   @Query("merchantCode") String merchantCode,
                                                   @Query("warehouse") String warehouse, @Query("receiverId") long receiverId,
                                                   @Query("lat") String latitude, @Query("lng") String longitude);

    /***
     * 乡享馆商品详情
     * @param selfId
     * @param memberId
     * @param productId
     * @param deviceId
     * @return
     */
    @GET("/router.do?service=api.product.detail.get&version=2.1")
    Observable<ApiResponse> getVillageProductDetail(@Query("memberId") String memberId,
                                                    @Query("selfId") long selfId, @Query("productId") String productId, @Query("deviceId") String deviceId);

    /***
     * 竞拍商品详情
     * @param productId
     * @param auctionActivityId
     * @return
     */
    @GET("/router.do?service=mobile.bit.product.detail&version=2.0")
    Observable<ApiResponse> getAuctionProductDetail(@Query("productId") long productId,
                                                    @Query("auctionActivityId") long auctionActivityId);

    /***
     * 竞拍商品出价列表
     * @param auctionProductId
     * @param pageNo
     * @return
     */
    @GET("/router.do?service=mobile.bit.product.price.list&version=2.0")
    Observable<ApiResponse> getAuctionProductPriceList(@Query("auctionProductId") long auctionProductId,
                                                       @Query("pageNo") int pageNo);

    /***
     * 乡享馆购物车
     * @param selfId
     * @param memberId
     * @return
     */
    @GET("/router.do?service=api.village.cart&version=2.0")
    Observable<ApiResponse> getVillageCartInfo(@Query("selfId") long selfId,
                                               @Query("memberId") String memberId);

    /***
     * 乡享馆商品小程序二维码
     * @param selfId
     * @param memberId
     * @param productId
     * @return
     */
    @GET("/router.do?service=mobile.promoter.share.wxcode&version=2.2")
    Observable<ResponseBody> getShareVillageProductQrCode(@Query("selfId") long selfId, @Query("memberId") String memberId,
                                                          @Query("productId") String productId);

    /***
     * 小程序二维码
     * @param salesAccountId
     * @param productId
     * @param merchantCode
     * @return
     */
    @GET("/router.do?service=mobile.promoter.share.wxcode&version=2.0")
    Observable<ResponseBody> getShareProductQrCode(@Query("salesAccountId") String salesAccountId,
                                                   @Query("productId") String productId, @Query("merchantCode") String merchantCode);


    /***
     * 添加到乡享馆购物车
     * @param selfId
     * @param memberId
     * @param productId
     * @param quantity
     * @param specifics
     * @return
     */
    @GET("/router.do?service=api.village.cartitem.add&version=2.0")
    Observable<ApiResponse> addToVillageCart(@Query("selfId") long selfId, @Query("memberId") String memberId,
                                             @Query("productId") String productId, @Query("quantity") String quantity, @Query("specifics") String specifics);

    /***
     * 秒杀商品列表
     * @param warehouse
     * @return
     */
    @GET("/router.do?service=mobile.home.secKill.get&version=2.2")
    Observable<ApiResponse> getSecondKill(@Query("warehouse") String warehouse);

    /***
     * 商品列表（不含最高价）
     * @param productCategoryId
     * @param brandId
     * @param tagId
     * @param startPrice
     * @param isStockEffective
     * @param orderType
     * @param attributeValues
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/router.do?service=mobile.product.list.get&version=2.2")
    Observable<ApiResponse> queryProductList(@Query("productCategoryId") String productCategoryId,
                                             @Query("brandId") String brandId, @Query("tagIds") String tagId, @Query("startPrice") String startPrice,
                                             @Query("isStockEffective") boolean isStockEffective, @Query("orderType") String orderType, @Query("attributeValues") String attributeValues,
                                             @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /***
     * 商品列表
     * @param productCategoryId
     * @param brandId
     * @param tagId
     * @param startPrice
     * @param endPrice
     * @param orderType
     * @param attributeValues
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/router.do?service=mobile.product.list.get&version=2.2")
    Observable<ApiResponse> queryProductList(@Query("productCategoryId") String productCategoryId,
                                             @Query("brandId") String brandId, @Query("tagIds") String tagId, @Query("startPrice") String startPrice,
                                             @Query("endPrice") String endPrice, @Query("isStockEffective") boolean isStockEffective,
                                             @Query("orderType") String orderType, @Query("attributeValues") String attributeValues,
                                             @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /***
     * 商品列表查询
     * @param memberId
     * @param keywords
     * @param tags
     * @param startPrice
     * @param endPrice
     * @param hasStock
     * @param orderType
     * @param pageNo
     * @param pageSize
     * @param searchProductType
     * @param channel
     * @return
     */
    @GET("/router.do?service=mobile.product.search.get&version=2.6")
    Observable<ApiResponse> querySearchProductList(@Query("memberId") String memberId,
                                                   @Query("keyword") String keywords, @Query("tagKey") String tags, @Query("startPrice") String startPrice,
                                                   @Query("endPrice") String endPrice, @Query("isStockEffective") boolean hasStock,
                                                   @Query("orderType") String orderType, @Query("pageNo") String pageNo,
                                                   @Query("pageSize") String pageSize, @Query("searchProductType") String searchProductType,
                                                   @Query("channel") String channel);


    /***
     * 商品详情
     * @param memberId
     * @param warehouse
     * @param productId
     * @param grouponId
     * @param merchantCode
     * @param deviceId
     * @return
     */
    @GET("/router.do?service=api.product.detail.get&version=2.0")
    Observable<ApiResponse> getProductDetail(@Query("memberId") String memberId,
                                             @Query("warehouse") String warehouse, @Query("productId") String productId,
                                             @Query("grouponId") String grouponId, @Query("merchantCode") String merchantCode,
                                             @Query("deviceId") String deviceId);

    /***
     * 商品评价列表
     * @param productId
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/router.do?service=mobile.productReview.list.get&version=2.0")
    Observable<ApiResponse> getProductDetailComment(@Query("productId") String productId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /***
     * 发起砍价
     * @param memberId
     * @param bargainProductId
     * @return
     */
    @GET("/router.do?service=api.bargain.home.open&version=2.0")
    Observable<ApiResponse> applyBargain(@Query("memberId") String memberId,
                                         @Query("bargainProductId") String bargainProductId);


}
