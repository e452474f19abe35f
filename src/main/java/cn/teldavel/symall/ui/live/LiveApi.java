package cn.teldavel.symall.ui.live;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 直播相关接口
 */
public interface LiveApi {

    /**
     * 获取直播首页类别列表
     */
    @GET("/router.do?service=mobile.live.category.list&version=2.0")
    Observable<ApiResponse> getLiveCategoryList();

    /**
     * 获取直播首页推荐列表
     */
    @GET("/router.do?service=mobile.live.info.list&version=2.0")
    Observable<ApiResponse> getLiveInfoList(@Query("liveCategoryId") String liveCategoryId,
                                                @Query("pageNo") int pageNo);

    /**
     * 获取直播间基本信息
     * 买卖家信息,主播信息
     */
    @GET("/router.do?service=mobile.live.home.info&version=2.0")
    Observable<ApiResponse> getLiveInfo(@Query("liveId") String liveId,
                                            @Query("memberId") String memberId);

    /**
     * 获取直播间商店可售卖商品列表
     */
    @GET("/router.do?service=mobile.live.product.list&version=2.0")
    Observable<ApiResponse> getLiveProductList(@Query("liveId") String liveId,
                                                   @Query("memberId") String memberId,
                                                   @Query("warehouse") String warehouse);

    /**
     * 直播间发送聊天消息
     */
    @GET("/router.do?service=mobile.live.msg.send&version=2.0")
    Observable<ApiResponse> liveSendMessage(@Query("memberId") String memberId,
                                                @Query("content") String content,
                                                @Query("liveId") String liveId);

    /**
     * 直播间点赞
     */
    @GET("/router.do?service=mobile.live.love.get&version=2.0")
    Observable<ApiResponse> liveLove(@Query("liveId") String liveId);

    /**
     * 进入直播间后，加入购物车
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
     * 商店收藏
     */
    @GET("/router.do?service=mobile.merchant.favorite.get&version=2.0")
    Observable<ApiResponse> collectMerchant(@Query("memberId") String memberId,
                                                @Query("merchantCode") String merchantCode);

    /**
     * 通知服务端第一次呼入直播间的 内容包含（谁欢迎了谁）
     */
    @GET("/router.do?service=mobile.live.welcome.msg&version=2.0")
    Observable<ApiResponse> liveWelcome(@Query("memberId") String memberId,
                                            @Query("liveId") String liveId);

}
