/*
 * Holds a product's purchase flags (whether it can be bought, a reason text when it cannot, and
 * whether it can be added to the cart), with setters that return the instance for chaining.
 */
package cn.teldavel.symall.ui.product.promotion.entity;

public class Buy {

    private boolean canBuy;
    private String notBuyReason;
    private boolean canAddCart;

    public boolean isCanBuy() {
        return canBuy;
    }

    public Buy setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
        return this;
    }

    public String getNotBuyReason() {
        return notBuyReason;
    }

    public Buy setNotBuyReason(String notBuyReason) {
        this.notBuyReason = notBuyReason;
        return this;
    }

    public boolean isCanAddCart() {
        return canAddCart;
    }

    public Buy setCanAddCart(boolean canAddCart) {
        this.canAddCart = canAddCart;
        return this;
    }
}
