/*
 * One piece of the actual pay-amount text. AmountAdapter uses its list position to pick the target
 * text view and sets that view's selected state from red.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity;

import java.io.Serializable;

/**
 * 实际支付金额
 */

public class AmountActual implements Serializable {
    private String name;

    /**
     * 红色
     */
    private boolean red;

    public String getName() {
        return name;
    }

    public AmountActual setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public AmountActual setRed(boolean red) {
        this.red = red;
        return this;
    }
}
