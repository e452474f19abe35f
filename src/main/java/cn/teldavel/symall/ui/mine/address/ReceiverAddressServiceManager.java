/*
 * Creates the Retrofit implementation of ReceiverAddressApi from the shared RetrofitServiceManager
 * and passes each call through the SchedulersCompat.applyIoSchedulers() transformer. Retrofit only
 * sends a request once the returned Observable is subscribed to.
 */
package cn.teldavel.symall.ui.mine.address;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class ReceiverAddressServiceManager {

    private ReceiverAddressApi addressApi;

    public ReceiverAddressServiceManager() {
        // Created once per manager, so every call on an instance uses the same Retrofit service
        // object.
        addressApi = RetrofitServiceManager.getInstance().create(ReceiverAddressApi.class);
    }

    public Observable<ApiResponse> getCity(String parentId) {
        return addressApi
                .getCity(parentId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getAddress(String memberId, String receiverId) {
        return addressApi
                .getAddress(memberId, receiverId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
