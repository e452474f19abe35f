/*
 * One line of activity description text with a red flag. Setters return the object so calls can be
 * chained.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity;

public class ActivityDescItem {
    private String name;

    /**
     * 红色
     */
    private boolean red;

    public String getName() {
        return name;
    }

    public ActivityDescItem setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public ActivityDescItem setRed(boolean red) {
        this.red = red;
        return this;
    }
}
