/*
 * Pairs the presenter call that fetches the parking coupon home data with the view callback that
 * receives the coupon categories.
 */
package cn.teldavel.symall.ui.mine.park.car_coupon;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.park.car_coupon.entity.CarCouponCategory;

import java.util.List;

public class CarCouponHomeContract {

    public interface ICarCouponHomePresenter extends IPresenter {
        void getParkCarCouponHome();
    }

    public interface ICarCouponHomeView extends IBaseView {
        void showCarCouponCategoryList(List<CarCouponCategory> carCouponCategoryList);
    }
}
