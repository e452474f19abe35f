/*
 * Top-level pay-success data that PaySuccessPresenter binds from the response's item entry: order
 * and group ids, the order amounts and payment methods, the group share block and the buttons to
 * show. Any field the JSON lacks stays null, so readers must check before use; setters return this
 * for chaining.
 */
package cn.teldavel.symall.ui.pay.success.entity;

import java.util.List;

public class PaySuccessInfo {
    private String orderId;
    private String grouponId;
    private PaySuccessOrder order;//订单金额及支付方式
    private PaySuccessSelf self;//拼团晒单信息
    private List<PaySuccessButton> buttons;//对应按钮列表

    public String getOrderId() {
        return orderId;
    }

    public PaySuccessInfo setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getGrouponId() {
        return grouponId;
    }

    public PaySuccessInfo setGrouponId(String grouponId) {
        this.grouponId = grouponId;
        return this;
    }

    public PaySuccessOrder getOrder() {
        return order;
    }

    public PaySuccessInfo setOrder(PaySuccessOrder order) {
        this.order = order;
        return this;
    }

    public PaySuccessSelf getSelf() {
        return self;
    }

    public PaySuccessInfo setSelf(PaySuccessSelf self) {
        this.self = self;
        return this;
    }

    public List<PaySuccessButton> getButtons() {
        return buttons;
    }

    public PaySuccessInfo setButtons(List<PaySuccessButton> buttons) {
        this.buttons = buttons;
        return this;
    }
}
