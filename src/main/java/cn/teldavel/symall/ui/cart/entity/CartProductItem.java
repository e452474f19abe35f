/*
 * Serializable data holder for one product line in the cart. It has plain fields with getters and
 * setters and no logic, so any check or calculation is left to the code that fills or reads it.
 */
package cn.teldavel.symall.ui.cart.entity;

import cn.teldavel.symall.ui.product.entity.ProductSpec;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;
import java.io.Serializable;
import java.util.List;

/**
 * 购物车中的商品
 */
public class CartProductItem implements Serializable {

    /**
     * id and product are two separate long values, both 0 until set.
     */
    private long id;
    private long product;
    private String name;
    private String image;
    /**
     * The price fields and tax are strings, stored and returned unchanged. Nothing here parses
     * them or does arithmetic with them.
     */
    private String price;
    private String discountPrice;
    private String estimatePrice;
    private String tax;
    /**
     * A long, 0 until set. The setter does no range check, so zero or negative values are kept as
     * given.
     */
    private long quantity;
    /**
     * A plain string; no formatting is applied here.
     */
    private String specificaDepict;
    /**
     * checkStatus is a string kept apart from the boolean selected, which is false until set.
     * Neither is derived from the other here.
     */
    private String checkStatus;
    private boolean selected;
    /**
     * The lists are stored and returned as the same references, not copies, and are null until
     * set. An instance can only be serialized if their elements can be too.
     */
    private List<ProductIdCard> productIdCards;
    private List<ProductSpec> productSpecifications;
    private List<String> specificationGroup;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProduct() {
        return product;
    }

    public void setProduct(long product) {
        this.product = product;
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

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getEstimatePrice() {
        return estimatePrice;
    }

    public void setEstimatePrice(String estimatePrice) {
        this.estimatePrice = estimatePrice;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getSpecificaDepict() {
        return specificaDepict;
    }

    public void setSpecificaDepict(String specificaDepict) {
        this.specificaDepict = specificaDepict;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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
