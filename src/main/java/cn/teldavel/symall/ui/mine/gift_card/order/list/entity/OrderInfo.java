/*
 * Holds one gift card order entry: its id, order number, received quantity and a list of
 * OrderAmount values.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list.entity;

import java.util.List;

public class OrderInfo {
    private String id;
    /**
     * Null until set; each element is an OrderAmount.
     */
    private List<OrderAmount> amount;
    private String orderSn;
    /**
     * Kept as text, so any arithmetic needs parsing first.
     */
    private String receiveQuantity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<OrderAmount> getAmount() {
        return amount;
    }

    public void setAmount(List<OrderAmount> amount) {
        this.amount = amount;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getReceiveQuantity() {
        return receiveQuantity;
    }

    public void setReceiveQuantity(String receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }
}
