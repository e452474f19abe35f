/*
 * Declares how the coupon home screen and its presenter talk: the presenter fetches a member's
 * data by id, and the view receives the category list, the state list, or a no-coupon signal.
 */
package cn.teldavel.symall.ui.home.ticket.mine;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.ticket.center.entity.CouponCategory;
import cn.teldavel.symall.ui.home.ticket.mine.entity.CouponState;

import java.util.List;

public class MineTicketContract {

    public interface IMineTicketPresenter extends IPresenter {

        void getTicketMineHome(String member_id);

    }

    public interface IMineTicketView extends IBaseView {

        void showCouponCategoryList(List<CouponCategory> couponCategoryList);

        void showCouponStateList(List<CouponState> couponStatusList);

        void showNoCouponView();

    }


}
