/*
 * Holds the data for one confirm-order screen: a store code and name, the products, totals,
 * coupon, points, member card and order promotions. The class only stores and returns values, so
 * every total is text exactly as it was set. Its products and promotions lists have the element
 * types that OrderProductAdapter and ConfirmPromotionAdapter bind.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.util.List;

/**
 * desc: 确认订单信息
 */

public class AutoPayConfirmOrderInfo {
    private String midCode;
    private String midName;
    /**
     * Each element is an AutoPayConfirmOrderProduct, the type that OrderProductAdapter renders
     * into name, price, quantity and subtotal rows.
     */
    private List<AutoPayConfirmOrderProduct> confirmOrderProducts;
    /**
     * Stored as text; totalDiscountAmount and itemCount are text as well, so callers convert them
     * before comparing or adding.
     */
    private String totalOrderAmount;
    /**
     * The coupon, point and card objects stay null until their setters run, so callers must check
     * each one before reading its fields.
     */
    private AutoPayCoupon coupon;
    private AutoPayPoint point;
    private MemberCard card;
    /**
     * ConfirmPromotion elements, the type that ConfirmPromotionAdapter binds into name and value
     * rows.
     */
    private List<ConfirmPromotion> orderPromotions;
    private String itemCount;
    private String totalDiscountAmount;

    public String getMidCode() {
        return midCode;
    }

    public void setMidCode(String midCode) {
        this.midCode = midCode;
    }

    public String getMidName() {
        return midName;
    }

    public void setMidName(String midName) {
        this.midName = midName;
    }

    public String getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setTotalOrderAmount(String totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public List<AutoPayConfirmOrderProduct> getConfirmOrderProducts() {
        return confirmOrderProducts;
    }

    public void setConfirmOrderProducts(List<AutoPayConfirmOrderProduct> confirmOrderProducts) {
        this.confirmOrderProducts = confirmOrderProducts;
    }

    public AutoPayCoupon getCoupon() {
        return coupon;
    }

    public void setCoupon(AutoPayCoupon coupon) {
        this.coupon = coupon;
    }

    public AutoPayPoint getPoint() {
        return point;
    }

    public void setPoint(AutoPayPoint point) {
        this.point = point;
    }

    public MemberCard getCard() {
        return card;
    }

    public void setCard(MemberCard card) {
        this.card = card;
    }

    public List<ConfirmPromotion> getOrderPromotions() {
        return orderPromotions;
    }

    public void setOrderPromotions(List<ConfirmPromotion> orderPromotions) {
        this.orderPromotions = orderPromotions;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }


    public String getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(String totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }
}
