/*
 * The order info section: a title and a list of name/value rows. The list is null if the data
 * omits it.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

import java.util.List;

/**
 * 订单信息
 */
public class OrderInfo {
    private String title;              // 订单标题名称
    private List<OrderInfoItem> items; // 订单项

    public String getTitle() {
        return title;
    }

    public OrderInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<OrderInfoItem> getItems() {
        return items;
    }

    public OrderInfo setItems(List<OrderInfoItem> items) {
        this.items = items;
        return this;
    }

}
