/*
 * Holds the state of a shopping-cart summary: the checked item ids, a description, the checked
 * total and count, a button caption and two flags. Every setter returns this so values can be
 * chained, and no field is computed or validated here.
 */
package cn.teldavel.symall.ui.supermarket.entity;

public class SupermarketCart {

    /**
     * All selected ids sit in one string rather than a list, so the separator is whatever the code
     * that sets it chooses.
     */
    private String cartItemIds;
    private String desc;
    private String checkedTotalPrice;
    private String cartItemCheckedCount;
    private String buttonWord;
    /**
     * Both flags default to false until a setter runs, so an unfilled cart reports false from
     * isShow() and isGrayButton().
     */
    private boolean show;
    private boolean grayButton;

    public String getCartItemCheckedCount() {
        return cartItemCheckedCount;
    }

    public SupermarketCart setCartItemCheckedCount(String cartItemCheckedCount) {
        this.cartItemCheckedCount = cartItemCheckedCount;
        return this;
    }

    public String getCheckedTotalPrice() {
        return checkedTotalPrice;
    }

    public SupermarketCart setCheckedTotalPrice(String checkedTotalPrice) {
        this.checkedTotalPrice = checkedTotalPrice;
        return this;
    }

    public String getCartItemIds() {
        return cartItemIds;
    }

    public SupermarketCart setCartItemIds(String cartItemIds) {
        this.cartItemIds = cartItemIds;
        return this;
    }

    public boolean isGrayButton() {
        return grayButton;
    }

    public SupermarketCart setGrayButton(boolean grayButton) {
        this.grayButton = grayButton;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public SupermarketCart setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public SupermarketCart setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public SupermarketCart setShow(boolean show) {
        this.show = show;
        return this;
    }
}
