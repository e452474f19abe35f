/*
 * Holds one payment sub-option: an id, a name and a gray flag, and is Serializable so it can be
 * written with Java serialization.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.io.Serializable;

public class PaymentMethodItem implements Serializable {
    private String paymentId;
    private String paymentMethodName;
    /**
     * False until setGray(true); only the flag is stored, nothing here acts on it.
     */
    private boolean gray;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }
}
