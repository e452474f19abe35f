/*
 * Declares both sides of the coupon center screen: the presenter offers one load call, and the
 * view adds no-coupon and category-list states to the base view callbacks.
 */
package cn.teldavel.symall.ui.home.ticket.center;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.ticket.center.entity.CouponCategory;

import java.util.List;

public class TicketCenterContract {

    public interface ITicketCenterPresenter extends IPresenter{

        void getTicketCenterHome();

    }

    public interface ITicketCenterView extends IBaseView{
        void showNoCouponView();

        void showCouponCategory(List<CouponCategory> data);
    }
}
