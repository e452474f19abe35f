/*
 * Leaf of the order-promotion tree: one gift's name, price and image, all strings. The price is
 * text, so any arithmetic on it requires parsing first.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductOrderPromotionGift implements Serializable {
    private String giftName;
    private String giftPrice;
    private String mediumImage;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getMediumImage() {
        return mediumImage;
    }

    public void setMediumImage(String mediumImage) {
        this.mediumImage = mediumImage;
    }
}
