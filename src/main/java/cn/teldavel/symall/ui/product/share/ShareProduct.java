/*
 * A Serializable value object that carries everything the share dialog shows or sends for one
 * product: id, name, image, prices, merchant name and code, and warehouse. Every setter returns
 * this, so calls can be chained, for example new ShareProduct().setId(42).setName(n), before the
 * object is passed to ProductShareFragment.newInstance.
 */
package cn.teldavel.symall.ui.product.share;

import java.io.Serializable;

public class ShareProduct implements Serializable {
    /**
     * Sent to the presenter as its decimal string and used as the saved image's file name, for
     * example 42.jpg.
     */
    private long id;
    private String name;
    private String image;
    /**
     * Both prices are kept as strings and passed to PriceUtil.setPrice unchanged; nothing here
     * parses them.
     */
    private String price;
    private String marketPrice;
    private String merchantName;
    private String merchantCode;
    /**
     * The fragment adds this to the mini-program path only when it is non-empty.
     */
    private String warehouse;

    public long getId() {
        return id;
    }

    public ShareProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public ShareProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public ShareProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public ShareProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public ShareProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public ShareProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public ShareProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public ShareProduct setWarehouse(String warehouse) {
        this.warehouse = warehouse;
        return this;
    }
}
