/*
 * Pairs the calls the detail screen makes on its presenter with the view callbacks that receive
 * their results. The three flows are loading the order detail, requesting payment parameters for
 * an order item, and paging the receive records. showRecordList gets the flag that says whether
 * another page exists.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.GiftCardOrderDetail;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.OrderDetailCardReceiveRecord;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;

import java.util.List;

public class GiftCardOrderDetailContract {

    public interface IGiftCardOrderDetailPresenter extends IPresenter {
        void getGiftCardOrderDetail(String orderId);

        void payGiftCardOrderItem(String orderCreateParamJson);

        /**
         * page is passed through to the service unchanged; paging starts wherever the caller
         * starts it.
         */
        void getRecordList(String orderItemId, int page);
    }

    public interface IGiftCardOrderDetailView extends IBaseView {
        void showGiftCardOrderDetail(GiftCardOrderDetail item);

        void showPaymentParam(PaymentParameterItem paymentParam);

        void showRecordList(List<OrderDetailCardReceiveRecord> records, boolean hasNext);
    }
}
