/*
 * Pairs the coupon centre's two requests, loading one page of a category's coupons and receiving a
 * coupon, with the view callbacks that show a page, confirm a receipt, and end a load-more as
 * failed or finished.
 */
package cn.teldavel.symall.ui.home.ticket.center.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.ticket.center.frg.entity.Coupon;

import java.util.List;

public class CenterCouponContract {

    public interface ICenterCouponPresenter extends IPresenter {
        void getTicketCenterList(String centerMemberId, String pageNo, String couponCategory, String lat, String lng);

        void receiveTicket(String memberId, String deviceNo, String couponId, String merchantCode, String mid, String actId, String couponCategory);
    }

    public interface ICenterCouponView extends IBaseView {
        void showCouponList(List<Coupon> coupons, boolean hasNext);

        void receiveCouponSuccess();

        void loadMoreError();

        void loadMoreCompleted();
    }

}
