/*
 * Defines the two halves of the confirm-order screen: callbacks the presenter uses to update the
 * screen, and the calls the screen makes on the presenter to load, revalidate and submit the
 * order.
 */
package cn.teldavel.symall.ui.auto_pay.order_confirm;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayConfirmOrderInfo;

public class ConfirmOrderContract {

    public interface IConfirmOrderView extends IBaseView {
        //展示确认订单详细信息
        void showConfirmOrderInfo(AutoPayConfirmOrderInfo confirmOrderInfo);

        //判断购物车数据是否变化
        void showChange(boolean isChange, String message);

        /**
         * Submission state callbacks: the screen disables submitting on submitIng and enables it
         * again on completion or failure.
         */
        void submitIng();

        void summitComplete();

        void submitFailed();

        /**
         * Delivers the created order id; isZero selects the no-payment path on the screen.
         */
        void getOrderId(String orderId, boolean isZero);
    }

    public interface IConfirmOrderPresenter extends IPresenter {
        void confirmOrder(String syMemberId, String storeId, boolean isUseCoupon, boolean isPointPay);

        /**
         * 判断购物车是否变化
         *
         * @param memberId   会员id
         * @param autoCartId 自助购物车id
         * @param storeId    门店id
         */
        void checkCart(String memberId, String autoCartId, String storeId);

        /**
         * Carries the same coupon and points flags as confirmOrder, plus the chosen card number.
         */
        void createOrder(String syMemberId, String storeId, Boolean isUseCoupon, Boolean isPointPay, String defaultCardNo);
    }
}
