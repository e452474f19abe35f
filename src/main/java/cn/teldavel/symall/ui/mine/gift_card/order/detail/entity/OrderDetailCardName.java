/*
 * One segment of the card name: its text plus a highlight flag, which is false when not set.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

/**
 * 礼品卡详情上的卡名称
 */
public class OrderDetailCardName {
    private String name;       // 名称
    private boolean red; // 是否突出显示

    public String getName() {
        return name;
    }

    public OrderDetailCardName setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public OrderDetailCardName setRed(boolean red) {
        this.red = red;
        return this;
    }

}
