/*
 * Pairs the view and presenter interfaces for the coupon screen. The presenter fetches one page of
 * coupons by status and page number, and hands the parsed list and the next-page flag back through
 * showCouponList.
 */
package cn.teldavel.symall.ui.mine.assistance.freight.coupon;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import java.util.List;

public class AssistanceFreightCouponContract {
    /**
     * view interface
     * 定义属于View的一些操作，供Presenter调用
     */
    public interface IAssistanceFreightCouponView extends IBaseView {
        /**
         * 代购减兔券列表
         */
        void showCouponList(List<FreightCoupon> itemList, boolean hasNext);
    }

    public interface IAssistanceFreightCouponPresenter extends IPresenter {
        /**
         * 查询代购商品优惠券列表
         * couponStatus  券类型（ 0 可用1失效）
         */
        void getFreightCouponList(String couponStatus, int pageNo);
    }
}
