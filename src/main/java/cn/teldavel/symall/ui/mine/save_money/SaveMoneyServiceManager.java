/*
 * Wraps SaveMoneyApi so that callers pass only a product or coupon id. Each call reads the current
 * member id from CoreApplication when the method runs and applies the shared IO scheduler
 * transformer before returning the Observable.
 */
package cn.teldavel.symall.ui.mine.save_money;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class SaveMoneyServiceManager {

    /**
     * The Retrofit proxy is created once for each manager instance from the shared
     * RetrofitServiceManager and is then reused by all three calls.
     */
    private final SaveMoneyApi api = RetrofitServiceManager.getInstance()
            .create(SaveMoneyApi.class);

    public Observable<ApiResponse> getIndex() {
        return api.getIndex(CoreApplication.getSyMemberId()).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> purchaseCard(long productId) {
        return api.purchaseCard(CoreApplication.getSyMemberId(),productId).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> receiveCoupon(long couponId)  {
        return api.receiveCoupon(CoreApplication.getSyMemberId(),couponId).compose(SchedulersCompat.applyIoSchedulers());
    }
}
