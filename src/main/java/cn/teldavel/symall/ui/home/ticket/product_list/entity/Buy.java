/*
 * Holds a product's purchase flags and the reason it cannot be bought. CouponProductAdapter reads
 * only canBuy, to set the add-cart icon's selected state. Each setter returns this so calls can be
 * chained.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity;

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
