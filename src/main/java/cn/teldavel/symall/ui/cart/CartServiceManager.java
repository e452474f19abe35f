/*
 * Wraps the Retrofit-created CartApi so each cart call comes back as an Observable already
 * composed with SchedulersCompat.applyIoSchedulers. Parameters pass straight through, except that
 * moveToFavorites takes its member and warehouse values from CoreApplication. The Observable is
 * returned unsubscribed, and CartPresenter subscribes to it.
 */
package cn.teldavel.symall.ui.cart;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class CartServiceManager {

    /**
     * The implementation is created once per manager, in the constructor, from the shared
     * RetrofitServiceManager instance.
     */
    private CartApi mCartApi;

    public CartServiceManager() {
        this.mCartApi = RetrofitServiceManager.getInstance().create(CartApi.class);
    }

    public Observable<ApiResponse> getCartInfo(String memberId, String merchantCode, String receiverId) {
        // The scheduler transformer is applied here, so a presenter receives its callbacks on
        // whatever threads applyIoSchedulers sets, without arranging threads itself.
        return mCartApi.getCartInfo(memberId, merchantCode, receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> updateCartProductSpecification(String memberId, String merchantCode, String cartItemId, String specifics, String receiverId) {
        return mCartApi.updateCartProductSpecification(memberId, merchantCode, cartItemId, specifics, receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> updateCartProductQuantity(String memberId, String merchantCode, String cartItemId, String quantity, String receiverId) {
        return mCartApi.updateCartProductQuantity(memberId, merchantCode, cartItemId, quantity, receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> moveToFavorites(String cartItemIds, String receiverId) {
        // The member id comes from CoreApplication.getSyMemberId(), and the warehouse parameter is
        // filled from CoreApplication.getMid(). Neither comes from the caller, and unlike the
        // other calls no merchantCode is sent.
        return mCartApi.moveToFavorites(CoreApplication.getSyMemberId(), cartItemIds, CoreApplication.getMid(), receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> deleteCartProduct(String memberId, String merchantCode, String cartItemIds, String receiverId) {
        return mCartApi.deleteCartProduct(memberId, merchantCode, cartItemIds, receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkSingleCartProduct(String memberId, String merchantCode, String cartItemIds, String receiverId) {
        return mCartApi.checkSingleCartProduct(memberId, merchantCode, cartItemIds, receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkAllCartProduct(String memberId, String merchantCode, String cartItemIds, String receiverId, String checkType) {
        return mCartApi.checkAllCartProduct(memberId, merchantCode, cartItemIds, receiverId, checkType)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
