/*
 * Loads the parking coupon categories for the home screen and passes them to the view.
 * getParkCarCouponHome shows loading and subscribes to the service request, then routes each
 * response: a successful, non-empty result is parsed into CarCouponCategory objects, and a failed
 * one reports the server message as an error. The subscription is registered through addSubscribe.
 */
package cn.teldavel.symall.ui.mine.park.car_coupon;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.park.ParkServiceManager;
import cn.teldavel.symall.ui.mine.park.car_coupon.entity.CarCouponCategory;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class CarCouponHomePresenter extends BasePresenter<CarCouponHomeContract.ICarCouponHomeView> implements CarCouponHomeContract.ICarCouponHomePresenter {

    private ParkServiceManager serviceManager = new ParkServiceManager();

    public CarCouponHomePresenter(FragmentActivity activity, CarCouponHomeContract.ICarCouponHomeView view) {
        super(activity, view);
    }

    @Override
    public void getParkCarCouponHome() {
        mView.showLoading();
        Subscription subscription = serviceManager.getParkCarCouponHome()
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when a response reports failure, so onCompleted does not replace the
                    // error page with content.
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
                        if (response.isSuccess(mActivity)) {
                            Map<String, Object> result = response.getResult();
                            // An empty or missing result ends here with no view call, and
                            // onCompleted then still shows content.
                            if (result == null || result.size() <= 0) return;
                            // The items value is serialized back to JSON and parsed into a typed
                            // list, since the result map holds it untyped.
                            List<CarCouponCategory> carCouponCategoryList = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), CarCouponCategory.class);
                            mView.showCarCouponCategoryList(carCouponCategoryList);
                        } else {
                            failed = true;
                            mView.showError(response.getMsg());
                        }
                    }
                });
        addSubscribe(subscription);
    }

}
