/*
 * Holds one product line of an order: product id, name, image, price, quantity, spec text and a
 * list of ProductCard labels. Price and quantity are strings, so totals need parsing, for example
 * "2" and "15.00" give 30.00. Unlike ConfirmOrderProduct, the label list is typed ProductCard, not
 * ProductIdCard, so the two lists can't be assigned to each other.
 */
package cn.teldavel.symall.ui.order.detail.entity;

import java.util.List;

public class OrderDetailProduct {
    private String productImage;
    private String price;
    private String productId;
    /**
     * Null until set; the setter keeps the caller's list itself.
     */
    private List<ProductCard> productIdCards;
    private String productName;
    private String quantity;
    private String specificaDepict;

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<ProductCard> getProductIdCards() {
        return productIdCards;
    }

    public void setProductIdCards(List<ProductCard> productIdCards) {
        this.productIdCards = productIdCards;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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
