package cn.teldavel.symall.ui.mine.gift_card;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 礼品卡API
 */

public interface GiftCardApi {

    /**
     * 购买礼品卡首页
     * router.do?service=mobile.gift.card.home&version=2.0
     */
    @GET("/router.do?service=mobile.gift.card.home&version=2.0")
    Observable<ApiResponse> getGiftCardBuyHome(@Query("memberId") String memberId);

    /**
     * 获取我的礼品卡页面初始化数据
     * router.do?service=mobile.gift.card.receive.list.home&version=2.0
     */
    @GET("/router.do?service=mobile.gift.card.receive.list.home&version=2.0")
    Observable<ApiResponse> getGiftCardMineHome();

    /**
     * 根据tab标示、分页获取我的礼品卡数据列表
     * router.do?service=mobile.gift.card.receive.list&version=2.0
     */
    @GET("/router.do?service=mobile.gift.card.receive.list&version=2.0")
    Observable<ApiResponse> getGiftCardMineList(@Query("memberId") String memberId,
                                                @Query("queryType") String queryType,
                                                @Query("pageNo") int pageNo);

    /**
     * 获取我的礼品卡详情
     * router.do?service=mobile.gift.card.receive.detail&version=2.0
     */
    @GET("/router.do?service=mobile.gift.card.receive.detail&version=2.0")
    Observable<ApiResponse> getGiftCardMineDetail(@Query("memberId") String memberId,
                                                  @Query("receiveId") String receiveId);

    /**
     * 礼品卡-获取生成订单信息
     * router.do?service=mobile.gift.card.receive.recharge&version=2.0
     */
    @GET("/router.do?service=mobile.gift.card.receive.recharge&version=2.0")
    Observable<ApiResponse> giftCardMineRecharge(@Query("memberId") String memberId,
                                                 @Query("receiveId") String receiveId);
}
