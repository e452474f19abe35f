/*
 * Declares the wallet's HTTP endpoints as a Retrofit interface, so callers get request objects
 * without writing any networking code. All methods target one path, /router.do, and pick the
 * operation with fixed service and version query parameters in the annotation. Caller-supplied
 * values are added as extra query parameters on GET calls, or as form body fields on POST calls.
 * Each method returns an rx Observable of the shared ApiResponse type, so callers subscribe to run
 * the request and read the result from that generic wrapper. The interface keeps no state, and no
 * method depends on another having been called first.
 */
package cn.teldavel.symall.ui.mine.wallet;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WalletApi {

    //充值首页数据
    @GET("/router.do?service=api.money.balance.recharge.home&version=2.0")
    Observable<ApiResponse> getWalletRechargeHome(@Query("memberId") String memberId);

    //充值
    @GET("/router.do?service=mobile.member.money.balance.recharge.order.pay&version=2.0")
    Observable<ApiResponse> recharge(@Query("memberId") String memberId,
                                     @Query("orderAmount") String orderAmount,
                                     @Query("paymentPluginId") String paymentPluginId,
                                     @Query("appType") String appType);

    //自定义金额充值
    @GET("/router.do?service=mobile.member.money.balance.recharge.amount&version=2.0")
    Observable<ApiResponse> rechargeOther(@Query("memberId") String memberId,
                                     @Query("orderAmount") String orderAmount);

    //充值详情
    @GET("/router.do?service=mobile.member.money.recharge.order.detail&version=2.0")
    Observable<ApiResponse> rechargeDetail(@Query("memberId") String memberId,
                                           @Query("orderSn") String orderSn);

    //储值卡首页
    @GET("/router.do?service=api.money.card.home&version=2.0")
    Observable<ApiResponse> getStoreValueCardHome(@Query("memberId") String memberId);

    //储值卡详情
    @GET("/router.do?service=api.money.card.detail&version=2.0")
    Observable<ApiResponse> getStoreValueCardDetail(@Query("memberId") String memberId,
                                                    @Query("cardNo") String cardNo);

    //储值卡详情列表
    @GET("/router.do?service=api.money.card.balance.list&version=2.0")
    Observable<ApiResponse> getStoreValueCardDetailList(@Query("memberId") String memberId,
                                                        @Query("cardNo") String cardNo,
                                                        @Query("pageNo") int pageNo);

    //同步储值卡详情
    @GET("/router.do?service=api.money.card.sync&version=2.0")
    Observable<ApiResponse> syncStoreValueCardDetail(@Query("memberId") String memberId,
                                                     @Query("cardNo") String cardNo);

    //解绑储值卡
    @GET("/router.do?service=api.money.card.unbind&version=2.0")
    Observable<ApiResponse> unbindStoreValueCard(@Query("memberId") String memberId,
                                                 @Query("cardNo") String cardNo);

    //获取绑定储值卡的验证码
    @GET("/router.do?service=api.money.card.captcha.send&version=2.0")
    Observable<ApiResponse> getBindStoreValueCardCaptcha(@Query("memberId") String memberId,
                                                         @Query("cardNo") String cardNo);

    //绑定储值卡（验证码）
    @GET("/router.do?service=api.money.card.captcha.bind&version=2.0")
    Observable<ApiResponse> bindStoreValueCardByCaptcha(@Query("memberId") String memberId,
                                                        @Query("cardNo") String cardNo,
                                                        @Query("captcha") String captcha);

    //绑定储值卡
    @GET("/router.do?service=api.money.card.pwd.bind&version=2.0")
    Observable<ApiResponse> bindStoreValueCardByPassword(@Query("memberId") String memberId,
                                                         @Query("cardNo") String cardNo,
                                                         @Query("captcha") String captcha);

    //查询是否已设置支付密码
    @GET("/router.do?service=mobile.member.money.pwd.has&version=2.0")
    Observable<ApiResponse> checkPayPasswordStatus(@Query("memberId") String memberId);

    //储值卡转入余额
    @FormUrlEncoded
    @POST("/router.do?service=api.money.card.transfer&version=2.0")
    Observable<ApiResponse> transferStoreValueCardIntoBalance(@Field("memberId") String memberId,
                                                              @Field("cardNo") String cardNo,
                                                              @Field("chargeAmount") String chargeAmount,
                                                              @Field("payPassword") String payPassword);

    /**
     * Takes only memberId, like the other home-screen calls in this interface. It uses a
     * mobile.store.card service, not the api.money.card services used by the store value card
     * methods above, so the two card families hit different backend operations even though their
     * names look alike.
     */
    @GET("/router.do?service=mobile.store.card.home&version=2.0")
    Observable<ApiResponse> getOneCardHome(@Query("memberId") String memberId);

    /**
     * Sends the same three query names as bindStoreValueCardByCaptcha (memberId, cardNo, captcha)
     * but under a different service. Swapping the two methods would still produce a well-formed
     * request, so pick the method by the service string, not by its parameters. Retrofit appends
     * the parameters after the fixed ones, for example
     * ...&version=2.0&memberId=...&cardNo=...&captcha=....
     */
    @GET("/router.do?service=mobile.store.card.check&version=2.0")
    Observable<ApiResponse> checkOneCard(@Query("memberId") String memberId,
                                         @Query("cardNo") String cardNo,
                                         @Query("captcha") String captcha);

    /**
     * Adds cardAmount to the parameters of checkOneCard. In the shown code, nothing enforces a
     * call to checkOneCard first; any required order between the two requests lies with the
     * caller. cardAmount is sent as the caller's string exactly, so its format and unit have to
     * match what this service expects.
     */
    @GET("/router.do?service=mobile.store.card.change&version=2.0")
    Observable<ApiResponse> retreatOneCard(@Query("memberId") String memberId,
                                           @Query("cardNo") String cardNo,
                                           @Query("captcha") String captcha,
                                           @Query("cardAmount") String cardAmount);

    //获取会员CODE
    @GET("/router.do?service=api.member.code.get&version=2.0")
    Observable<ApiResponse> getMemberCode(@Query("memberId") String memberId);

    //会员点码
    @GET("/router.do?service=mobile.member.money.balance.code&version=2.1")
    Observable<ApiResponse> getPayCode(@Query("memberId") String memberId,
                                       @Query("deviceId") String deviceId,
                                       @Query("assetNo") String assetNo);

    //会员算码
    @GET("/router.do?service=mobile.member.money.balance.code.check&version=2.1")
    Observable<ApiResponse> checkPayCode(@Query("memberId") String memberId,
                                         @Query("paycode") String payCode);

    //密码支付
    @FormUrlEncoded
    @POST("/router.do?service=mobile.member.money.balance.code.pay&version=2.0")
    Observable<ApiResponse> passwordPay(@Field("memberId") String memberId,
                                        @Field("partner") String partner,
                                        @Field("prepayId") String prepayId,
                                        @Field("assetType") String assetType,
                                        @Field("assetNo") String assetNo,
                                        @Field("payPassword") String payPassword,
                                        @Field("couponId") String couponId,
                                        @Field("redpacketId") String redPacketId,
                                        @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/router.do?service=mobile.member.money.pwd.check&version=2.0")
    Observable<ApiResponse> checkPayPassword(@Field("memberId") String memberId,
                                        @Field("password") String password);

    //关闭交易
    @GET("/router.do?service=mobile.member.money.order.close&version=2.0")
    Observable<ApiResponse> closePay(@Query("memberId") String memberId,
                                        @Query("prepayId") String prepayId);

    //交易记录
    @GET("/router.do?service=mobile.member.money.trade.order.detail&version=2.0")
    Observable<ApiResponse> tradeDetail(@Query("memberId") String memberId,
                                              @Query("tradeNo") String tradeNo);

    //红包
    @GET("/router.do?service=mobile.member.money.red.list&version=2.0")
    Observable<ApiResponse> getRedPacketList(@Query("memberId") String memberId,
                                             @Query("redStatus") String redStatus,
                                             @Query("pageNo") int pageNo);

    //余额首页数据
    @GET("/router.do?service=mobile.member.money.balance.home&version=2.1")
    Observable<ApiResponse> getWalletBalanceHome(@Query("memberId") String memberId);

    //我的余额首页
    @GET("/router.do?service=api.money.balance.home&version=2.0")
    Observable<ApiResponse> getWalletBalanceHomeMine(@Query("memberId") String memberId);

    //我的余额表
    @GET("/router.do?service=api.money.bill.list&version=2.0")
    Observable<ApiResponse> getWalletBalanceList(@Query("memberId") String memberId,
                                                 @Query("pageNo") int pageNo);

    /**
     * Sits next to two similar paged lists that are easy to confuse. getWalletBalanceList calls
     * api.money.bill.list at version 2.0, getBillList calls the same service at 2.1, and this
     * method calls mobile.member.money.balance.list. All three take memberId and pageNo, so the
     * service string alone decides which list comes back. Paging starts from whatever number the
     * caller passes; a caller that sends pageNo=1 and then 2 gets successive pages, as far as the
     * service pages that way.
     */
    @GET("/router.do?service=mobile.member.money.balance.list&version=2.0")
    Observable<ApiResponse> getMineBalanceList(@Query("memberId") String memberId,
                                                 @Query("pageNo") int pageNo);

    /*获取收支明细列表参数*/
    @GET("/router.do?service=api.money.bill.list&version=2.1")
    Observable<ApiResponse> getBillList(@Query("memberId") String memberId,
                                        @Query("pageNo") int pageNo);
    //钱包首页数据
    @GET("/router.do?service=api.money.asset.home&version=2.0")
    Observable<ApiResponse> getWalletHome(@Query("memberId") String memberId);

    //钱包首页商家数据
    @GET("/router.do?service=api.money.merchant.my.list&version=2.0")
    Observable<ApiResponse> getWalletHomeMerchantList(@Query("memberId") String memberId,
                                                      @Query("latitude") String latitude,
                                                      @Query("longitude") String longitude,
                                                      @Query("pageNo") int pageNo);


    //钱包商家列表
    @GET("/router.do?service=api.money.merchant.list&version=2.0")
    Observable<ApiResponse> getMerchantList(@Query("memberId") String memberId,
                                            @Query("categoryId") String categoryId,
                                            @Query("orderType") String orderType,
                                            @Query("filterCond") String filterCond,
                                            @Query("searchWord") String searchWord,
                                            @Query("latitude") String latitude,
                                            @Query("longitude") String longitude,
                                            @Query("pageNo") int pageNo);

    //钱包商家列表筛选项
    @GET("/router.do?service=api.money.merchant.list.filter&version=2.0")
    Observable<ApiResponse> getMerchantListFilter();

    //商家收藏操作
    @GET("/router.do?service=api.money.merchant.collect&version=2.0")
    Observable<ApiResponse> merchantCollect(@Query("memberId") String memberId,
                                            @Query("merchantId") String merchantId);

    //商家取消收藏操作
    @GET("/router.do?service=api.money.merchant.cancel&version=2.0")
    Observable<ApiResponse> merchantCancelCollect(@Query("memberId") String memberId,
                                                  @Query("merchantId") String merchantId);

    //钱包商家详情
    @GET("/router.do?service=api.money.merchant.detail&version=2.0")
    Observable<ApiResponse> getMerchantDetail(@Query("memberId") String memberId,
                                              @Query("merchantCode") String merchantCode);


}
