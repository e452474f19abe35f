/*
 * Describes one product line: a numeric id, image, name, specification text, price strings,
 * quantity and the labels attached to it. Prices are kept as strings, so this class does no
 * arithmetic or formatting on them. Every setter returns this for chaining. PopProductItem keeps a
 * list of these, and Java serialization of that list also needs every ProductIdCard element to be
 * serializable.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant.product;

import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;

import java.io.Serializable;
import java.util.List;

public class PopProduct implements Serializable {

    /**
     * Product identifier; a long that reads 0 when it was never set.
     */
    private long product;
    private String image;
    private String name;
    private String specificaDepict;
    private String price;
    private String estimatePrice;
    /**
     * Item count; also 0 until set.
     */
    private long quantity;
    /**
     * The setter stores the caller's list reference as given, so later changes the caller makes to
     * that list show up here.
     */
    private List<ProductIdCard> productIdCards;

    public long getProduct() {
        return product;
    }

    public PopProduct setProduct(long product) {
        this.product = product;
        return this;
    }

    public String getImage() {
        return image;
    }

    public PopProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getName() {
        return name;
    }

    public PopProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getSpecificaDepict() {
        return specificaDepict;
    }

    public PopProduct setSpecificaDepict(String specificaDepict) {
        this.specificaDepict = specificaDepict;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public PopProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public List<ProductIdCard> getProductIdCards() {
        return productIdCards;
    }

    public PopProduct setProductIdCards(List<ProductIdCard> productIdCards) {
        this.productIdCards = productIdCards;
        return this;
    }

    public long getQuantity() {
        return quantity;
    }

    public PopProduct setQuantity(long quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getEstimatePrice() {
        return estimatePrice;
    }

    public PopProduct setEstimatePrice(String estimatePrice) {
        this.estimatePrice = estimatePrice;
        return this;
    }
}
