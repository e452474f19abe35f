/*
 * One text piece of the order total. AmountTotalAdapter shows the name and sets the view's
 * selected state from red.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity;

public class AmountTotal {
    private String name;

    /**
     * 红色
     */
    private boolean red;

    public String getName() {
        return name;
    }

    public AmountTotal setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public AmountTotal setRed(boolean red) {
        this.red = red;
        return this;
    }
}
