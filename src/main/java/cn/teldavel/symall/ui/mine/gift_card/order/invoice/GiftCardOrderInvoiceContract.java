/*
 * Pairs the calls the invoice screen makes on its presenter with the callbacks the presenter makes
 * back: loading the invoice home data for an order, and submitting an invoice request whose
 * success is reported through openInvoiceSuccess.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.invoice;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.gift_card.order.invoice.entity.Invoice;

public class GiftCardOrderInvoiceContract {

    public interface IGiftCardOrderInvoicePresenter extends IPresenter {

        void getGiftCardOrderInvoiceHome(String orderId);

        /**
         * invoiceType is the type the user picked (1 or 2 in the invoice home's list).
         */
        void openGiftCardOrderInvoice(String orderId, long invoiceType, String invoiceHeader,
                                      String taxNo, String email);

    }

    public interface IGiftCardOrderInvoiceView extends IBaseView {

        void showInvoice(Invoice data);

        void openInvoiceSuccess();

    }

}
