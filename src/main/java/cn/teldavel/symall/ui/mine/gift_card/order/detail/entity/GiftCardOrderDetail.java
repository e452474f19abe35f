/*
 * Holds one gift card order's detail as parsed from the "item" entry of the detail response. It
 * groups the card face, the receive record section, order info, invoice, usage rule and the bottom
 * buttons. Every setter returns this so calls can be chained. Nothing is validated, so any nested
 * section or the button list is null when the parsed data leaves it out.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

import java.util.List;

/**
 * 礼品卡订单详情
 */
public class GiftCardOrderDetail {
    /**
     * Held as a long, while the presenter's getGiftCardOrderDetail takes the order id as a String.
     */
    private long orderId;                   // 订单ID
    /**
     * Also a long here; getRecordList takes the order item id as a String, so callers must convert
     * it.
     */
    private long orderItemId;               // 订单内项ID
    private OrderDetailCardInfo card;       // 礼品卡信息
    private OrderDetailCardReceive receive; // 领取记录
    private OrderInfo order;                // 订单信息
    /**
     * OrderDetailInvoice declares no fields, so this object carries no data of its own.
     */
    private OrderDetailInvoice invoice;     // 发票详情
    private OrderDetailCardRule rule;       // 使用说明
    private List<GiftCardOrderDetailButton> buttons; // 按钮

    public long getOrderId() {
        return orderId;
    }

    public GiftCardOrderDetail setOrderId(long orderId) {
        this.orderId = orderId;
        return this;
    }

    public long getOrderItemId() {
        return orderItemId;
    }

    public GiftCardOrderDetail setOrderItemId(long orderItemId) {
        this.orderItemId = orderItemId;
        return this;
    }

    public OrderDetailCardInfo getCard() {
        return card;
    }

    public GiftCardOrderDetail setCard(OrderDetailCardInfo card) {
        this.card = card;
        return this;
    }

    public OrderDetailCardReceive getReceive() {
        return receive;
    }

    public GiftCardOrderDetail setReceive(OrderDetailCardReceive receive) {
        this.receive = receive;
        return this;
    }

    public OrderInfo getOrder() {
        return order;
    }

    public GiftCardOrderDetail setOrder(OrderInfo order) {
        this.order = order;
        return this;
    }

    public OrderDetailInvoice getInvoice() {
        return invoice;
    }

    public GiftCardOrderDetail setInvoice(OrderDetailInvoice invoice) {
        this.invoice = invoice;
        return this;
    }

    public OrderDetailCardRule getRule() {
        return rule;
    }

    public GiftCardOrderDetail setRule(OrderDetailCardRule rule) {
        this.rule = rule;
        return this;
    }

    public List<GiftCardOrderDetailButton> getButtons() {
        return buttons;
    }

    public GiftCardOrderDetail setButtons(List<GiftCardOrderDetailButton> buttons) {
        this.buttons = buttons;
        return this;
    }

}
