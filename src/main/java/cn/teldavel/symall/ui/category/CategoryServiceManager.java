/*
 * Wraps CategoryApi so the presenter gets Observables ready to subscribe to. Each method forwards
 * its arguments to the Retrofit service and composes SchedulersCompat.applyIoSchedulers onto the
 * result. Some request values are looked up here rather than passed in. The product list takes the
 * member id from CoreApplication, and the cart query reads the member id and warehouse from
 * SharedPreferencesUtil. addToCart, by contrast, takes every value, member id included, from its
 * caller.
 */
package cn.teldavel.symall.ui.category;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

import rx.Observable;

public class CategoryServiceManager {

    private final CategoryApi api;
    private final SharedPreferencesUtil mSharedPreferencesUtil;

    public CategoryServiceManager() {
        // A Retrofit proxy is created for each manager, and CategoryPresenter creates one manager
        // in its constructor.
        api = RetrofitServiceManager.getInstance().create(CategoryApi.class);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
    }

    public Observable<ApiResponse> getStoreRootCategory() {
        // The IO-scheduler transformer is applied to every request in this class before it reaches
        // a subscriber.
        return api.getStoreRootCategory().compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getStoreChildCategory(String rootCategoryId) {
        return api.getStoreChildCategory(rootCategoryId).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getStoreCategoryProductList(String rootCategoryId,
                                                               String categoryId,
                                                               String warehouse,
                                                               int pageNo) {
        // The member id comes from CoreApplication here, while getSupermarketCartInfo reads it
        // from the "memberId" preference instead.
        String memberId = CoreApplication.getSyMemberId();
        return api.getStoreCategoryProductList(memberId, rootCategoryId, categoryId, warehouse, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> addToCart(String memberId,
                                             String merchantCode,
                                             String warehouse,
                                             String productId,
                                             String quantity,
                                             String specifics,
                                             String cartType) {
        return api.addToCart(memberId, merchantCode, warehouse, productId, quantity, specifics, cartType)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getSupermarketCartInfo() {
        // A missing preference falls back to "", so the request is still sent. Both casts assume
        // the stored values are Strings.
        String memberId = (String) mSharedPreferencesUtil.get("memberId", "");
        String warehouse = (String) mSharedPreferencesUtil.get("warehouse", "");
        return api.getSupermarketCartInfo(memberId, warehouse).compose(SchedulersCompat.applyIoSchedulers());
    }
}
