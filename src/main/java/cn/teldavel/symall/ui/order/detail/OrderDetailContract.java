/*
 * Pairs the order-detail screen's presenter requests with the view callbacks that report their
 * results. OrderDetailPresenter calls each view method only after a response it treats as
 * successful.
 */
package cn.teldavel.symall.ui.order.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetail;

import java.util.Map;

public class OrderDetailContract {

    public interface IOrderDetailView extends IBaseView {
        /**
         * The map holds the items entry of the reasons response, passed on as it was parsed.
         */
        void getCancelReasonSuccessful(Map<String, String> reasons);
        void cancelOrderSuccessful();
        void confirmOrderSuccessful();
        void deleteSuccessful();
        /**
         * Called when the detail request answers with code 600000; OrderDetailPresenter then also
         * calls showContent on completion.
         */
        void showFinish();
        void showOrderDetail(OrderDetail orderDetail);
        void updateReceiverSuccess();
    }

    public interface IOrderDetailPresenter extends IPresenter {
        /**
         * Most requests take a member id and an order id; cancelOrderReason takes neither.
         */
        void getOrderDetail(String memberId, String orderId);
        void buyAgain(String memberId, String orderId);
        void cancelOrderReason();
        void cancelOrder(String memberId, String orderId, String reason);
        void receiptOrder(String memberId, String orderId);
        void deleteOrder(String memberId, String orderId);
        void updateOrderReceiver(String memberId, String orderId, String receiverId);
    }
}
