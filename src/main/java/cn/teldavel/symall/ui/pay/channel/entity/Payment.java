/*
 * Pairs an order summary with the list of payment plugins offered for it; the setters return this
 * so calls can be chained.
 */
package cn.teldavel.symall.ui.pay.channel.entity;

import java.util.List;

public class Payment {
    private PaymentOrder order;
    private List<PaymentPlugin> plugins;

    public PaymentOrder getOrder() {
        return order;
    }

    public Payment setOrder(PaymentOrder order) {
        this.order = order;
        return this;
    }

    public List<PaymentPlugin> getPlugins() {
        return plugins;
    }

    public Payment setPlugins(List<PaymentPlugin> plugins) {
        this.plugins = plugins;
        return this;
    }
}
