/*
 * Declares Retrofit GET endpoints on /router.do, each with its service name and version fixed in
 * the path; the @Query parameters are appended to that query string. Each method returns an RxJava
 * Observable of the shared ApiResponse envelope, and TimeSquareServiceManager creates the
 * implementation and adds threading. Because each path begins with a slash, Retrofit resolves it
 * against the host root of the base URL.
 */
package cn.teldavel.symall.ui.time_square;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface TimeSquareApi {
    /**
     * Coordinates are sent as strings, so the caller controls their format.
     */
    @GET("/router.do?service=api.market.address.list&version=2.0")
    Observable<ApiResponse> getTimeSquareList(@Query("lat") String lat, @Query("lng") String lng);

    /**
     * The code value is forwarded unchanged, and several calls below take the same parameter.
     */
    @GET("/router.do?service=api.market.home.data&version=2.0")
    Observable<ApiResponse> getTimeSquareHome(@Query("code") String code);

    /**
     * This is the only call on version 2.2 of a mobile cart service.
     */
    @GET("/router.do?service=mobile.merge.cart.item.add&version=2.2")
    Observable<ApiResponse> addToCart(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode, @Query("warehouse") String warehouse
            , @Query("productId") String productId, @Query("quantity") String quantity, @Query("specifics") String specifics, @Query("cartType") String cartType, @Query("salesAccountId") String salesAccountId);

    /**
     * 活动报名
     */
    @GET("/router.do?service=api.market.activity.home&version=2.0")
    Observable<ApiResponse> getTimeSquareRegistrationHome(@Query("code") String code, @Query("memberId") String memberId);

    /**
     * Paged calls take pageNo as an int, which Retrofit writes into the query as its decimal
     * string.
     */
    @GET("/router.do?service=api.market.activity.list&version=2.0")
    Observable<ApiResponse> getTimeSquareRegistrationList(@Query("code") String code, @Query("pageNo") int pageNo);

    /**
     * memberId and activityId are both Strings, so swapping them at a call site still compiles.
     */
    @GET("/router.do?service=api.market.activity.detail&version=2.0")
    Observable<ApiResponse> getTimeSquareRegistrationDetail(@Query("memberId") String memberId, @Query("activityId") String activityId);

    /**
     * RegistrationDetailPresenter treats a success response from this call as a completed
     * registration.
     */
    @GET("/router.do?service=api.market.activity.enroll&version=2.0")
    Observable<ApiResponse> register(@Query("memberId") String memberId, @Query("activityId") String activityId);

    /**
     * Filters by memberId rather than code, one page per pageNo.
     */
    @GET("/router.do?service=api.market.activity.my.list&version=2.0")
    Observable<ApiResponse> getTimeSquareRegistrationMine(@Query("memberId") String memberId, @Query("pageNo") int pageNo);

    /**
     * 品牌攻略
     */
    @GET("/router.do?service=api.market.category.home&version=2.0")
    Observable<ApiResponse> getTimeSquareBrandGuideHome(@Query("code") String code);

    /**
     * categoryCode and tagId narrow the list for code, and Retrofit leaves a null value for either
     * out of the URL.
     */
    @GET("/router.do?service=api.market.category.query&version=2.0")
    Observable<ApiResponse> getTimeSquareBrandGuideList(@Query("code") String code, @Query("categoryCode") String categoryCode, @Query("tagId") String tagId, @Query("pageNo") int pageNo);

    /**
     * 限量秒杀
     */
    @GET("/router.do?service=api.market.promotion.home&version=2.0")
    Observable<ApiResponse> getTimeSquareLimitMine(@Query("memberId") String memberId, @Query("pageNo") int pageNo);

    /**
     * channel comes before code, and both are Strings, so the order matters at each call.
     */
    @GET("/router.do?service=api.market.promotion.list&version=2.0")
    Observable<ApiResponse> getTimeSquareLimitList(@Query("channel") String channel, @Query("code") String code, @Query("pageNo") int pageNo);

    /**
     * Uses the bargain service rather than the market service, unlike the calls above.
     */
    @GET("/router.do?service=api.bargain.home.get&version=2.0")
    Observable<ApiResponse> getTimeSquareBargainDetail(@Query("memberId") String memberId, @Query("bargainId") String bargainId);

    /**
     * Pages through records for one bargainId without a member id.
     */
    @GET("/router.do?service=api.bargain.home.list&version=2.0")
    Observable<ApiResponse> getTimeSquareBargainRecord(@Query("bargainId") String bargainId, @Query("pageNo") int pageNo);

    /**
     * Passes memberId and bargainId like getTimeSquareBargainDetail but targets the bargain action
     * endpoint.
     */
    @GET("/router.do?service=api.bargain.home.bargain&version=2.0")
    Observable<ApiResponse> timeSquareBargain(@Query("memberId") String memberId, @Query("bargainId") String bargainId);

    /**
     * Keyed by bargainProductId, not bargainId like the other bargain calls.
     */
    @GET("/router.do?service=api.bargain.home.open&version=2.0")
    Observable<ApiResponse> applyBargain(@Query("memberId") String memberId, @Query("bargainProductId") String bargainProductId);

    /**
     * 团购
     */
    @GET("/router.do?service=api.groupon.home.get&version=2.0")
    Observable<ApiResponse> getTimeSquareGroupDetail(@Query("memberId") String memberId, @Query("groupId") String groupId);

    /**
     * 商家特卖
     */
    @GET("/router.do?service=api.market.sale.list&version=2.0")
    Observable<ApiResponse> getTimeSquareMerchantSaleList(@Query("code") String code, @Query("pageNo") int pageNo);

    /**
     * 小吃街
     */
    @GET("/router.do?service=api.market.food.home&version=2.0")
    Observable<ApiResponse> getTimeSquareDeliciousFoodHome(@Query("code") String code);

    /**
     * Null filters are left out of the URL, so searchWord, orderType and the price bounds are
     * optional.
     */
    @GET("/router.do?service=api.market.food.list&version=2.0")
    Observable<ApiResponse> getTimeSquareDeliciousFoodList(@Query("code") String code, @Query("pageNo") int pageNo, @Query("searchWord") String searchWord
            , @Query("orderType") String orderType, @Query("startPrice") String startPrice, @Query("endPrice") String endPrice, @Query("merchantCode") String merchantCode);
}
