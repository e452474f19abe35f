/*
 * Holds the order ids, the total amount and a payment description as strings, with a flag for
 * online payment and the payment method name. Amounts stay strings here; nothing in this class
 * parses or checks them, and the setters return nothing.
 */
package cn.teldavel.symall.ui.pay.channel.entity;

public class PaymentMethod {
    private String orderIds;
    private String orderTotalAmount;
    private String paymentDesc;
    private boolean isOnlinePayment;
    private String paymentMethod;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc;
    }

    public boolean isOnlinePayment() {
        return isOnlinePayment;
    }

    public void setOnlinePayment(boolean onlinePayment) {
        isOnlinePayment = onlinePayment;
    }
}
