/*
 * Holds one product line: name, image, price, quantity, spec text and a list of ProductIdCard
 * labels.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;

import java.util.List;

public class ConfirmOrderProduct {
    private String image;
    private String name;
    private String price;
    /**
     * Null until set; setProductIdCards keeps the caller's list, not a copy.
     */
    private List<ProductIdCard> productIdCards;
    /**
     * Quantity and price are strings, so any arithmetic needs parsing first, for example "3" and
     * "9.90" give 29.70.
     */
    private String quantity;
    private String specificaDepict;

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

    public List<ProductIdCard> getProductIdCards() {
        return productIdCards;
    }

    public void setProductIdCards(List<ProductIdCard> productIdCards) {
        this.productIdCards = productIdCards;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSpecificaDepict() {
        return specificaDepict;
    }

    public void setSpecificaDepict(String specificaDepict) {
        this.specificaDepict = specificaDepict;
    }
}
