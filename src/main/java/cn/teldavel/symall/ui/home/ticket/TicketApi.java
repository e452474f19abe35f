package cn.teldavel.symall.ui.home.ticket;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface TicketApi {

    /**
     * Coupon use states are plain strings, not an enum. Any comparison with a server value is
     * exact and case-sensitive.
     */
    String STATE_UN_USED = "unUse";/*未使用*/
    String STATE_HAS_USED = "hasUsed";/*已使用*/
    String STATE_EXPIRE = "expire";/*已过期*/

    /**
     * Receive states of a coupon as plain string values. Nothing here ties a value to a particular
     * endpoint parameter.
     */
    String TYPE_UN_RECEIVE = "unReceive";/*未领取*/
    String TYPE_HAS_RECEIVE = "hasReceive";/*已领取*/
    String TYPE_NOTHING = "nothing";/*不在领取时间*/
    String TYPE_UN_START = "unStart";/*未开始*/
    String TYPE_UNABLE = "unable";/*领完了*/

    /**
     * Category values. The couponCategory and queryCouponCategory parameters are plain Strings, so
     * nothing checks that a caller passes one of these.
     */
    String TICKET_TYPE_GENERAL = "general";/*通用券*/
    String TICKET_TYPE_ON_LINE = "online";/*线上券*/
    String TICKET_TYPE_TAKE_OUT = "takeout";/*外卖券*/
    String TICKET_TYPE_SELF = "self";/*自行领取券*/

    /**
     * TicketActivateActivity puts FLAG_TICKET_ACTIVATE under the "flag" extra when it opens
     * CaptureActivity.
     */
    String FLAG_TICKET_ACTIVATE = "ticketActivate";
    String FLAG_TICKET_CENTER = "ticketCenter";

    /**
     * TICKET_ACTIVATE_RESULT is the request code for the scan in TicketActivateActivity. Keep
     * these codes distinct from each other and from any other request code that activity uses, or
     * onActivityResult will handle the wrong result.
     */
    int TICKET_DETAIL = 1101;
    int TICKET_ACTIVATE = 1102;
    int TICKET_ACTIVATE_RESULT = 1103;


    /**
     * 获取优惠券中心推荐数据接口
     *
     * @return
     */
    @GET("/router.do?service=mobile.center.coupon.home&version=2.0")
    Observable<ApiResponse> getTicketCenterHome();

    /**
     * 获取优惠券中心大量数据接口
     *
     * @param pageNo         页码
     * @param couponCategory 优惠券种类
     * @param lat            纬度
     * @param lng            经度
     * @return
     */
    @GET("/router.do?service=mobile.center.coupon.list&version=2.2")
    Observable<ApiResponse> getTicketCenterList(@Query("memberId") String memberId, @Query("pageNo") String pageNo, @Query("couponCategory") String couponCategory,
                                                @Query("lat") String lat, @Query("lng") String lng);

    /**
     * 优惠券中心领取优惠券
     *
     * @param deviceId       设备id
     * @param couponId       优惠券id
     * @param merchantCode   商家code
     * @param mid            mitem id
     * @param actId          活动id
     * @param couponCategory 优惠券种类
     */
    @GET("/router.do?service=mobile.center.coupon.receive&version=2.0")
    Observable<ApiResponse> receiveTicket(@Query("memberId") String memberId, @Query("deviceId") String deviceId, @Query("couponId") String couponId, @Query("merchantCode") String merchantCode,
                                          @Query("mid") String mid, @Query("actId") String actId, @Query("couponCategory") String couponCategory);

    /**
     * Home data for the member's own coupons.
     */
    @GET("/router.do?service=mobile.coupon.home.get&version=2.0")
    Observable<ApiResponse> getTicketMineHome(@Query("memberId") String memberId);

    /**
     * pageNo is a String here but an int in getMineMoreCouponList. Retrofit writes either one into
     * the query as text.
     */
    @GET("/router.do?service=mobile.coupon.list.get&version=2.3")
    Observable<ApiResponse> getTicketMineList(@Query("memberId") String memberId, @Query("pageNo") String pageNo, @Query("queryCouponCategory") String queryCouponCategory, @Query("queryCouponState") String queryCouponState);

    @GET("/router.do?service=mobile.member.coupon.list&version=2.0")
    Observable<ApiResponse> getMineCouponList(@Query("memberId") String memberId, @Query("pageNo") String pageNo, @Query("queryCouponCategory") String queryCouponCategory, @Query("queryCouponState") String queryCouponState);

    @GET("/router.do?service=mobile.member.coupon.child.list&version=2.0")
    Observable<ApiResponse> getMineMoreCouponList(@Query("memberId") String memberId, @Query("couponId") long couponId, @Query("pageNo") int pageNo);

    /**
     * 获取优惠券详情
     *
     * @param couponId     优惠券id
     * @param couponCodeId 优惠券明细
     * @param actId        actId
     * @return
     */
    @GET("/router.do?service=api.member.coupon.detail&version=2.0")
    Observable<ApiResponse> getTicketDetail(@Query("memberId") String memberId, @Query("couponId") String couponId,
                                            @Query("couponCodeId") String couponCodeId, @Query("actId") String actId);

    /**
     * 检索优惠券使用的商品
     *
     * @param productIds
     * @param categoryIds
     * @param brandIds
     * @param dataItemCodes
     * @param orderType
     * @param searchWord
     * @param startPrice
     * @param endPrice
     * @param selectCategoryId
     * @param pageNo
     * @return
     */
    @GET("/router.do?service=api.member.coupon.product.list&version=2.0")
    Observable<ApiResponse> getCouponProductList(@Query("productIds") String productIds, @Query("categoryIds") String categoryIds,
                                                 @Query("brandIds") String brandIds, @Query("dataItemCodes") String dataItemCodes, @Query("orderType") String orderType, @Query("searchWord") String searchWord,
                                                 @Query("startPrice") String startPrice, @Query("endPrice") String endPrice, @Query("selectCategoryId") String selectCategoryId, @Query("pageNo") int pageNo);

    /**
     * 获取券的可使用购物车项
     *
     * @param memberId
     * @param couponId
     * @param productIds
     * @param categoryIds
     * @param brandIds
     * @param dataItemCodes
     * @return
     */
    @GET("/router.do?service=api.member.coupon.product.cart&version=2.0")
    Observable<ApiResponse> getCouponProductListCart(@Query("memberId") String memberId, @Query("couponId") String couponId, @Query("productIds") String productIds,
                                                     @Query("categoryIds") String categoryIds, @Query("brandIds") String brandIds, @Query("dataItemCodes") String dataItemCodes);

    /**
     * 获取券关联的条件过滤项
     *
     * @param productIds
     * @param categoryIds
     * @param brandIds
     * @param dataItemCodes
     * @return
     */
    @GET("/router.do?service=api.member.coupon.product.filter&version=2.0")
    Observable<ApiResponse> getCouponProductFilter(@Query("productIds") String productIds, @Query("categoryIds") String categoryIds,
                                                   @Query("brandIds") String brandIds, @Query("dataItemCodes") String dataItemCodes);

    /**
     * 激活优惠券接口
     *
     * @param memberId
     * @param code
     * @return
     */
    @GET("/router.do?service=mobile.coupon.code.activate&version=2.0")
    Observable<ApiResponse> activateTicket(@Query("memberId") String memberId, @Query("code") String code);

    /**
     * Deletes the coupon code identified by id for the given member.
     */
    @GET("/router.do?service=mobile.couponCode.info.delete&version=2.0")
    Observable<ApiResponse> deleteTicket(@Query("memberId") String memberId, @Query("id") String id);

    /**
     * 添加到购物车
     *
     * @param merchantCode
     * @param warehouse
     * @param productId
     * @param quantity
     * @param specifics
     * @param cartType
     * @param salesAccountId
     * @return
     */
    @GET("/router.do?service=mobile.merge.cart.item.add&version=2.2")
    Observable<ApiResponse> addToCart(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                      @Query("warehouse") String warehouse, @Query("productId") String productId, @Query("quantity") String quantity,
                                      @Query("specifics") String specifics, @Query("cartType") String cartType, @Query("salesAccountId") String salesAccountId);
}
