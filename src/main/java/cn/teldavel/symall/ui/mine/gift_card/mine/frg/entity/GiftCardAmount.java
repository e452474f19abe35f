/*
 * Plain fluent holder pairing a text value with a boolean flag, each setter returning the same
 * instance so calls can be chained.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.frg.entity;

public class GiftCardAmount {
    private String name;
    private boolean red;

    public String getName() {
        return name;
    }

    public GiftCardAmount setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public GiftCardAmount setRed(boolean red) {
        this.red = red;
        return this;
    }
}
