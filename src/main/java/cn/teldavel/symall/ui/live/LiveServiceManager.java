/*
 * Wraps each LiveApi endpoint as an Observable for presenters such as LivePresenter. The
 * constructor obtains a LiveApi implementation from the shared RetrofitServiceManager instance.
 * Every method forwards its arguments unchanged and applies SchedulersCompat.applyIoSchedulers
 * before returning. Retrofit observables are cold, so no request is sent until a caller
 * subscribes, and each subscription sends a new one.
 */
package cn.teldavel.symall.ui.live;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class LiveServiceManager {
    private LiveApi liveApi;

    public LiveServiceManager() {
        // create builds the Retrofit proxy once per manager, reused by every method below.
        liveApi = RetrofitServiceManager.getInstance().create(LiveApi.class);
    }

    public Observable<ApiResponse> getLiveCategoryList() {
        // Each method returns the composed observable without subscribing, leaving subscription
        // and unsubscription to the caller.
        return liveApi.getLiveCategoryList().compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getLiveInfoList(String liveCategoryId, int pageNo) {
        return liveApi.getLiveInfoList(liveCategoryId, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getLiveInfo(String liveId, String memberId) {
        return liveApi.getLiveInfo(liveId, memberId).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getLiveProductList(String liveId, String memberId, String warehouse) {
        return liveApi.getLiveProductList(liveId, memberId, warehouse).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> liveSendMessage(String memberId, String content, String liveId) {
        return liveApi.liveSendMessage(memberId, content, liveId).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> liveLove(String liveId) {
        return liveApi.liveLove(liveId).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * quantity is passed as a String, so callers convert the number themselves before calling.
     */
    public Observable<ApiResponse> addToCart(String memberId, String merchantCode, String warehouse, String productId,
                                             String quantity, String specifics, String cartType) {
        return liveApi.addToCart(memberId, merchantCode, warehouse, productId, quantity, specifics, cartType).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> collectMerchant(String memberId, String merchantCode) {
        return liveApi.collectMerchant(memberId, merchantCode).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> liveWelcome(String memberId, String liveId) {
        return liveApi.liveWelcome(memberId, liveId).compose(SchedulersCompat.applyIoSchedulers());
    }
}
