/*
 * Gives the app one object for the takeout endpoints. Its constructor asks the shared
 * RetrofitServiceManager for a TakeOutApi implementation. Each method forwards its arguments to
 * the matching interface call and composes the result with SchedulersCompat.applyIoSchedulers
 * before returning it. Two methods take the member id from CoreApplication instead of an argument.
 * The returned Observables come from Retrofit, so calling a method only builds the request; it
 * runs when the caller subscribes.
 */
package cn.teldavel.symall.ui.take_out;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

/**
 * @FileName: cn.teldavel.symall.ui.take_out.TakeOutServiceManager.java
 */
public class TakeOutServiceManager {
    /**
     * Set in the constructor and shared by every method of this manager.
     */
    private TakeOutApi takeOutApi;

    /**
     * The interface is created here, before any method can run, so each method can use takeOutApi
     * directly.
     */
    public TakeOutServiceManager() {
        takeOutApi = RetrofitServiceManager.getInstance().create(TakeOutApi.class);
    }

    /**
     * Every method applies the same scheduler transformer, so all takeout calls reach subscribers
     * with the same threading.
     */
    public Observable<ApiResponse> getTakeOutHome(String warehouse) {
        return takeOutApi.getTakeOutHome(warehouse).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getTakeOutHomeCart(String memberId, String warehouse, String lat, String lng) {
        return takeOutApi.getTakeOutHomeCart(memberId, warehouse, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getTakeOutHomeList(String pcId, String warehouse, String minute, String lat, String lng, String orderType, String pageNo) {
        return takeOutApi.getTakeOutHomeList(pcId, warehouse, minute, lat, lng, orderType, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> searchTakeOut(String key, String tagKey, String warehouse, String lat, String lng, String orderType, String pageNo) {
        return takeOutApi.searchTakeOut(key, tagKey, warehouse, lat, lng, orderType, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getTakeOutMerchantHome(String memberId, String merchantCode, String warehouse, String lat, String lng) {
        return takeOutApi.getTakeOutMerchantHome(memberId, merchantCode, warehouse, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * memberId is read from CoreApplication when this runs, so the search uses whichever member is
     * current then; key and merchantCode follow it in the interface call.
     */
    public Observable<ApiResponse> searchMerchantProduct(String key, String merchantCode, String warehouse, String pageNo) {
        return takeOutApi.searchMerchantProduct(CoreApplication.getSyMemberId(), key, merchantCode, warehouse, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Also reads memberId from CoreApplication; labelId and productId are forwarded unchanged.
     */
    public Observable<ApiResponse> getTakeOutMerchantHomeProductList(String merchantCode, String warehouse, String labelId, String productId, String pageNo) {
        return takeOutApi.getTakeOutMerchantHomeProductList(CoreApplication.getSyMemberId(), merchantCode, warehouse, labelId, productId, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * receiverId stays a long to match the interface, unlike the merchant-cart quantity update and
     * delete below, which take it as a string.
     */
    public Observable<ApiResponse> getTakeOutMerchantCart(String memberId, String merchantCode, String warehouse, long receiverId, String lat, String lng) {
        return takeOutApi.getTakeOutMerchantCart(memberId, merchantCode, warehouse, receiverId, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getTakeOutMerchantCommentInfo(String merchantCode, String warehouse) {
        return takeOutApi.getTakeOutMerchantCommentInfo(merchantCode, warehouse).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getTakeOutMerchantCommentList(String merchantCode, String pageNo) {
        return takeOutApi.getTakeOutMerchantCommentList(merchantCode, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getTakeOutCart(String memberId, String merchantCode, String warehouse, String lat, String lng) {
        return takeOutApi.getTakeOutCart(memberId, merchantCode, warehouse, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * cartType is forwarded as the last query value; quantity is a string and is not checked here.
     */
    public Observable<ApiResponse> addToCart(String memberId, String merchantCode, String warehouse, String productId, String quantity, String specifics,String cartType) {
        return takeOutApi.addToCart(memberId, merchantCode, warehouse, productId, quantity, specifics,cartType).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The check, delete, quantity and spec calls pass cartItemIds or cartItemId through unchanged,
     * so the caller decides the id format.
     */
    public Observable<ApiResponse> checkCartItem(String memberId, String merchantCode, String warehouse, String cartItemIds, String lat, String lng) {
        return takeOutApi.checkCartItem(memberId, merchantCode, warehouse, cartItemIds, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> deleteCartItem(String memberId, String merchantCode, String warehouse, String cartItemIds, String lat, String lng) {
        return takeOutApi.deleteCartItem(memberId, merchantCode, warehouse, cartItemIds, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> updateCartItemQuantity(String memberId, String merchantCode, String warehouse, String cartItemId, String quantity, String lat, String lng) {
        return takeOutApi.updateCartItemQuantity(memberId, merchantCode, warehouse, cartItemId, quantity, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * No warehouse is sent for merchant-cart quantity updates, and the argument order differs from
     * updateCartItemQuantity, so the two are not interchangeable.
     */
    public Observable<ApiResponse> updateMerchantCartItemQuantity(String memberId, String merchantCode, String cartItemId, String quantity, String receiverId, String lat, String lng) {
        return takeOutApi.updateMerchantCartItemQuantity(memberId, merchantCode, cartItemId, quantity, receiverId, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Forwards only member, merchant, item ids and receiver; no warehouse or coordinates are part
     * of this call.
     */
    public Observable<ApiResponse> deleteMerchantCartItem(String memberId, String merchantCode, String cartItemIds, String receiverId) {
        return takeOutApi.deleteMerchantCartItem(memberId, merchantCode, cartItemIds, receiverId).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> updateCartItemSpec(String memberId, String merchantCode, String warehouse, String cartItemId, String specifics, String lat, String lng) {
        return takeOutApi.updateCartItemSpec(memberId, merchantCode, warehouse, cartItemId, specifics, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * isPointPay is the only boolean argument among these methods and reaches the server as true
     * or false.
     */
    public Observable<ApiResponse> getConfirmOrderInfo(String memberId, String merchantCode, String minute, String warehouse, String cartItemIds, String receiverId, boolean isPointPay, String clientParam) {
        return takeOutApi.getConfirmOrderInfo(memberId, merchantCode, minute, warehouse, cartItemIds, receiverId, isPointPay, clientParam).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Forwards the prebuilt createOrderParam string unchanged.
     */
    public Observable<ApiResponse> createOrder(String createOrderParam) {
        return takeOutApi.createOrder(createOrderParam).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Takes only member and merchant identifiers plus couponId.
     */
    public Observable<ApiResponse> pickCoupon(String memberId, String merchantCode, String couponId) {
        return takeOutApi.pickCoupon(memberId, merchantCode, couponId).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Forwards the same way as the rest; nothing in this class retries or caches a call.
     */
    public Observable<ApiResponse> collectMerchant(String memberId, String merchantCode) {
        return takeOutApi.collectMerchant(memberId,merchantCode).compose(SchedulersCompat.applyIoSchedulers());
    }
}
