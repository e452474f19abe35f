/*
 * Bundles order ids and an order amount with a PaymentParameterItem and an online-payment flag,
 * using plain getters and setters that return nothing.
 */
package cn.teldavel.symall.ui.pay.channel.entity;

public class PaymentParams {
    private String orderIds;
    private String orderAmount;
    private PaymentParameterItem paymentParameters;
    private boolean onlinePayment;

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public PaymentParameterItem getPaymentParameters() {
        return paymentParameters;
    }

    public void setPaymentParameters(PaymentParameterItem paymentParameters) {
        this.paymentParameters = paymentParameters;
    }

    public boolean isOnlinePayment() {
        return onlinePayment;
    }

    public void setOnlinePayment(boolean onlinePayment) {
        this.onlinePayment = onlinePayment;
    }
}
