/*
 * Holds a product shown in a home-page floor: image, price and market price, all strings with
 * plain accessors.
 */
package cn.teldavel.symall.ui.home.entity;

/**
 * 首页楼层中的商品
 */
public class HomeProduct {

    private String image;
    /**
     * Both prices are strings, so nothing here parses them or compares price with marketPrice.
     */
    private String price;
    private String marketPrice;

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
}
