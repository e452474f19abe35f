/*
 * Describes one merchant product: identity, image, name and title, current and market prices as
 * text, monthly sales, specification data and purchase flags. Specification options come as a list
 * of ProductSpec plus a list of group strings. The nested WmProductButton carries a buy flag
 * separate from canAddCart. Nothing here computes or cross-checks values, so showing the market
 * price or allowing a cart add depends entirely on the stored flags.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

import cn.teldavel.symall.ui.product.entity.ProductSpec;

import java.util.List;

public class MerchantProduct {
    private String id;
    private String image;
    private String name;
    private String price;
    /**
     * A primitive, so it is false until set.
     */
    private boolean canAddCart;
    private List<ProductSpec> productSpecifications;
    /**
     * A Boolean wrapper, so it has three states. When unset it is null, and unboxing it into a
     * boolean throws NullPointerException.
     */
    private Boolean showMarketPrice;
    /**
     * Strings kept alongside productSpecifications; nothing here ties their order or count to that
     * list.
     */
    private List<String> specificationGroup;
    private String title;
    private String marketPrice;
    private String monthSale;
    private String productIdCard;
    /**
     * Null until set, so callers reading isBuy must check it first.
     */
    private WmProductButton wmProductButton;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isCanAddCart() {
        return canAddCart;
    }

    public void setCanAddCart(boolean canAddCart) {
        this.canAddCart = canAddCart;
    }

    public List<ProductSpec> getProductSpecifications() {
        return productSpecifications;
    }

    public void setProductSpecifications(List<ProductSpec> productSpecifications) {
        this.productSpecifications = productSpecifications;
    }

    public Boolean getShowMarketPrice() {
        return showMarketPrice;
    }

    public void setShowMarketPrice(Boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
    }

    public List<String> getSpecificationGroup() {
        return specificationGroup;
    }

    public void setSpecificationGroup(List<String> specificationGroup) {
        this.specificationGroup = specificationGroup;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(String monthSale) {
        this.monthSale = monthSale;
    }

    public String getProductIdCard() {
        return productIdCard;
    }

    public void setProductIdCard(String productIdCard) {
        this.productIdCard = productIdCard;
    }

    public WmProductButton getWmProductButton() {
        return wmProductButton;
    }

    public void setWmProductButton(WmProductButton wmProductButton) {
        this.wmProductButton = wmProductButton;
    }

    /**
     * Static nested, so it can be created without a MerchantProduct; buy defaults to false.
     */
    public static class WmProductButton {
        private boolean buy;

        public boolean isBuy() {
            return buy;
        }

        public void setBuy(boolean buy) {
            this.buy = buy;
        }
    }
}
