/*
 * Declares the view and presenter interfaces for the received-coupon list: the presenter fetches
 * pages and claims coupons, then calls the view back with a page, the empty state or a claim
 * success.
 */
package cn.teldavel.symall.ui.auto_pay.frg.coupon_got;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayGotCoupon;

import java.util.List;

public class CouponGotContract {

    public interface ICouponGotView extends IBaseView {
        void showCouponList(List<AutoPayGotCoupon> couponList,boolean hasNext);

        void showNoDataView();

        void showGetCouponSuccessful();
    }

    public interface ICouponGotPresenter extends IPresenter {
        void getCouponList(String syMemberId, String storeId, String page);
        void getCoupon(String syMemberId,String couponId,String branchNo,String deviceId,String activeId);
    }
}
