/*
 * One name-value pair of text and the element type of the list in OrderDetailInvoice; both fields
 * start null.
 */
package cn.teldavel.symall.ui.order.detail.entity.invoice;

public class InvoiceItem {
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
