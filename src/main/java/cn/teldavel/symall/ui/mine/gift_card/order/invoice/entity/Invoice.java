/*
 * Holds the data for issuing an invoice on one gift card order: the order id and the list of
 * invoice types offered for selection. Both setters return this, so calls can be chained.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.invoice.entity;

import java.util.List;

/**
 * 开发票对象
 */
public class Invoice {

    private long giftCardOrderId;

    private List<InvoiceType> invoiceTypes; //用于选择发票类型

    public long getGiftCardOrderId() {
        return giftCardOrderId;
    }

    public Invoice setGiftCardOrderId(long giftCardOrderId) {
        this.giftCardOrderId = giftCardOrderId;
        return this;
    }

    public List<InvoiceType> getInvoiceTypes() {
        return invoiceTypes;
    }

    public Invoice setInvoiceTypes(List<InvoiceType> invoiceTypes) {
        this.invoiceTypes = invoiceTypes;
        return this;
    }
}
