/*
 * Wraps AssistanceApi so callers pass only business arguments. Each method fills in the current
 * member id from CoreApplication and applies the shared IO scheduler transformer before returning
 * the Observable.
 */
package cn.teldavel.symall.ui.mine.assistance;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class AssistanceServiceManager {

    private final AssistanceApi api;

    public AssistanceServiceManager() {
        // The API proxy is created once per manager from the shared Retrofit instance.
        api = RetrofitServiceManager.getInstance().create(AssistanceApi.class);
    }

    /*
     * 代购详情
     * */
    public Observable<ApiResponse> assistFreightIndex(String applyId) {
        return api.assistFreightIndex(CoreApplication.getSyMemberId(), applyId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }


    /**
     * 查询代购商品优惠券列表
     *
     * @param couponStatus 券类型（可用/失效）
     * @param pageNo       当前页
     * 0 可用 1失效
     */
    public Observable<ApiResponse> getFreightCouponList(String couponStatus,
                                                        int pageNo) {
        // Page size is fixed at 10 here, so callers track only the page number.
        return api.getFreightCouponList(CoreApplication.getSyMemberId(), couponStatus, pageNo, 10).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }
}
