/*
 * Holds a list of InvoiceItem pairs plus a show flag. The list is stored by reference and starts
 * null; the flag starts false.
 */
package cn.teldavel.symall.ui.order.detail.entity.invoice;

import java.util.List;

public class OrderDetailInvoice {
    private List<InvoiceItem> items;
    private boolean show;

    public List<InvoiceItem> getItems() {
        return items;
    }

    public void setItems(List<InvoiceItem> items) {
        this.items = items;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
