/*
 * Wraps the Retrofit PointApi and applies SchedulersCompat.applyIoSchedulers to each call before
 * returning it. The API proxy is created from the shared RetrofitServiceManager once for each
 * instance of this class. Callers subscribe to the returned Observable, and building it sends no
 * request until then.
 */
package cn.teldavel.symall.ui.mine.point;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class PointServiceManager {
    private PointApi pointApi;

    public PointServiceManager() {
        // One proxy serves all three methods of this instance, so a new PointServiceManager per
        // presenter creates one proxy each.
        pointApi = RetrofitServiceManager.getInstance().create(PointApi.class);
    }

    /**
     * 积分记录
     * @param memberId
     * @param pageSize
     * @param pageNo
     * @return
     */
    public Observable<ApiResponse> getPointList(String memberId, String pageSize,
                                                String pageNo) {
        // Threading for the presenter's subscription comes only from this compose step, since
        // PointPresenter sets no schedulers of its own.
        Observable<ApiResponse> observable = pointApi.getPointList(memberId, pageSize, pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
        return observable;
    }

    /**
     * 积分兑换
     * @param pageSize
     * @param pageNo
     * @return
     */
    public Observable<ApiResponse> getPointExchangeList(String pageSize, String pageNo) {
        Observable<ApiResponse> observable = pointApi.getPointExchangeList(pageSize, pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
        return observable;
    }

    /**
     * 积分兑换优惠券
     * @param memberId
     * @param couponId
     * @return
     */
    public Observable<ApiResponse> exchangePoint(String memberId, String couponId) {
        Observable<ApiResponse> observable = pointApi.exchangePoint(memberId, couponId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
        return observable;
    }
}
