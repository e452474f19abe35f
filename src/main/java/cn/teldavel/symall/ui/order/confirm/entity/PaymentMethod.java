/*
 * Holds one payment method: its id, name and a list of PaymentMethodItem entries under it. Each
 * item carries its own paymentId as well, and nothing here checks that the two ids agree.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.util.List;

public class PaymentMethod {
    private String paymentId;
    /**
     * Null until set.
     */
    private List<PaymentMethodItem> paymentMethodItems;
    private String paymentName;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public List<PaymentMethodItem> getPaymentMethodItems() {
        return paymentMethodItems;
    }

    public void setPaymentMethodItems(List<PaymentMethodItem> paymentMethodItems) {
        this.paymentMethodItems = paymentMethodItems;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }
}
