/*
 * Declares the Retrofit endpoints for member-group features: home and registration, the card
 * wallet and card binding, point history and exchange, sign-in, tasks, lottery and adding to cart.
 * Every method issues a GET to the single /router.do path. The service and version values written
 * into that path pick the operation, and the @Query arguments are appended after them. Each method
 * returns an rx Observable<ApiResponse>, so the caller gets a generic response whose result map it
 * checks and parses itself. GroupMemberServiceManager builds the implementation through
 * RetrofitServiceManager and fills in member id, group id and token before calling.
 */
package cn.teldavel.symall.ui.group_member;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GroupMemberApi {

    // 会员首页
    @GET("/router.do?service=mobile.member.group.home&version=2.1")
    Observable<ApiResponse> getHomeInfo(@Query("memberId") String memberId, @Query("groupId") String groupId);

    // 注册
    @GET("/router.do?service=mobile.member.group.reg&version=2.0")
    Observable<ApiResponse> register(@Query("memberId") String memberId);

    // 获取成长值明细
    @GET("/router.do?service=mobile.member.group.growth.list&version=2.1")
    Observable<ApiResponse> getGrowthList(@Query("groupId") String groupId, @Query("pageNo") int pageNo);

    // 获取卡包卡列表
    @GET("/router.do?service=api.group.card.list&version=2.0")
    Observable<ApiResponse> getCardList(@Query("memberId") String memberId);

    // 获取卡包一卡通明细
    @GET("/router.do?service=api.store.ticket.list&version=2.0")
    Observable<ApiResponse> getCardOnlineTicketList(@Query("memberId") String memberId, @Query("cardNo") String cardNo,
                                                    @Query("month") String month);

    // 获取卡包一卡通明细详情
    @GET("/router.do?service=api.store.ticket.detail&version=2.0")
    Observable<ApiResponse> getCardOnlineTicketDetail(@Query("deptId") String deptId, @Query("deptName") String deptName,
                                                      @Query("saleId") String saleId, @Query("saleDate") String saleDate);

    // 绑定会员卡
    @GET("/router.do?service=mobile.member.group.card.bind&version=2.0")
    Observable<ApiResponse> bindCard(@Query("groupId") String groupId, @Query("cardNo") String cardNo,
                                     @Query("mobile") String mobile, @Query("captcha") String captcha);

    // 获取验证码
    @GET("/router.do?service=mobile.member.captcha.get&version=2.1")
    Observable<ApiResponse> getCaptcha(@Query("mobile") String mobile, @Query("memberId") String memberId,
                                       @Query("verifyType") String verifyType);

    // 获取卡包内会员卡详情
    @GET("/router.do?service=mobile.member.group.card.detail&version=2.0")
    Observable<ApiResponse> getCardDetail(@Query("groupId") String groupId, @Query("cardNo") String cardNo);

    // 卡解绑
    @GET("/router.do?service=mobile.member.group.card.unbind&version=2.0")
    Observable<ApiResponse> unBindCard(@Query("groupId") String groupId, @Query("cardNo") String cardNo);

    // 获取商超卡积分明细
    @GET("/router.do?service=api.group.card.store.month.integral&version=2.0")
    Observable<ApiResponse> getSupermarketPointByMonth(@Query("memberId") String memberId, @Query("cardNo") String cardNo,
                                                       @Query("month") String month);

    // 获取商城卡积分明细
    @GET("/router.do?service=api.group.card.mall.month.integral&version=2.0")
    Observable<ApiResponse> getMallPointByMonth(@Query("memberId") String memberId, @Query("cardNo") String cardNo,
                                                @Query("month") String month);

    // 获取卡包会员卡信息
    @GET("/router.do?service=mobile.member.group.card.integral.home&version=2.0")
    Observable<ApiResponse> getExchangeCardInfo(@Query("groupId") String groupId, @Query("cardNo") String cardNo);

    // 卡包积分兑换
    @GET("/router.do?service=mobile.member.group.card.integral.exchange&version=2.0")
    Observable<ApiResponse> exchangeCardPoint(@Query("groupId") String groupId,
                                              @Query("cardNo") String cardNo,
                                              @Query("memberId") String memberId,
                                              @Query("integralValue") String integralValue,
                                              @Query("cardBusinesType") String cardBusinesType);

    // 获取线上积分列表
    @GET("/router.do?service=mobile.member.group.integral.list&version=2.0")
    Observable<ApiResponse> getOnLinePointList(@Query("groupId") String groupId, @Query("pageNo") int pageNo);

    // 商城首页返回信息
    @GET("/router.do?service=mobile.member.group.integral.shop.home&version=2.0")
    Observable<ApiResponse> getMallHomeInfo(@Query("groupId") String groupId);

    // 获取积分兑换商品列表
    @GET("/router.do?service=mobile.member.group.integral.shop.list&version=2.0")
    Observable<ApiResponse> getExchangeProductList(@Query("integralCategory") String integralCategory,
                                                   @Query("integralValue") String integralValue, @Query("pageNo") int pageNo);

    // 获取积分兑换商品详情
    @GET("/router.do?service=mobile.member.group.integral.product.detail&version=2.2")
    Observable<ApiResponse> getExchangeProduct(@Query("productId") String productId,
                                               @Query("memberId") String memberId);

    // 积分兑换商品
    @GET("/router.do?service=mobile.member.group.integral.product.exchange&version=2.1")
    Observable<ApiResponse> exchangeProduct(@Query("memberId") String memberId, @Query("groupId") String groupId,
                                            @Query("productId") String productId);

    // 获取积分兑换记录列表
    @GET("/router.do?service=mobile.member.group.integral.record.list&version=2.0")
    Observable<ApiResponse> getExchangeRecordList(@Query("memberId") String memberId, @Query("pageNo") int pageNo);

    // 获取积分兑换记录详情
    @GET("/router.do?service=mobile.member.group.integral.record.detail&version=2.1")
    Observable<ApiResponse> getExchangeRecordDetail(@Query("memberId") String memberId,
                                                    @Query("recordId") String recordId);

    // 积分领用核销
    @GET("/router.do?service=mobile.member.group.integral.record.verify&version=2.0")
    Observable<ApiResponse> verifyExchangeRecord(@Query("memberId") String memberId,
                                                 @Query("recordId") String recordId,
                                                 @Query("password") String password);

    // 等级权益列表
    @GET("/router.do?service=mobile.member.group.rank.privilege.list&version=2.0")
    Observable<ApiResponse> getRankPrivilegeList(@Query("groupId") String groupId);

    // 检测实名认证
    @GET("/router.do?service=api.member.autonym.check&version=2.0")
    Observable<ApiResponse> checkAutonym(@Query("memberId") String memberId);

    // 领取券
    @GET("/router.do?service=mobile.member.group.rank.privilege.gift.receive&version=2.0")
    Observable<ApiResponse> receiveRankPrivilegeCoupon(@Query("memberId") String memberId);

    // 获取天天签到信息
    @GET("/router.do?service=mobile.member.task.sign.home&version=2.0")
    Observable<ApiResponse> getDaySignInfo(@Query("memberId") String memberId);

    // 天天签到
    @GET("/router.do?service=mobile.member.task.sign.in&version=2.0")
    Observable<ApiResponse> daySign(@Query("memberId") String memberId);

    // 天天签到
    @GET("/router.do?service=api.member.task.signin&version=2.0")
    Observable<ApiResponse> daySign1(@Query("memberId") String memberId);

    // 获取天天签到信息
    @GET("/router.do?service=api.member.task.sign.home&version=2.0")
    Observable<ApiResponse> getDaySignInfo1(@Query("memberId") String memberId);

    // 按月获取签到
    @GET("/router.do?service=api.member.task.sign.home.month&version=2.0")
    Observable<ApiResponse> getSignMonth(@Query("memberId") String memberId, @Query("yyyyMM") String yyyyMM);

    // 判断是否可以补签
    @GET("/router.do?service=api.member.task.signin.card.check&version=2.0")
    Observable<ApiResponse> checkCounterSign(@Query("memberId") String memberId);

    // 补签
    @GET("/router.do?service=api.member.task.repair.signin&version=2.0")
    Observable<ApiResponse> counterSign(@Query("memberId") String memberId, @Query("day") String day);

    // 获取可以赠送的商品礼包券
    @GET("/router.do?service=api.member.task.signin.card&version=2.0")
    Observable<ApiResponse> getCounterSignCard(@Query("memberId") String memberId, @Query("token") String token);

    // 赠送商品券
    @GET("/router.do?service=api.member.task.signin.card.send&version=2.0")
    Observable<ApiResponse> sendCounterSignCard(@Query("memberId") String memberId, @Query("token") String token,
                                                @Query("sn") String sn);

    // 获取每日签到商品列表
    @GET("/router.do?service=api.member.task.signin.product.list&version=2.0")
    Observable<ApiResponse> getDaySignProductList(@Query("pageNo") int pageNo);

    // 获取签到有礼信息
    @GET("/router.do?service=api.member.task.sign.special.home&version=2.0")
    Observable<ApiResponse> getSignActivityHome(@Query("memberId") String memberId);

    // 获取签到有礼商品列表
    @GET("/router.do?service=api.member.task.sign.special.product.list&version=2.0")
    Observable<ApiResponse> getSignActivityProductList(@Query("memberId") String memberId, @Query("pageNo") int pageNo);

    // 获取积分天堂信息
    @GET("/router.do?service=mobile.member.group.integral.home&version=2.1")
    Observable<ApiResponse> getPointParadiseHome(@Query("memberId") String memberId);

    // 获取积分福利商品列表
    @GET("/router.do?service=mobile.member.group.integral.shop.list&version=2.1")
    Observable<ApiResponse> getIntegralProductList(@Query("categoryType") String categoryType,
                                                   @Query("regionType") String regionType, @Query("pageNo") int pageNo);

    // 获取任务中心信息
    @GET("/router.do?service=mobile.member.task.center&version=2.0")
    Observable<ApiResponse> getTaskCentre(@Query("memberId") String memberId);

    // 完成分享任务
    @GET("/router.do?service=mobile.member.task.day.share&version=2.0")
    Observable<ApiResponse> shareTask(@Query("memberId") String memberId);

    // 获取抽奖首页信息
    @GET("/router.do?service=mobile.member.lottery.home&version=2.1")
    Observable<ApiResponse> getLotteryHome(@Query("memberId") String memberId, @Query("lotteryCode") String lotteryCode);

    // 抽奖
    @GET("/router.do?service=mobile.member.lottery.draw&version=2.1")
    Observable<ApiResponse> drawLottery(@Query("memberId") String memberId, @Query("lotteryId") String lotteryId);

    // 领取奖品
    @GET("/router.do?service=mobile.member.lottery.send&version=2.0")
    Observable<ApiResponse> sendLottery(@Query("memberId") String memberId, @Query("lotteryPrizeId") long lotteryPrizeId,
                                        @Query("lotteryRecordId") long lotteryRecordId);

    // 获取中奖记录
    @GET("/router.do?service=mobile.member.lottery.record&version=2.1")
    Observable<ApiResponse> getLotteryRecord(@Query("memberId") String memberId, @Query("pageNo") int pageNo,
                                             @Query("lotteryId") String lotteryId);

    // 添加到购物车
    @GET("/router.do?service=mobile.merge.cart.item.add&version=2.2")
    Observable<ApiResponse> addToCart(@Query("memberId") String memberId,
                                      @Query("merchantCode") String merchantCode,
                                      @Query("warehouse") String warehouse,
                                      @Query("productId") String productId,
                                      @Query("quantity") String quantity,
                                      @Query("specifics") String specifics,
                                      @Query("cartType") String cartType,
                                      @Query("salesAccountId") String salesAccountId);

}
