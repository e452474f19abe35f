/*
 * Carries one product's id, name, image, price strings and a flag for whether to show the market
 * price, plus the code and name of its merchant. Every setter returns this so calls can be
 * chained. It has the same fields as TimeSquareHomeProduct, but the two types are unrelated, so
 * moving data between them means copying each field.
 */
package cn.teldavel.symall.ui.time_square.home.entity;

public class TimeSquareGoodShopProduct {

    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;
    private String name;
    private String image;
    /**
     * Prices are kept as strings, so this class does no arithmetic, rounding or currency
     * formatting.
     */
    private String rmb;
    private String price;
    private String marketPrice;
    /**
     * Independent of marketPrice: it can be true while marketPrice is null, and nothing here keeps
     * the two in step.
     */
    private boolean showMarketPrice;
    /**
     * Copied onto the product rather than linked to a TimeSquareGoodShopMerchant, so it can differ
     * from the merchant it is listed under.
     */
    private String merchantCode;
    private String merchantName;

    public long getId() {
        return id;
    }

    public TimeSquareGoodShopProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public TimeSquareGoodShopProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public TimeSquareGoodShopProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public TimeSquareGoodShopProduct setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public TimeSquareGoodShopProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public TimeSquareGoodShopProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public TimeSquareGoodShopProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public TimeSquareGoodShopProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public TimeSquareGoodShopProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }
}
