/*
 * Builds the shopping endpoints' requests on a ShoppingApi created once through
 * RetrofitServiceManager. Before calling the endpoint, each method adds the ids it needs from
 * CoreApplication, such as the member id, mid or device id. Each method applies
 * SchedulersCompat.applyIoSchedulers, so callers only subscribe. The ids are read on each call, so
 * a change in CoreApplication applies to the next request.
 */
package cn.teldavel.symall.ui.shopping;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.utils.DeviceUtil;

import rx.Observable;

public class ShoppingServiceManager {
    /**
     * Created in the constructor and shared by every request method.
     */
    private ShoppingApi api;

    public ShoppingServiceManager() {
        this.api = RetrofitServiceManager.getInstance().create(ShoppingApi.class);
    }

    // 店铺信息
    public Observable<ApiResponse> getShoppingInfo() {
        // Sends a fixed first argument together with the current member id.
        return api.getShoppingInfo("sjmd",CoreApplication.getSyMemberId()).compose(SchedulersCompat.applyIoSchedulers());
    }

    // 首页配置信息
    public Observable<ApiResponse> getHomeIndex() {
        // Both ids come from CoreApplication, so callers pass nothing.
        return api.getHomeIndex(CoreApplication.getMid(),CoreApplication.getSyMemberId()).compose(SchedulersCompat.applyIoSchedulers());
    }

    // 首页推荐商品
    public Observable<ApiResponse> getHomeIndexRecommendProduct(int pageIndex) {
        return api.getHomeIndexRecommendProduct(CoreApplication.getMid(),CoreApplication.getSyMemberId(),pageIndex).compose(SchedulersCompat.applyIoSchedulers());
    }

    // 领取商城的注册优惠券
    public Observable<ApiResponse> receiveRegisterCoupon(String memberId) {
        return api.receiveRegisterCoupon(memberId).compose(SchedulersCompat.applyIoSchedulers());
    }

    // 根据地址获取商城信息
    public Observable<ApiResponse> getHomeStore(String lat, String lng) {
        return api.getHomeStore(lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    // 同步账号及token
    public Observable<ApiResponse> unifyToken(String memberId, String token, String lat, String lng) {
        // Looked up on each call and sent as the last argument after lat and lng.
        String deviceNo = DeviceUtil.getDeviceId(CoreApplication.getInstance());
        return api.unifyToken(memberId, token, lat, lng,deviceNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    // 加入购物车
    public Observable<ApiResponse> addToCart(String merchantCode, String productId, String quantity, String specifics, String cartType) {
        // The argument order matters: member id first, then the caller's merchant code, then
        // CoreApplication's mid as the warehouse, followed by productId, quantity, specifics and cartType.
        return api.addToCart(CoreApplication.getSyMemberId(),merchantCode, CoreApplication.getMid(), productId, quantity, specifics, cartType).compose(SchedulersCompat.applyIoSchedulers());
    }
}
