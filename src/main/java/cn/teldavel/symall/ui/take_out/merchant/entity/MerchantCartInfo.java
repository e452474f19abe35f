/*
 * Holds the whole cart summary for one merchant: warehouse, item count, total price, the
 * merchant's section, the selected cart item ids and order confirmation data. It is serializable
 * so it can be passed between screens, which requires the nested CartMerchantItem, and everything
 * inside it, to be serializable as well.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

import java.io.Serializable;

public class MerchantCartInfo implements Serializable {
    private String warehouse;
    /**
     * The count and total are strings exactly as received. They are not kept in sync with the
     * products inside merchant by any code shown here.
     */
    private String cartItemCount;
    private String cartTotalPrice;
    private CartMerchantItem merchant;
    /**
     * All ids are held in one String, not in a list.
     */
    private String cartItemIds;
    private String orderConfirmTrade;

    public String getCartItemCount() {
        return cartItemCount;
    }

    public void setCartItemCount(String cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public String getCartTotalPrice() {
        return cartTotalPrice;
    }

    public void setCartTotalPrice(String cartTotalPrice) {
        this.cartTotalPrice = cartTotalPrice;
    }

    public CartMerchantItem getMerchant() {
        return merchant;
    }

    public void setMerchant(CartMerchantItem merchant) {
        this.merchant = merchant;
    }

    public String getCartItemIds() {
        return cartItemIds;
    }

    public void setCartItemIds(String cartItemIds) {
        this.cartItemIds = cartItemIds;
    }

    public String getOrderConfirmTrade() {
        return orderConfirmTrade;
    }

    public void setOrderConfirmTrade(String orderConfirmTrade) {
        this.orderConfirmTrade = orderConfirmTrade;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }
}
