/*
 * Defines the coupon dialog's view and presenter: the presenter requests an order's coupon list
 * from the order type, member, merchant, cart items, selected coupons and stored card id, and the
 * view receives the resulting MerchantCoupon to display.
 */
package cn.teldavel.symall.ui.order.confirm.frg.coupon;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantCoupon;

public class CouponContract {

    public interface ICouponFragmentView extends IBaseView {

        void showCoupon(MerchantCoupon coupon);
    }

    public interface ICouponFragmentPresenter extends IPresenter {

        void getOrderCouponList(String confirmOrderType, String memberId, String merchantCode, String cartItemIds, String couponCodeIds, String otherCoupons, boolean isCheckAllIds, boolean isShowJxAndCx, String savCardId);
    }
}
