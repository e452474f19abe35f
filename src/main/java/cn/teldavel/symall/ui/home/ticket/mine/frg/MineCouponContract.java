/*
 * Pairs the view and presenter interfaces for the list of the member's own coupons. The presenter
 * takes requests for a page of coupon groups filtered by category and state, for further coupons
 * inside one group, and for deleting one coupon. It answers through the view with list pages,
 * extra coupons, deletion success, and load-more completion or failure. Each page callback carries
 * whether more data remains.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.ticket.mine.frg.entity.MineCoupon;
import cn.teldavel.symall.ui.home.ticket.mine.frg.entity.MineCouponGroup;

import java.util.List;

public class MineCouponContract {

    public interface IMineCouponView extends IBaseView {

        /**
         * 删除成功
         */
        void deleteSuccess();

        /**
         * 显示优惠券列表
         * @param couponLists
         */
        void showCouponList(List<MineCouponGroup> couponLists, boolean hasnext);

        /**
         * 加载更多数据结束
         */
        void loadMoreCompleted();

        void showMoreCouponList(List<MineCoupon> coupons, boolean hasnext);

        /**
         * 加载更多数据失败
         */
        void loadMoreError();
    }

    public interface IMineCouponPresenter extends IPresenter {

        /**
         * 根据参数获取优惠券列表
         *
         * @param memberId 会员ID
         * @param pageNo 请求页码
         * @param appKeys 分类
         * @param typeCode 状态
         */
        void getMineCouponList(String memberId, String pageNo, String queryCouponCategory, String queryCouponState);

        void deleteTicket(String memberId, String couponCodeId);

        void getMineMoreCouponList(String memberId, long couponId, int pageNo);
    }
}
