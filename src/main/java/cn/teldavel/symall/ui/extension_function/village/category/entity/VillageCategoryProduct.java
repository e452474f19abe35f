/*
 * One product row of a category page, filled from the JSON items list by the presenter and read by
 * the view. Prices are kept as strings exactly as received. Purchase state is carried by isBuy
 * with a reason text and by isCanAddCart, and spec and label data arrive as lists. Each setter
 * returns this, so that calls can be chained.
 */
package cn.teldavel.symall.ui.extension_function.village.category.entity;

import cn.teldavel.symall.ui.product.entity.ProductSpec;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;

import java.util.List;

public class VillageCategoryProduct {

    // 商品信息
    private long id;
    private String code;
    private String name;
    private String image;
    /**
     * price, marketPrice and discountPrice are strings, so any comparison or sum must parse them
     * first.
     */
    private String price;
    private String marketPrice;
    /**
     * For the boolean fields, the accessor names drop the is prefix; for example, isShowSavePrice
     * and setShowSavePrice name the property showSavePrice, and that is the name accessor-based
     * JSON binding would use.
     */
    private boolean isShowSavePrice;
    private boolean isBuy;
    private String notBuyReasons;
    private boolean isCanAddCart;
    private String discountPrice;
    /**
     * specificationGroup holds plain strings, while productSpecifications holds ProductSpec
     * objects; list fields stay null when nothing sets them.
     */
    private List<String> specificationGroup;
    private List<ProductSpec> productSpecifications;
    private List<ProductIdCard> productIdCards;

    public long getId() {
        return id;
    }

    public VillageCategoryProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getCode() {
        return code;
    }

    public VillageCategoryProduct setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public VillageCategoryProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public VillageCategoryProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public VillageCategoryProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public VillageCategoryProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowSavePrice() {
        return isShowSavePrice;
    }

    public VillageCategoryProduct setShowSavePrice(boolean showSavePrice) {
        isShowSavePrice = showSavePrice;
        return this;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public VillageCategoryProduct setBuy(boolean buy) {
        isBuy = buy;
        return this;
    }

    public String getNotBuyReasons() {
        return notBuyReasons;
    }

    public VillageCategoryProduct setNotBuyReasons(String notBuyReasons) {
        this.notBuyReasons = notBuyReasons;
        return this;
    }

    public boolean isCanAddCart() {
        return isCanAddCart;
    }

    public VillageCategoryProduct setCanAddCart(boolean canAddCart) {
        isCanAddCart = canAddCart;
        return this;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<ProductIdCard> getProductIdCards() {
        return productIdCards;
    }

    public VillageCategoryProduct setProductIdCards(List<ProductIdCard> productIdCards) {
        this.productIdCards = productIdCards;
        return this;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public VillageCategoryProduct setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public List<ProductSpec> getProductSpecifications() {
        return productSpecifications;
    }

    public VillageCategoryProduct setProductSpecifications(List<ProductSpec> productSpecifications) {
        this.productSpecifications = productSpecifications;
        return this;
    }

    public List<String> getSpecificationGroup() {
        return specificationGroup;
    }

    public VillageCategoryProduct setSpecificationGroup(List<String> specificationGroup) {
        this.specificationGroup = specificationGroup;
        return this;
    }
}
