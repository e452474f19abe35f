/*
 * Pairs the payment plugin dialog's view, which receives the fetched plugin list, with its
 * presenter, which starts the fetch. PaymentPluginFragment and PaymentPluginPresenter implement
 * them.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.PaymentPlugin;

import java.util.List;

public class PaymentPluginContract {

    public interface IPaymentPluginView extends IBaseView {
        void showPlugin(List<PaymentPlugin> paymentPlugins);
    }

    public interface IPaymentPresenter extends IPresenter {
        void getGiftCardOrderListPayMethod();
    }
}
