/*
 * Declares the Retrofit endpoints for the takeout feature: home page and lists, search, merchant
 * pages and comments, cart changes, order confirmation and creation, coupons and favourites. Every
 * method is a GET on the same router.do path, with the server operation and its version fixed in
 * the path's query string and the caller's values added as further query parameters. Each returns
 * an RxJava 1 Observable of the generic ApiResponse, so callers unpack the payload themselves.
 * TakeOutServiceManager builds the implementation and wraps each call.
 */
package cn.teldavel.symall.ui.take_out;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @FileName: cn.teldavel.symall.ui.take_out.TakeOutApi.java
 */
public interface TakeOutApi {
    @GET("/router.do?service=wm.home.info.get&version=2.0")
    Observable<ApiResponse> getTakeOutHome(@Query("warehouse") String warehouse);

    /**
     * Home cart count, scoped by member, warehouse and the coordinates, which are passed as
     * strings.
     */
    @GET("/router.do?service=wm.home.cart.count.get&version=2.1")
    Observable<ApiResponse> getTakeOutHomeCart(@Query("memberId") String memberId,
                                               @Query("warehouse") String warehouse,
                                               @Query("lat") String lat,
                                               @Query("lng") String lng);

    /**
     * Paged list: pageNo, minute and orderType are strings sent exactly as given, so the caller
     * formats any numbers.
     */
    @GET("/router.do?service=wm.home.info.list&version=2.0")
    Observable<ApiResponse> getTakeOutHomeList(@Query("pcId") String pcId,
                                               @Query("warehouse") String warehouse,
                                               @Query("minute") String minute,
                                               @Query("lat") String lat,
                                               @Query("lng") String lng,
                                               @Query("orderType") String orderType,
                                               @Query("pageNo") String pageNo);

    /**
     * Search sends both a free-text key and a tagKey, and is paged and ordered the same way as the
     * home list.
     */
    @GET("/router.do?service=wm.search.info.get&version=2.1")
    Observable<ApiResponse> searchTakeOut(@Query("key") String key,
                                          @Query("tagKey") String tagKey,
                                          @Query("warehouse") String warehouse,
                                          @Query("lat") String lat,
                                          @Query("lng") String lng,
                                          @Query("orderType") String orderType,
                                          @Query("pageNo") String pageNo);

    /**
     * Merchant home for one merchantCode, with member and location.
     */
    @GET("/router.do?service=mobile.merchant.home&version=2.1")
    Observable<ApiResponse> getTakeOutMerchantHome(@Query("memberId") String memberId,
                                                   @Query("merchantCode") String merchantCode,
                                                   @Query("warehouse") String warehouse,
                                                   @Query("lat") String lat,
                                                   @Query("lng") String lng);

    /**
     * memberId comes first here; the service manager fills it itself, so its own method takes one
     * argument fewer.
     */
    @GET("/router.do?service=mobile.merchant.search.info.get&version=2.1")
    Observable<ApiResponse> searchMerchantProduct(@Query("memberId") String memberId, @Query("key") String key, @Query("merchantCode") String merchantCode, @Query("warehouse") String warehouse, @Query("pageNo") String pageNo);

    /**
     * Products for one merchant label, paged, with productId sent alongside labelId.
     */
    @GET("/router.do?service=mobile.merchant.label.products&version=2.2")
    Observable<ApiResponse> getTakeOutMerchantHomeProductList(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode,
                                                              @Query("warehouse") String warehouse,
                                                              @Query("labelId") String labelId, @Query("productId") String productId, @Query("pageNo") String pageNo);

    /**
     * receiverId is a long here, while the merchant-cart update and delete endpoints take it as a
     * string; Retrofit sends both as text.
     */
    @GET("/router.do?service=mobile.merchant.cart&version=2.0")
    Observable<ApiResponse> getTakeOutMerchantCart(@Query("memberId") String memberId,
                                                   @Query("merchantCode") String merchantCode,
                                                   @Query("warehouse") String warehouse,
                                                   @Query("receiverId") long receiverId,
                                                   @Query("lat") String lat,
                                                   @Query("lng") String lng);

    /**
     * The comment summary needs merchantCode and warehouse; the comment list below takes only
     * merchantCode and a page.
     */
    @GET("/router.do?service=mobile.merchant.comment&version=2.0")
    Observable<ApiResponse> getTakeOutMerchantCommentInfo(@Query("merchantCode") String merchantCode,
                                                          @Query("warehouse") String warehouse);

    @GET("/router.do?service=mobile.merchant.comment.query&version=2.0")
    Observable<ApiResponse> getTakeOutMerchantCommentList(@Query("merchantCode") String merchantCode,
                                                          @Query("pageNo") String pageNo);

    /**
     * Cart for one merchant, keyed by member, merchant, warehouse and location.
     */
    @GET("/router.do?service=wm.cart.info.get&version=2.1")
    Observable<ApiResponse> getTakeOutCart(@Query("memberId") String memberId,
                                           @Query("merchantCode") String merchantCode,
                                           @Query("warehouse") String warehouse,
                                           @Query("lat") String lat,
                                           @Query("lng") String lng);

    /**
     * Adds quantity of productId with the given specifics; cartType and the other values are sent
     * as given.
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
     * cartItemIds is one string carrying every id for the call, so the caller builds it.
     */
    @GET("/router.do?service=mobile.cart.item.check&version=2.1")
    Observable<ApiResponse> checkCartItem(@Query("memberId") String memberId,
                                          @Query("merchantCode") String merchantCode,
                                          @Query("warehouse") String warehouse,
                                          @Query("cartItemIds") String cartItemIds,
                                          @Query("lat") String lat,
                                          @Query("lng") String lng);

    /**
     * Takes the same parameters as the check call but targets the delete service.
     */
    @GET("/router.do?service=mobile.cart.item.delete&version=2.1")
    Observable<ApiResponse> deleteCartItem(@Query("memberId") String memberId,
                                           @Query("merchantCode") String merchantCode,
                                           @Query("warehouse") String warehouse,
                                           @Query("cartItemIds") String cartItemIds,
                                           @Query("lat") String lat,
                                           @Query("lng") String lng);

    /**
     * Sets one item's quantity by cartItemId; the value is a string and is not checked here, so 0
     * or a negative number reaches the server unchanged.
     */
    @GET("/router.do?service=mobile.cart.item.quantity.update&version=2.1")
    Observable<ApiResponse> updateCartItemQuantity(@Query("memberId") String memberId,
                                                   @Query("merchantCode") String merchantCode,
                                                   @Query("warehouse") String warehouse,
                                                   @Query("cartItemId") String cartItemId,
                                                   @Query("quantity") String quantity,
                                                   @Query("lat") String lat,
                                                   @Query("lng") String lng);


    /**
     * Merchant-cart variant: no warehouse, receiverId as a string, plus location.
     */
    @GET("/router.do?service=mobile.merchant.cart.item.quantity.update&version=2.0")
    Observable<ApiResponse> updateMerchantCartItemQuantity(@Query("memberId") String memberId,
                                                           @Query("merchantCode") String merchantCode,
                                                           @Query("cartItemId") String cartItemId,
                                                           @Query("quantity") String quantity,
                                                           @Query("receiverId") String receiverId
            ,
                                                           @Query("lat") String lat,
                                                           @Query("lng") String lng);

    /**
     * Deletes items with neither warehouse nor coordinates, unlike deleteCartItem.
     */
    @GET("/router.do?service=mobile.merge.cart.item.delete&version=2.1")
    Observable<ApiResponse> deleteMerchantCartItem(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode, @Query("cartItemIds") String cartItemIds, @Query("receiverId") String receiverId);

    /**
     * Replaces the specifics string of one cart item.
     */
    @GET("/router.do?service=mobile.cart.item.specifics.update&version=2.1")
    Observable<ApiResponse> updateCartItemSpec(@Query("memberId") String memberId,
                                               @Query("merchantCode") String merchantCode,
                                               @Query("warehouse") String warehouse,
                                               @Query("cartItemId") String cartItemId,
                                               @Query("specifics") String specifics,
                                               @Query("lat") String lat,
                                               @Query("lng") String lng);

    /**
     * isPointPay is the only boolean parameter in this interface and is sent as true or false;
     * clientParam and the other values pass through as given.
     */
    @GET("/router.do?service=wm.order.confirm.get&version=2.0")
    Observable<ApiResponse> getConfirmOrderInfo(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode, @Query("minute") String minute, @Query("warehouse") String warehouse, @Query("cartItemIds") String cartItemIds,
                                                @Query("receiverId") String receiverId, @Query("isPointPay") boolean isPointPay, @Query("clientParam") String clientParam);


    /**
     * The whole order is passed as the single createOrderParam query value, which the caller
     * builds.
     */
    @GET("/router.do?service=wm.order.create.get&version=2.0")
    Observable<ApiResponse> createOrder(@Query("createOrderParam") String createOrderParam);

    /**
     * Receives couponId for the member at the given merchant.
     */
    @GET("/router.do?service=mobile.merchant.coupon.receive&version=2.0")
    Observable<ApiResponse> pickCoupon(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode, @Query("couponId") String couponId);


    /**
     * Favourites a merchant for the member; like every call here, it is a GET.
     */
    @GET("/router.do?service=mobile.merchant.favorite.get&version=2.0")
    Observable<ApiResponse> collectMerchant(@Query("memberId") String memberId, @Query("merchantCode") String merchantCode);
}
