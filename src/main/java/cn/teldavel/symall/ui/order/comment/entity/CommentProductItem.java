/*
 * Holds one ordered product line for review: its review status, merchant code, product and order
 * item ids, name, image, price and spec text. All eight fields are strings, including status and
 * price, so nothing here compares statuses or parses the price. It implements Serializable, so an
 * instance can be passed whole through Java serialization.
 */
package cn.teldavel.symall.ui.order.comment.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, field changes alter the derived serial id.
 */
public class CommentProductItem implements Serializable {
    /**
     * Held as raw text; no status values are defined or checked here.
     */
    private String reviewStatus;
    private String merchantCode;
    private String productImage;
    private String orderItemId;
    private String price;
    private String productId;
    private String productName;
    private String specificaDepict;

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpecificaDepict() {
        return specificaDepict;
    }

    public void setSpecificaDepict(String specificaDepict) {
        this.specificaDepict = specificaDepict;
    }
}
