/*
 * Fetches one page of parking coupons for a member and coupon type and passes it to the view. Each
 * call shows loading, subscribes to the service request, and registers the subscription with
 * addSubscribe. A successful response yields the hasNext flag and the parsed coupon list. A failed
 * one reports the server message, and onCompleted shows content only when no failure was reported.
 */
package cn.teldavel.symall.ui.mine.park.car_coupon.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.park.ParkServiceManager;
import cn.teldavel.symall.ui.mine.park.car_coupon.frg.entity.CarCoupon;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class CarCouponPresenter extends BasePresenter<CarCouponContract.ICarCouponView> implements CarCouponContract.ICarCouponPresenter {

    private ParkServiceManager serviceManager = new ParkServiceManager();

    public CarCouponPresenter(FragmentActivity activity, CarCouponContract.ICarCouponView view) {
        super(activity, view);
    }

    @Override
    public void getParkCarCouponList(String memberId, String couponType, int pageNo) {
        mView.showLoading();
        Subscription subscription = serviceManager.getParkCarCouponList(memberId, couponType, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set on a failed response so onCompleted does not follow the error with
                    // showContent.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // Any exception thrown in this block is caught and ignored with failed
                        // left false, so onCompleted still calls showContent.
                        try {
                            if (response.isSuccess(mActivity)) {
                                Map<String, Object> result = response.getResult();
                                // With no result there is no view call, and onCompleted then calls
                                // showContent, which in the fragment ends a pending refresh as
                                // failed.
                                if (result == null || result.size() <= 0) return;
                                // The value is cast to Boolean and unboxed, so a missing key
                                // throws NullPointerException inside the try.
                                boolean hasNext = (Boolean) result.get("hasNext");
                                List<CarCoupon> carCouponList = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), CarCoupon.class);
                                mView.showCarCouponList(carCouponList, hasNext);
                            } else {
                                failed = true;
                                mView.showError(response.getMsg());
                            }
                        }catch (Exception e){
                        }

                    }
                });
        addSubscribe(subscription);
    }

}
