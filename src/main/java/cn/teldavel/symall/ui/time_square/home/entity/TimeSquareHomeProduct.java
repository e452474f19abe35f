/*
 * Carries one product's id, name, image, price strings and market-price flag, plus its merchant's
 * code and name, with setters that return this for chaining. It is the element type of
 * TimeSquareHomeSubItem's itemSubs list. It has the same fields as TimeSquareGoodShopProduct but
 * is a separate type, so neither can be passed where the other is expected.
 */
package cn.teldavel.symall.ui.time_square.home.entity;

public class TimeSquareHomeProduct {

    /**
     * Defaults to 0 when never set, since it is a primitive long.
     */
    private long id;
    private String name;
    private String image;
    /**
     * These price values are strings, so callers format them and compare them as text, not as
     * numbers.
     */
    private String rmb;
    private String price;
    private String marketPrice;
    /**
     * Not derived from marketPrice; each must be set on its own.
     */
    private boolean showMarketPrice;
    private String merchantCode;
    private String merchantName;

    public long getId() {
        return id;
    }

    public TimeSquareHomeProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public TimeSquareHomeProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public TimeSquareHomeProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public TimeSquareHomeProduct setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public TimeSquareHomeProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public TimeSquareHomeProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public TimeSquareHomeProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public TimeSquareHomeProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public TimeSquareHomeProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }
}
