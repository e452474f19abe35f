/*
 * Runs the choose-address screen's four lookups (home addresses, keyword search, paged nearby
 * addresses and nearest store) through one AddressServiceManager and forwards each parsed result
 * to the view. Every call opens MyUtil's load dialog first and clears it from its callbacks. A
 * SocketTimeoutException adds a network-timeout toast, while other errors end without a message.
 * onNext acts only when isSuccess() is true and the result map is non-empty, then rebuilds the
 * wanted value by writing it to JSON text and reading it back with FastJsonUtil.
 */
package cn.teldavel.symall.ui.address.choose;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.address.AddressServiceManager;
import cn.teldavel.symall.ui.address.entity.AddressItem;
import cn.teldavel.symall.ui.address.entity.NearByAddAddress;
import cn.teldavel.symall.ui.address.entity.SearchAddress;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class IndexChooseAddressPresenter extends BasePresenter<IndexChooseAddressContract.IIndexChooseAddressView>
        implements IndexChooseAddressContract.IIndexChooseAddressPresenter {
    /**
     * Final and shared by the four requests; each of its methods used here returns what is
     * subscribed to below.
     */
    private final AddressServiceManager addressServiceManager = new AddressServiceManager();

    public IndexChooseAddressPresenter(FragmentActivity activity, IndexChooseAddressContract.IIndexChooseAddressView view) {
        super(activity, view);
    }

    /**
     * 获取地址列表数据（当前位置，我的收货地址）
     * 需提前定位，传入经纬度  location
     *
     * @param memberId          会员编号
     * @param isTakeout         是否搜索最近门店
     * @param latitude          纬度
     * @param longitude         经度
     * @param placeName         地点名称（不传给服务）
     */
    @Override
    public void getHomeAddress(String memberId, String placeName, final String latitude, final String longitude, final boolean isTakeout) {
        MyUtil.showLoadDialog(mActivity);
        // placeName is not forwarded; the service receives null in its place.
        addSubscribe(addressServiceManager.getHomeAddress(memberId,null,latitude,longitude,isTakeout)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a socket timeout shows a toast; any other error just clears the
                        // dialog, and the view gets no call.
                        if (e instanceof SocketTimeoutException) {
                            MyUtil.showToast("网络超时,请查看网络是否连接正常或更换网络!");
                        }
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // Unlike searchAddress, onNext here leaves the dialog open; onCompleted
                        // closes it after the view is updated.
                        if (apiResponse.isSuccess()){
                            Map<String,Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0){
                                // The "items" key is read as one AddressItem bean here, while
                                // searchAddress reads the same key as a list.
                                AddressItem addressItem = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("items")),
                                        AddressItem.class);
                                mView.showAddressItem(addressItem);
                            }
                        }
                    }
                }));
    }

    /**
     * 搜索收货地址（列表）
     *
     * @param keyword    关键词
     * @param region     城市代码
     * @param latitude   纬度
     * @param longitude  经度
     * @param allCity    是否搜索全城
     */
    @Override
    public void searchAddress(String keyword, String region, String latitude, String longitude, boolean allCity) {
        MyUtil.showLoadDialog(mActivity);
        // All five arguments go to the service unchanged, unlike getHomeAddress and
        // getNearByAddress, which drop placeName.
        addSubscribe(addressServiceManager.searchAddress(keyword,region,latitude,longitude,allCity)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException) {
                            MyUtil.showToast("网络超时,请查看网络是否连接正常或更换网络!");
                        }
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // The dialog closes before parsing, and onCompleted then clears it again.
                        MyUtil.clearLoadDialog();
                        if (apiResponse.isSuccess()){
                            Map<String,Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0){
                                // Search hits come back as a list under "items"; an empty result
                                // map means showSearchAddress is not called.
                                List<SearchAddress> searchAddresses = FastJsonUtil.toList(
                                        FastJsonUtil.toJSONString(result.get("items")),SearchAddress.class);
                                mView.showSearchAddress(searchAddresses);
                            }
                        }
                    }
                }));
    }

    /**
     * 获取附近收货地址（列表）
     *
     * @param placeName 地点名称（不传给服务）
     * @param latitude  纬度
     * @param longitude 经度
     * @param pageIndex 页码
     */
    @Override
    public void getNearByAddress(String placeName, String latitude, String longitude, String pageIndex) {
        MyUtil.showLoadDialog(mActivity);
        // As in getHomeAddress, placeName is not sent; null goes in its place.
        addSubscribe(addressServiceManager.getNearByAddress(null,latitude,longitude,pageIndex)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the dialog is cleared before the timeout toast, the reverse of the
                        // other three handlers.
                        MyUtil.clearLoadDialog();
                        if (e instanceof SocketTimeoutException) {
                            MyUtil.showToast("网络超时,请查看网络是否连接正常或更换网络!");
                        }
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A non-success response or an empty map skips the view, so it gets
                        // neither items nor a hasNext value for that page.
                        if (apiResponse.isSuccess()){
                            Map<String,Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0){
                                // The cast unboxes the value, so a non-empty result must hold a
                                // Boolean under "hasNext"; a missing key would make the unboxing
                                // throw.
                                boolean hasNext = (Boolean) result.get("hasNext");
                                List<NearByAddAddress> items = FastJsonUtil.toList(
                                        FastJsonUtil.toJSONString(result.get("items")),NearByAddAddress.class);
                                // The presenter keeps no page state; each call passes just this
                                // page's items and flag.
                                mView.showNearByAddAddress(items,hasNext);
                            }
                        }
                    }
                }));
    }

    /**
     * 最近门店
     *
     * @param lat  纬度
     * @param lng  经度
     */
    @Override
    public void getHomeStore(String lat, String lng) {

        // Takes no memberId; only the coordinates are sent to pick the store.
        MyUtil.showLoadDialog(mActivity);
        // onNext here also leaves the dialog to onCompleted, as in getHomeAddress.
        addSubscribe(addressServiceManager.getHomeStore(lat,lng).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof SocketTimeoutException) {
                    MyUtil.showToast("网络超时,请查看网络是否连接正常或更换网络!");
                }
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()){
                    Map<String,Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0){
                        // Singular "item" key, parsed as one StoreItem.
                        StoreItem item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")),
                                StoreItem.class);
                        mView.showStore(item);
                    }
                }
            }
        }));
    }
}
