/*
 * Pairs the view and presenter roles of the coupon-code list: the presenter fetches pages of
 * coupon groups or extra coupons for one group, and the view receives each page with a flag saying
 * whether a further page exists.
 */
package cn.teldavel.symall.ui.mine.code.frg.coupon;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.code.frg.coupon.entity.MineCodeCoupon;
import cn.teldavel.symall.ui.mine.code.frg.coupon.entity.MineCodeCouponGroup;

import java.util.List;

public class MineCodeCouponContract {

    public interface IMineCodeCouponView extends IBaseView{

        void showCouponList(List<MineCodeCouponGroup> receiveCoupons, boolean hasNext);

        void showMoreCouponList(List<MineCodeCoupon> moreCoupons, boolean hasNext);
    }

    public interface IMineCodeCouponPresenter extends IPresenter {

        void getMemberCodeCoupon(int pageNo);

        void getMineMoreCouponList(long couponId, int pageNo);

        void getMineMoreVirtualCouponList(String couponName, int pageNo);
    }
}
