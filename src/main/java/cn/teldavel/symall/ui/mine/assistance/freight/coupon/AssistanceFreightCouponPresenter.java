/*
 * Fetches one page of freight coupons through AssistanceServiceManager and reports the outcome to
 * the view. A successful response with a non-empty result map goes to showCouponList. onCompleted
 * then calls showContent, while a stream error calls showError instead. Each subscription is
 * registered with addSubscribe.
 */
package cn.teldavel.symall.ui.mine.assistance.freight.coupon;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.assistance.AssistanceServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/*
 *实现Presenter接口
 * */
public class AssistanceFreightCouponPresenter extends BasePresenter<AssistanceFreightCouponContract.IAssistanceFreightCouponView> implements AssistanceFreightCouponContract.IAssistanceFreightCouponPresenter {
    private final AssistanceServiceManager manager;

    public AssistanceFreightCouponPresenter(FragmentActivity activity, AssistanceFreightCouponContract.IAssistanceFreightCouponView view) {
        super(activity, view);
        manager = new AssistanceServiceManager();
    }

    /**
     * 查询代购商品优惠券列表
     *
     * @param couponStatus 券类型（可用/失效）
     * @param pageNo       当前页
     * 0 可用 1失效
     */
    @Override
    public void getFreightCouponList(String couponStatus, int pageNo) {
        // Only the first page shows the loading state; later pages load without it.
        if (pageNo == 1) {
            mView.showLoading();
        }
        Subscription s = manager.getFreightCouponList(couponStatus, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {

                        // When the response is not a success or its result map is empty,
                        // showCouponList is not called. onCompleted still runs showContent, which
                        // ends a pending refresh as failed.
                        boolean isSuccess = response.isSuccess(mActivity);
                        if (isSuccess) {
                            Map<String, Object> resultMap = response.getResult();
                            if (resultMap != null && resultMap.size() > 0) {
                                // Unboxing throws if hasNext is absent; RxJava 1's subscribe wraps
                                // the subscriber, so such an exception reaches onError.
                                boolean hasNext = (boolean) resultMap.get("hasNext");
                                // items is serialized back to JSON and parsed again to get typed
                                // FreightCoupon objects.
                                List<FreightCoupon> couponList = FastJsonUtil.toList(FastJsonUtil.toJSONString(resultMap.get("items")), FreightCoupon.class);
                                mView.showCouponList(couponList, hasNext);
                            }
                        }
                    }
                });
        addSubscribe(s);
    }
}
