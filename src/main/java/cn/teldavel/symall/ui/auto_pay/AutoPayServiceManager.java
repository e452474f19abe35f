/*
 * Wraps every AutoPayApi endpoint in a method that returns the same observable composed with
 * SchedulersCompat.applyIoSchedulers, so all calls share one scheduling setup. The Retrofit proxy
 * is created once in the constructor and reused by each method. A few methods adjust their
 * arguments first: three turn a member id of "0" into an empty string, and getScanResult takes the
 * member id from CoreApplication instead of from its caller. Nothing is sent until the returned
 * observable is subscribed, which the presenter does.
 */
package cn.teldavel.symall.ui.auto_pay;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class AutoPayServiceManager {
    /**
     * Assigned only in the constructor.
     */
    private AutoPayApi autoPayApi;

    public AutoPayServiceManager() {
        // The proxy comes from the RetrofitServiceManager singleton, so base URL and client
        // settings are taken from there.
        autoPayApi = RetrofitServiceManager.getInstance().create(AutoPayApi.class);
    }

    public Observable<ApiResponse> getDefaultStore(String latitude, String longitude) {
        // Every method follows this pattern; an endpoint added to AutoPayApi needs the same
        // compose call here to get the same scheduling.
        return autoPayApi.getDefaultStore(latitude, longitude)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getStoreList(String latitude, String longitude) {
        return autoPayApi.getStoreList(latitude, longitude)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkStoreCart(String memberId, String cartId, String store) {
        return autoPayApi.checkStoreCart(memberId, cartId, store)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> changeStore(String memberId, String cartId, String store) {
        return autoPayApi.changeStore(memberId, cartId, store)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> createTempCart(String memberId) {
        // A member id of "0" is sent as an empty memberId parameter, while "1024" passes
        // unchanged. A null id stays null, since the literal-first equals is null-safe, and
        // Retrofit then leaves it out of the query.
        if ("0".equals(memberId)) {
            memberId = "";
        }
        return autoPayApi.createTempCart(memberId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getCouponList(String memberId, String store, String currentPage) {
        // Same "0" rule as createTempCart; getCoupon and the other member-id calls send "0"
        // unchanged.
        if ("0".equals(memberId)) {
            memberId = "";
        }
        return autoPayApi.getCouponList(memberId, store, currentPage)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getCoupon(String memberId, String couponId, String store, String deviceId, String activeId) {
        return autoPayApi.getCoupon(memberId, couponId, store, deviceId, activeId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Arguments pass through in the API's own order, store before memberId.
     */
    public Observable<ApiResponse> getCartCount(String store, String memberId) {
        return autoPayApi.getCartCount(store, memberId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getProductInfo(String memberId, String store, String cartId, String sn) {
        return autoPayApi.getProductInfo(memberId, store, cartId, sn)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> addProduct(String memberId, String cartId, String store, String sn, String quantity) {
        // Same rule again for adding a product; updateQuantity, deleteProduct and the order calls
        // get the id as given.
        if ("0".equals(memberId)) {
            memberId = "";
        }
        return autoPayApi.addProduct(memberId, cartId, store, sn, quantity)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getCartList(String memberId, String cartId, String store) {
        return autoPayApi.getCartList(memberId, cartId, store)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> deleteProduct(String memberId, String cartId, String store, String cartItemId) {
        return autoPayApi.deleteProduct(memberId, cartId, store, cartItemId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> updateQuantity(String memberId, String cartId, String store, String cartItemId, String quantity) {
        return autoPayApi.updateQuantity(memberId, cartId, store, cartItemId, quantity)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> resetQuantity(String memberId, String token, String cartId, String store) {
        return autoPayApi.resetQuantity(memberId, token, cartId, store)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> addCartBag(String memberId, String cartId, String store, String sn, String quantity) {
        return autoPayApi.addCartBag(memberId, cartId, store, sn, quantity)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> clearCart(String memberId, String store) {
        return autoPayApi.clearCart(memberId, store)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkCart(String memberId, String cartId, String store) {
        return autoPayApi.checkCart(memberId, cartId, store)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The primitive booleans are boxed here, so confirmOrder always sends both flags. createOrder
     * takes Boolean instead, and a null flag drops that parameter.
     */
    public Observable<ApiResponse> confirmOrder(String memberId, String store, boolean isUseCoupon, boolean isPointPay) {
        return autoPayApi.confirmOrder(memberId, store, isUseCoupon, isPointPay)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> createOrder(String memberId, String store, Boolean isUseCoupon, Boolean isPointPay, String cardNo) {
        return autoPayApi.createOrder(memberId, store, isUseCoupon, isPointPay, cardNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getOrderList(String memberId, String orderType, String pageNo) {
        // orderType and pageNo are strings, so any paging arithmetic stays with the caller.
        return autoPayApi.getOrderList(memberId, orderType, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getReasonList() {
        return autoPayApi.getReasonList()
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> cancelOrder(String memberId, String orderId) {
        return autoPayApi.cancelOrder(memberId, orderId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> deleteOrder(String memberId, String orderId) {
        return autoPayApi.deleteOrder(memberId, orderId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getOrderDetail(String orderId) {
        return autoPayApi.getOrderDetail(orderId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getScanResult(String deviceId, String scanWord) {
        // The member id is read from CoreApplication when this method runs, not when the
        // observable is later subscribed.
        return autoPayApi.getScanResult(CoreApplication.getSyMemberId(), deviceId, scanWord)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
