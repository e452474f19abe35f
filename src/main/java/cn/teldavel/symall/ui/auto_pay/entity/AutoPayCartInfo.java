/*
 * Holds one payment cart as plain getters and setters with no logic: its products, totals, bags,
 * limit and VIP flags with their tip texts, and order-level promotions. Amounts and counts are
 * kept as strings, so callers get the text as stored and must parse it before doing any
 * arithmetic. Its flags are boxed Boolean values that stay null until set.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.util.List;

/**
 * Describe 支付购物车信息
 */
public class AutoPayCartInfo {
    private String id;
    /**
     * Element type AutoPayCartProduct; null until setCartItems is called, so callers must check
     * before iterating.
     */
    private List<AutoPayCartProduct> cartItems;
    /**
     * The total, the item count and the discount are text, not numbers; no parsing or formatting
     * happens in this class.
     */
    private String cartTotalPrice;
    private String cartItemCount;
    private String discountAmount;
    private List<AutoPayCartBag> bags;
    /**
     * Boxed Boolean: unboxing the null returned before setShowBags is called, for example in an if
     * statement, throws NullPointerException.
     */
    private Boolean isShowBags;
    /**
     * Paired with superLimitQuantityTips; the two are set independently, and nothing here keeps
     * the tip text in step with the flag.
     */
    private Boolean isSuperLimitQuantity;
    private String superLimitQuantityTips;
    /**
     * Boxed like the other flags and paired with vipPriceTips, with the same null rule and the
     * same lack of linkage.
     */
    private Boolean isVipPrice;
    private String vipPriceTips;
    /**
     * Holds AutoPayPromotion elements, a different type from the ConfirmPromotion list in
     * AutoPayConfirmOrderInfo.
     */
    private List<AutoPayPromotion> orderPromotions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AutoPayCartProduct> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<AutoPayCartProduct> cartItems) {
        this.cartItems = cartItems;
    }

    public String getCartTotalPrice() {
        return cartTotalPrice;
    }

    public void setCartTotalPrice(String cartTotalPrice) {
        this.cartTotalPrice = cartTotalPrice;
    }

    public String getCartItemCount() {
        return cartItemCount;
    }

    public void setCartItemCount(String cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public List<AutoPayCartBag> getBags() {
        return bags;
    }

    public void setBags(List<AutoPayCartBag> bags) {
        this.bags = bags;
    }

    public Boolean getShowBags() {
        return isShowBags;
    }

    public void setShowBags(Boolean showBags) {
        isShowBags = showBags;
    }

    public Boolean getSuperLimitQuantity() {
        return isSuperLimitQuantity;
    }

    public void setSuperLimitQuantity(Boolean superLimitQuantity) {
        isSuperLimitQuantity = superLimitQuantity;
    }

    public String getSuperLimitQuantityTips() {
        return superLimitQuantityTips;
    }

    public void setSuperLimitQuantityTips(String superLimitQuantityTips) {
        this.superLimitQuantityTips = superLimitQuantityTips;
    }

    public Boolean getVipPrice() {
        return isVipPrice;
    }

    public void setVipPrice(Boolean vipPrice) {
        isVipPrice = vipPrice;
    }

    public String getVipPriceTips() {
        return vipPriceTips;
    }

    public void setVipPriceTips(String vipPriceTips) {
        this.vipPriceTips = vipPriceTips;
    }

    public List<AutoPayPromotion> getOrderPromotions() {
        return orderPromotions;
    }

    public void setOrderPromotions(List<AutoPayPromotion> orderPromotions) {
        this.orderPromotions = orderPromotions;
    }
}
