/*
 * Holds one amount line of an order: its text and whether it is shown in red. Each setter returns
 * the object so calls can be chained.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list.entity;

public class OrderAmount {

    private String name;// 名称
    private boolean red;// 是否红色

    public String getName() {
        return name;
    }

    public OrderAmount setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public OrderAmount setRed(boolean red) {
        this.red = red;
        return this;
    }
}
