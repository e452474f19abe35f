/*
 * Plain data holder for a take-out cart summary, with only getters and setters and no validation.
 * The count, amounts and delivery cost are kept as strings, so callers do any arithmetic or
 * formatting. The boolean flags and the button word are stored as given.
 */
package cn.teldavel.symall.ui.take_out.home.entity;

import java.util.List;

public class TakeOutCartItem {

    /**
     * Held as a String, so parsing into a number is left to callers.
     */
    private String productCount;

    private List<String> cartItemIds;

    private String deliveryCost;

    private String productAmount;

    /**
     * A primitive long, so it reads 0 until set.
     */
    private long minute;

    /**
     * Primitive booleans default to false when never set.
     */
    private boolean isSupportShipping;

    private boolean isCanAddCart;

    private boolean isGrayButton;

    private String buttonWord;

    /**
     * Returns the stored list reference itself, so changes made by a caller change this object's
     * list.
     */
    public List<String> getCartItemIds() {
        return cartItemIds;
    }

    public void setCartItemIds(List<String> cartItemIds) {
        this.cartItemIds = cartItemIds;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(String deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public long getMinute() {
        return minute;
    }

    public void setMinute(long minute) {
        this.minute = minute;
    }

    public boolean isSupportShipping() {
        return isSupportShipping;
    }

    /**
     * The setter name drops the "is" prefix but writes the isSupportShipping field, and the other
     * flag setters follow the same pattern.
     */
    public void setSupportShipping(boolean supportShipping) {
        isSupportShipping = supportShipping;
    }

    public boolean isCanAddCart() {
        return isCanAddCart;
    }

    public void setCanAddCart(boolean canAddCart) {
        isCanAddCart = canAddCart;
    }

    public boolean isGrayButton() {
        return isGrayButton;
    }

    public void setGrayButton(boolean grayButton) {
        isGrayButton = grayButton;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public void setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
    }
}
