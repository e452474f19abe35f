/*
 * Groups the order's amount lines and its payment method names as two lists, each entry carrying
 * its own text and red flag. Either list stays null until set or bound from JSON; setters return
 * this.
 */
package cn.teldavel.symall.ui.pay.success.entity;

import java.util.List;

public class PaySuccessOrder {
    private List<PaySuccessOrderAmount> orderAmount;
    private List<PaySuccessMethodName> paymentName;

    public List<PaySuccessOrderAmount> getOrderAmount() {
        return orderAmount;
    }

    public PaySuccessOrder setOrderAmount(List<PaySuccessOrderAmount> orderAmount) {
        this.orderAmount = orderAmount;
        return this;
    }

    public List<PaySuccessMethodName> getPaymentName() {
        return paymentName;
    }

    public PaySuccessOrder setPaymentName(List<PaySuccessMethodName> paymentName) {
        this.paymentName = paymentName;
        return this;
    }
}
