/*
 * One row of the gift card order list: the order details, its gift card line and its action
 * buttons. The list presenter fills one of these from each entry of the answer's items.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list.entity;

import java.util.List;

public class OrderListItem {

    private OrderInfo order;
    private OrderGiftCard orderItem;
    /**
     * May be null when an entry carries no buttons, since nothing here replaces it with an empty
     * list.
     */
    private List<OrderButton> buttons;

    public OrderInfo getOrder() {
        return order;
    }

    public OrderListItem setOrder(OrderInfo order) {
        this.order = order;
        return this;
    }

    public OrderGiftCard getOrderItem() {
        return orderItem;
    }

    public OrderListItem setOrderItem(OrderGiftCard orderItem) {
        this.orderItem = orderItem;
        return this;
    }

    public List<OrderButton> getButtons() {
        return buttons;
    }

    public OrderListItem setButtons(List<OrderButton> buttons) {
        this.buttons = buttons;
        return this;
    }
}
