/*
 * Defines the paged coupon list call, which takes a member id, a coupon type and a page number,
 * and the view callback that receives one page plus whether another page follows.
 */
package cn.teldavel.symall.ui.mine.park.car_coupon.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.park.car_coupon.frg.entity.CarCoupon;

import java.util.List;

public class CarCouponContract {

    public interface ICarCouponPresenter extends IPresenter {
        void getParkCarCouponList(String memberId, String couponType, int pageNo);
    }

    public interface ICarCouponView extends IBaseView {
        void showCarCouponList(List<CarCoupon> carCouponList, boolean hasNext);
    }

}
