/*
 * Builds one ParkApi proxy from the shared RetrofitServiceManager and exposes each park endpoint
 * as a method. Each method returns the request Observable with SchedulersCompat.applyIoSchedulers
 * composed on. The observables are cold: no request goes out until a caller subscribes, and each
 * subscription sends its own request. Most methods pass their arguments straight through, but
 * useTicket reads the member id itself.
 */
package cn.teldavel.symall.ui.mine.park;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class ParkServiceManager {
    private ParkApi parkApi;

    public ParkServiceManager() {
        // Created once per manager, so all calls made through one manager share this proxy.
        parkApi = RetrofitServiceManager.getInstance().create(ParkApi.class);
    }

    //获取停车首页
    public Observable<ApiResponse> getParkHome(String memberId, String lat, String lng) {
        // lat and lng go out as query strings, in the order given.
        return parkApi.getParkHome(memberId, lat, lng)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //获取绑定车牌列表
    public Observable<ApiResponse> getBindCarList(String memberId) {
        return parkApi.getBindCarList(memberId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //绑定车牌
    public Observable<ApiResponse> bindCar(String memberId, String carNo) {
        return parkApi.bindCar(memberId, carNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //解绑车牌
    public Observable<ApiResponse> unbindCar(String memberId, long carId) {
        // Here the car is picked by a numeric id, while bindCar takes the plate text.
        return parkApi.unbindCar(memberId, carId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //停车优惠券首页
    public Observable<ApiResponse> getParkCarCouponHome() {
        return parkApi.getParkCarCouponHome()
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //停车优惠券列表
    public Observable<ApiResponse> getParkCarCouponList(String memberId, String couponType, int pageNo) {
        // pageNo is sent unchanged; the caller keeps track of which page to ask for next.
        return parkApi.getParkCarCouponList(memberId, couponType, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    //停车订单列表
    public Observable<ApiResponse> getParkCarOrderList(String memberId, int pageNo) {
        return parkApi.getParkCarOrderList(memberId, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //停车订单详情
    public Observable<ApiResponse> getParkCarOrderDetail(String memberId, String parkOrderId) {
        return parkApi.getParkCarOrderDetail(memberId, parkOrderId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //获取停车补缴确认信息
    public Observable<ApiResponse> getParkCarOrderConfirmInfo(String memberId,
                                                              String carNo, String parkId) {
        // This request targets version 2.2 of its service, while the other park calls use 2.0.
        return parkApi.getParkCarOrderConfirmInfo(memberId, carNo, parkId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //补缴使用优惠券
    public Observable<ApiResponse> useCoupon(String memberId, String carNo, String parkId,
                                             long couponRecordId) {
        // Wraps parkCarOrderUseCoupon under a shorter name; couponRecordId is sent as a number.
        return parkApi.parkCarOrderUseCoupon(memberId, carNo, parkId, couponRecordId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    //补缴使用停车券
    public Observable<ApiResponse> useTicket(String carNo, String parkId, String saleId) {
        // Unlike the methods around it, this one takes no member id and reads the current one from
        // CoreApplication when called.
        return parkApi.parkCarOrderUseTicket(CoreApplication.getSyMemberId(), carNo, parkId, saleId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //停车订单支付单号获取
    public Observable<ApiResponse> getPayParam(String memberId, String carNo, String parkId, String paymentPluginId) {
        // The four arguments go out as the memberId, carNo, parkId and paymentPluginId query
        // values.
        return parkApi.parkCarOrderGetPayParam(memberId, carNo, parkId, paymentPluginId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //停车场列表
    public Observable<ApiResponse> getLotList(String lat, String lng) {
        // The lot list needs only a position, with no member id.
        return parkApi.parkCarLotList(lat, lng)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
