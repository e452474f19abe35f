/*
 * Creates the CaptureApi proxy from the shared Retrofit instance once per manager. Each scan
 * request is sent with the member id from CoreApplication.getSyMemberId() and wrapped with
 * SchedulersCompat's IO scheduling.
 */
package cn.teldavel.symall.scan;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class CaptureServiceManager {
    private CaptureApi captureApi;

    public CaptureServiceManager() {
        captureApi = RetrofitServiceManager.getInstance()
                .create(CaptureApi.class);
    }

    /**
     * 获取扫码结果
     *
     * @param deviceId  设备ID
     * @param scanWord  扫码信息
     * @return 扫码结果
     */
    public Observable<ApiResponse> getScanResult(String deviceId, String scanWord) {
        // The returned observable is lazy, so nothing is sent until the presenter subscribes.
        return captureApi.getScanResult(CoreApplication.getSyMemberId(), deviceId, scanWord)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
