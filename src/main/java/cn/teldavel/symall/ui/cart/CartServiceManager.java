package cn.teldavel.symall.ui.cart;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

/**
 * Wraps CartApi so that every call gets the same scheduler transform. The presenter's subscribers
 * update views directly, so the transform must deliver results on the thread those views need.
 */
public class CartServiceManager {

    private CartApi mCartApi;

    public CartServiceManager() {
        // Each instance creates its own CartApi from the shared Retrofit manager, and
        // CartPresenter makes one instance per presenter.
        this.mCartApi = RetrofitServiceManager.getInstance().create(CartApi.class);
    }

    public Observable<ApiResponse> getCartInfo(String merchantCode, String memberId, String receiverId) {
        return mCartApi.getCartInfo(merchantCode, memberId, receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> updateCartProductSpecification(String merchantCode, String memberId, String cartItemId, String specifics, String receiverId) {
        return mCartApi.updateCartProductSpecification(merchantCode, memberId, cartItemId, specifics, receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> updateCartProductQuantity(String merchantCode, String memberId, String cartItemId, String quantity, String receiverId) {
        return mCartApi.updateCartProductQuantity(merchantCode, memberId, cartItemId, quantity, receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> moveToFavorites(String cartItemIds, String receiverId) {
        // The member id and the getMid value are read from CoreApplication at call time, not from
        // the caller. The getMid value is sent as the warehouse query.
        return mCartApi.moveToFavorites(CoreApplication.getSyMemberId(), cartItemIds, CoreApplication.getMid(), receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> deleteCartProduct(String merchantCode, String memberId, String cartItemIds, String receiverId) {
        return mCartApi.deleteCartProduct(merchantCode, memberId, cartItemIds, receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkSingleCartProduct(String merchantCode, String memberId, String cartItemIds, String receiverId) {
        return mCartApi.checkSingleCartProduct(merchantCode, memberId, cartItemIds, receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkAllCartProduct(String merchantCode, String memberId, String cartItemIds, String receiverId, String checkType) {
        return mCartApi.checkAllCartProduct(merchantCode, memberId, cartItemIds, receiverId, checkType)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
