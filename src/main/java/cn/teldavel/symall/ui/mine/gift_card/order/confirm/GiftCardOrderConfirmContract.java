/*
 * Pairs the confirm screen's view and presenter: the presenter takes JSON request strings for the
 * quote and for order creation, and the view receives the parsed quote in showData and the payment
 * parameters in showPaymentParam.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.GiftCardConfirmOrderInfo;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;

/**
 * 礼品卡订单确认
 */

public class GiftCardOrderConfirmContract {
    public interface IGiftCardOrderConfirmView extends IBaseView {
        void showData(GiftCardConfirmOrderInfo confirmOrderInfo);

        void showPaymentParam(PaymentParameterItem paymentParameterItem);
    }

    public interface IGiftCardOrderConfirmPresenter extends IPresenter {
        void getGiftCardOrderConfirm(String giftCardOrderConfirmParam);

        void payGiftCardOrder(String createOrderParamString);
    }
}
