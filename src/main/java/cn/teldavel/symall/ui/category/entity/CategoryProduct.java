/*
 * Data holder for a product shown on a category page, with plain fields, getters and setters and
 * no logic. Unlike CartProductItem, it is not Serializable.
 */
package cn.teldavel.symall.ui.category.entity;

import cn.teldavel.symall.ui.product.entity.ProductSpec;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;
import java.util.List;

/**
 * 分类页中的商品
 */
public class CategoryProduct {

    /**
     * A long, 0 until set.
     */
    private long id;
    private String name;
    private String image;
    /**
     * The prices are strings stored unchanged. showMarketPrice is a separate flag, and nothing
     * here ties it to whether marketPrice holds a value.
     */
    private String price;
    private String marketPrice;
    private boolean showMarketPrice;
    /**
     * buy and canAddCart are independent flags, both false until set. Nothing here links them to
     * notBuyReasons, which is a plain string.
     */
    private boolean buy;
    private boolean canAddCart;
    private String notBuyReasons;
    /**
     * The lists keep the references they were set with and are null until set.
     */
    private List<ProductIdCard> productIdCards;
    private List<ProductSpec> productSpecifications;
    /**
     * Holds plain strings, not ProductSpec objects.
     */
    private List<String> specificationGroup;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public void setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public boolean isCanAddCart() {
        return canAddCart;
    }

    public void setCanAddCart(boolean canAddCart) {
        this.canAddCart = canAddCart;
    }

    public String getNotBuyReasons() {
        return notBuyReasons;
    }

    public void setNotBuyReasons(String notBuyReasons) {
        this.notBuyReasons = notBuyReasons;
    }

    public List<ProductIdCard> getProductIdCards() {
        return productIdCards;
    }

    public void setProductIdCards(List<ProductIdCard> productIdCards) {
        this.productIdCards = productIdCards;
    }

    public List<ProductSpec> getProductSpecifications() {
        return productSpecifications;
    }

    public void setProductSpecifications(List<ProductSpec> productSpecifications) {
        this.productSpecifications = productSpecifications;
    }

    public List<String> getSpecificationGroup() {
        return specificationGroup;
    }

    public void setSpecificationGroup(List<String> specificationGroup) {
        this.specificationGroup = specificationGroup;
    }
}
