/*
 * Gathers the values needed to pay for an existing order: member, payment plugin, app type, order
 * id and terminal. Every field is a string and each setter returns the object, so a full set can
 * be built in one chained expression. Nothing checks that the fields are filled, and unset fields
 * stay null.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list.frg;

public class OrderCreateParam {
    private String memberId;// 会员ID
    private String paymentPluginId;// 支付插件ID
    private String appType;
    private String orderId;// 订单ID
    private String terminal;

    public String getMemberId() {
        return memberId;
    }

    public OrderCreateParam setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String getPaymentPluginId() {
        return paymentPluginId;
    }

    public OrderCreateParam setPaymentPluginId(String paymentPluginId) {
        this.paymentPluginId = paymentPluginId;
        return this;
    }

    public String getAppType() {
        return appType;
    }

    public OrderCreateParam setAppType(String appType) {
        this.appType = appType;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public OrderCreateParam setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getTerminal() {
        return terminal;
    }

    public OrderCreateParam setTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }
}
