/*
 * Builds the Retrofit-backed observables that the supermarket screens subscribe to.
 * getSupermarketInfo and getSupermarketCartInfo read "memberId" and "warehouse" from shared
 * preferences, defaulting to empty strings. receiveRegisterCoupon takes the member id from
 * CoreApplication. Every method composes its observable with SchedulersCompat.applyIoSchedulers
 * before returning it. Retrofit's Rx adapter sends nothing until a caller subscribes.
 */
package cn.teldavel.symall.ui.supermarket;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

import rx.Observable;

public class SupermarketServiceManager {

    private final SupermarketApi api = RetrofitServiceManager.getInstance().create(SupermarketApi.class);
    private final SharedPreferencesUtil mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();

    public Observable<ApiResponse> getSupermarketInfo() {
        // The values are read on every call, so a changed member or warehouse applies to the next
        // request. An unset key is sent as an empty string.
        String memberId = (String) mSharedPreferencesUtil.get("memberId", "");
        String warehouse = (String) mSharedPreferencesUtil.get("warehouse", "");
        return api.getSupermarketInfo(memberId, warehouse)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getPageData(int pageNo, String dataSource) {
        return api.getPageData(pageNo, dataSource)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> addToCart(String memberId, String merchantCode, String warehouse,
                                             String productId, String quantity, String specifics, String cartType) {
        return api.addToCart(memberId, merchantCode, warehouse, productId,
                quantity, specifics, cartType)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getSupermarketCartInfo() {
        String memberId = (String) mSharedPreferencesUtil.get("memberId", "");
        String warehouse = (String) mSharedPreferencesUtil.get("warehouse", "");
        return api.getSupermarketCartInfo(memberId, warehouse)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getHomeStore(String lat, String lng) {
        return api.getHomeStore(lat, lng)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> receiveRegisterCoupon() {
        return api.receiveRegisterCoupon(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
