/*
 * Holds an order's summary for display: a label and value for the amount, a previous order amount,
 * and a label and value for the remaining time. Amounts are kept as strings and the remaining time
 * as a long; every setter returns this so calls can be chained.
 */
package cn.teldavel.symall.ui.pay.channel.entity;

public class PaymentOrder {
    private String amountName;
    private String preOrderAmount;
    private String orderAmount;
    private String remainName;
    private long remainTime;

    public String getAmountName() {
        return amountName;
    }

    public PaymentOrder setAmountName(String amountName) {
        this.amountName = amountName;
        return this;
    }

    public String getPreOrderAmount() {
        return preOrderAmount;
    }

    public PaymentOrder setPreOrderAmount(String preOrderAmount) {
        this.preOrderAmount = preOrderAmount;
        return this;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public PaymentOrder setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
        return this;
    }

    public String getRemainName() {
        return remainName;
    }

    public PaymentOrder setRemainName(String remainName) {
        this.remainName = remainName;
        return this;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public PaymentOrder setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }
}
