/*
 * Describes one merchant in a take-out listing: identity, delivery terms, sales and distance as
 * text, a list of discount entries, a list of suggested products and a closing flag. It holds
 * TakeOutDiscount and TakeOutSuggestProductItem lists directly, so one instance carries the
 * merchant with its promotions and product previews. The getters return the stored lists
 * themselves, so changes made to a returned list show up in the merchant.
 */
package cn.teldavel.symall.ui.take_out.home.entity;

import java.util.List;

public class TakeOutMerchant {
    private String code;
    /**
     * Delivery cost and time, distance, monthSale and startDelivery are all strings, so they are
     * never parsed or compared here.
     */
    private String deliveryCost;
    private String deliveryTime;
    private List<TakeOutDiscount> discounts;
    private String distance;
    private String image;
    private String monthSale;
    private String name;
    private List<TakeOutSuggestProductItem> products;
    private String startDelivery;
    /**
     * A primitive, so it is false unless set to true.
     */
    private boolean closing;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(String deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public List<TakeOutDiscount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<TakeOutDiscount> discounts) {
        this.discounts = discounts;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(String monthSale) {
        this.monthSale = monthSale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TakeOutSuggestProductItem> getProducts() {
        return products;
    }

    public void setProducts(List<TakeOutSuggestProductItem> products) {
        this.products = products;
    }

    public String getStartDelivery() {
        return startDelivery;
    }

    public void setStartDelivery(String startDelivery) {
        this.startDelivery = startDelivery;
    }

    public boolean isClosing() {
        return closing;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }
}
