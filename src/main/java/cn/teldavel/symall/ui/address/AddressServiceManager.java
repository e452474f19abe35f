/*
 * Wraps each AddressApi call and applies SchedulersCompat.applyIoSchedulers to the Observable it
 * returns, so callers receive a ready-made stream. The methods pass their arguments through in the
 * same order, with no checks or changes. Retrofit's RxJava Observables send their request only
 * when subscribed, so calling a method here does not by itself start network traffic. Every method
 * shares the single proxy that is created when the manager is built.
 */
package cn.teldavel.symall.ui.address;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class AddressServiceManager {
    /**
     * Each new manager creates its own proxy from the shared RetrofitServiceManager instance when
     * it is constructed.
     */
    private AddressApi addressApi = RetrofitServiceManager.getInstance().create(AddressApi.class);


    /**
     * Arguments are forwarded unchanged, so a null string drops that query parameter from the
     * request.
     */
    public Observable<ApiResponse> getHomeAddress(String memberId, String placeName,
                                                  String lat, String lng, boolean isTakeout) {
        return addressApi.getHomeAddress(memberId,placeName,lat,lng,isTakeout).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Only the scheduler composition is added; the request and response are the same as
     * AddressApi.searchAddress.
     */
    public Observable<ApiResponse> searchAddress(String query, String region,
                                                  String lat, String lng, boolean isShowName) {
        return addressApi.searchAddress(query, region, lat, lng, isShowName).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getNearByAddress(String placeName,
                                                 String lat, String lng, String pageNo) {
        return addressApi.getNearByAddress(placeName, lat, lng, pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }


    /**
     * The three optional strings are forwarded as given, and nothing defaults them when they are
     * null.
     */
    public Observable<ApiResponse> getMyAddress(String memberId, String warehouse,
                                                   String merchantCode, String orderConfirmTrade) {
        return addressApi.getMyAddress(memberId, warehouse, merchantCode,orderConfirmTrade).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getLabel() {
        return addressApi.getLabel().compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }


    /**
     * Twelve arguments are forwarded by position, so adding a field means changing this class,
     * AddressApi and every caller together.
     */
    public Observable<ApiResponse> addAddress(String memberId, String areaId, String placeName,
                                              String houseNumber, String address, String city, String lat,
                                              String lng, String consignee, String mobile, String label, boolean isDefault) {
        return addressApi.addAddress(memberId,areaId, placeName, houseNumber, address, city, lat, lng,
                consignee, mobile, label,isDefault).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Same forwarding as addAddress, with the record id added first.
     */
    public Observable<ApiResponse> updateAddress(String id,String memberId, String areaId, String placeName,
                                              String houseNumber, String address, String city, String lat,
                                              String lng, String consignee, String mobile, String label, boolean isDefault) {
        return addressApi.updateAddress(id,memberId,areaId, placeName, houseNumber, address, city, lat, lng,
                consignee, mobile, label,isDefault).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }


    public Observable<ApiResponse> getEditAddress(String id, String memberId) {
        return addressApi.getEditAddress(id, memberId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Keeps AddressApi's memberId, id order, which is the reverse of getEditAddress.
     */
    public Observable<ApiResponse> deleteAddress(String memberId, String id) {
        return addressApi.deleteAddress(memberId, id).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Coordinates are passed as strings, formatted by the caller.
     */
    public Observable<ApiResponse> getHomeStore(String lat, String lng) {
        return addressApi.getHomeStore(lat,lng).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }


}
