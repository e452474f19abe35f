package cn.teldavel.symall.ui.message.chat.customer_service;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageOrder;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageResult;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.ServiceInteractMessage;

import java.util.List;

/**
 * Groups the presenter and view interfaces for the customer service chat screen.
 */
public class CustomerServiceContract {

    /**
     * Requests go out through this presenter, and results come back through ICustomerServiceView.
     */
    public interface ICustomerServicePresenter extends IPresenter {

        /**
         * 获取与该用户的消息列表
         *
         * @param userId
         * @param shopId
         * @param lastId
         */
        void getMessageInteractList(String userId, String shopId, String lastId);

        /**
         * 发送消息
         *
         * @param userId
         * @param shopId
         * @param content
         * @param chatType
         */
        void sendMessageInteract(String userId, String shopId, String content, String chatType);

        /**
         * @param productId
         * @param merchantCode
         */
        void getProduct(long productId, String merchantCode);

        /**
         * @param orderId
         * @param memberId
         */
        void getOrder(long orderId, String memberId);

        /**
         * Returns one page of orders. Results arrive through showOrderList, and hasNext tells
         * whether another page exists.
         */
        void getOrderList(String merchantCode, String memberId, int pageNo);

        /**
         * 撤销消息
         *
         * @param msgId
         */
        void recallMessage(String userId, String shopId, String msgId);
    }

    /**
     * Every callback here is called only after a successful response with a non-empty result. Only
     * the message list also reports errors, through showError.
     */
    public interface ICustomerServiceView extends IBaseView {

        /**
         * 发送消息成功
         * @param serviceMsgId
         */
        void sendMsgSuccess(String serviceMsgId);

        /**
         * 获取到订单信息
         *
         * @param orderList
         * @param hasNext
         */
        void showOrderList(List<MessageOrder> orderList, boolean hasNext);

        /**
         * 获取到与该用户的消息列表
         *
         * @param messageResultList
         * @param hasNext
         */
        void showServiceInteractMsgList(List<ServiceInteractMessage> messageResultList, boolean hasNext);

        /**
         * 获取到商品
         *
         * @param productResult
         */
        void getProductSuccess(MessageResult productResult);

        /**
         * 订单
         *
         * @param productResult
         */
        void getOrderSuccess(MessageResult productResult);

        /**
         *撤回成功
         */
        void recallSuccess();
    }

}
