/*
 * Defines the contract between the confirm-order screen and its presenter. The presenter loads
 * confirm-order data and pick-up times and creates orders from string requests, then reports back
 * only through the view's display and submit-state callbacks.
 */
package cn.teldavel.symall.ui.order.confirm;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrder;
import cn.teldavel.symall.ui.order.confirm.entity.CreateOrderResult;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTime;

/**
 * Holds no state or behaviour and only groups the paired view and presenter interfaces.
 */
public class ConfirmOrderContract {

    /**
     * Callbacks the presenter drives; the submit-related ones let the view track an order creation
     * in progress and its outcome.
     */
    public interface IConfirmOrderView extends IBaseView {

        /**
         * 显示确认订单
         * @param confirmOrder 确认订单数据
         */
        void showConfirmOrder(ConfirmOrder confirmOrder);

        /**
         * 显示自提时间
         * @param pickUpTime 自提时间数据
         */
        void showPickUpTime(PickUpTime pickUpTime);

        /**
         * 正在提交
         */
        void isSubmitIng();

        /**
         * 显示创建订单结果
         * @param result 创建订单结果
         */
        void showCreateOrderResult(CreateOrderResult result);

        /**
         * 提交完毕
         */
        void submitCompleted();

        /**
         * 提交失败
         */
        void submitFailed();

    }

    /**
     * Every method returns void and takes plain strings, so callers build request payloads first,
     * and results arrive only through the view.
     */
    public interface IConfirmOrderPresenter extends IPresenter {

        /**
         * 获取确认订单数据
         * @param requestString 确认订单请求字符串
         */
        void getConfirmOrder(String requestString);

        /**
         * 获取自提时间
         */
        void getPickUpTime(String merchantSelfId, String pickTime, String productType);

        /**
         * 创建订单
         * @param requestString 创建订单请求字符串
         */
        void createOrder(String requestString);
    }
}
