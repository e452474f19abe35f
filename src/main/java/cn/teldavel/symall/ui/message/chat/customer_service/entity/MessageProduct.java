/*
 * Carries one product shown in a customer-service chat message: its id, name, image and price, all
 * held as Strings. It is Serializable, so it can be passed between screens in an Intent or Bundle.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.entity;

import java.io.Serializable;

/**
 * 客服消息中的商品
 */
public class MessageProduct implements Serializable {

    private String productId;
    private String name;
    private String img;
    private String price;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
