/*
 * Wraps the IndexApi endpoints in Observables for the index presenter, each composed with
 * SchedulersCompat.applyIoSchedulers so callers only subscribe. The Retrofit-backed IndexApi is
 * created once in the constructor from the RetrofitServiceManager singleton.
 */
package cn.teldavel.symall.ui.index;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.utils.DeviceUtil;

import rx.Observable;

public class IndexServiceManager {

    private IndexApi api;
    public IndexServiceManager() {
        RetrofitServiceManager instance = RetrofitServiceManager.getInstance();
        api = instance.create(IndexApi.class);
    }

    public Observable<ApiResponse> getVersionInfo() {
        return api.getVersionInfo("SYMALL-ANDROID")
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The latitude and longitude are passed through as strings, unchanged.
     */
    public Observable<ApiResponse> getHomeStore(String lat, String lng) {
        return api.getHomeStore(lat, lng)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The member id is read from CoreApplication at call time, so each call uses the id current at
     * that moment.
     */
    public Observable<ApiResponse> getCartNumber() {
        return api.getCartNumber(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Sends the member id, the push registration id and a device id from DeviceUtil, together with
     * two fixed string arguments.
     */
    public Observable<ApiResponse> registerPush(String regId) {
        String imei = DeviceUtil.getMyUUID(CoreApplication.getInstance());
        return api.registerPush(CoreApplication.getSyMemberId(),regId, imei, "shangou", "jiguang")
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkFestivalStatus() {
        return api.checkFestivalStatus()
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
