/*
 * Wraps HomeApi for callers such as the group purchase presenter. The constructor creates the
 * Retrofit proxy from the shared RetrofitServiceManager instance. Each method forwards its
 * arguments and composes the result with SchedulersCompat.applyIoSchedulers(), so every returned
 * Observable runs under the same scheduler setup. Nothing runs until the caller subscribes.
 */
package cn.teldavel.symall.ui.home;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class HomeServiceManager {

    /**
     * Created once per manager instance; each presenter that news up a manager gets its own proxy.
     */
    private final HomeApi mHomeApi;

    public HomeServiceManager() {
        mHomeApi = RetrofitServiceManager.getInstance().create(HomeApi.class);
    }

    public Observable<ApiResponse> addToCart(String memberId, String merchantCode, String warehose, String productId, String quantity, String spec, String cartType) {
        return mHomeApi.addToCart(memberId, merchantCode, warehose, productId, quantity, spec, cartType).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getGroupPurchaseProducts(String pageNo) {
        return mHomeApi.getGroupPurchaseProducts(pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getHomeStore(String lat, String lng) {
        return mHomeApi.getHomeStore(lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The warehouse id is not a parameter here; it is read from CoreApplication.getMid() at the
     * time of each call.
     */
    public Observable<ApiResponse> getSaleSpecial() {
        return mHomeApi.getSaleSpecial(CoreApplication.getMid()).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getHomeInfo(String memberId) {
        return mHomeApi.getHomeInfo(memberId).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * As with getSaleSpecial, the warehouse comes from CoreApplication.getMid(), while the page
     * and data source come from the caller.
     */
    public Observable<ApiResponse> getNewRecommend(int pageNo, String pageDateSource) {
        return mHomeApi.getNewRecommend(CoreApplication.getMid(), pageNo, pageDateSource).compose(SchedulersCompat.applyIoSchedulers());
    }
}
