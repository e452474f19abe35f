/*
 * One header segment of the receive section: text plus a highlight flag that defaults to false.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

/**
 * 领取记录头内容
 */
public class OrderDetailCardReceiveTitle {
    private String name;       // 名称
    private boolean red; // 是否突出显示

    public String getName() {
        return name;
    }

    public OrderDetailCardReceiveTitle setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public OrderDetailCardReceiveTitle setRed(boolean red) {
        this.red = red;
        return this;
    }

}
