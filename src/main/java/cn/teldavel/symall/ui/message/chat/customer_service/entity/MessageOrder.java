/*
 * Carries one order shown inside a customer-service chat message: its numeric id, order number,
 * state and creation date as text, and its product's name, image and price. It is Serializable, so
 * an instance can travel in an Intent or Bundle. All fields use plain accessors with no checks.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.entity;

import java.io.Serializable;

/**
 * 客服消息中的订单
 */
public class MessageOrder implements Serializable {

    private long orderId;
    private String orderSn;
    private String orderState;
    private String createDate;
    private String productName;
    private String productImg;
    /**
     * The price is kept as a String, so it is displayed as received and not used in arithmetic
     * here.
     */
    private String productPrice;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
