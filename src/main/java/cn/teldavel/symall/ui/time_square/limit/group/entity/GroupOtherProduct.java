/*
 * Holds one product row's data as strings and flags, with setters returning this for chaining.
 * GroupOtherProductAdapter reads name, merchantName, image, rmb, price, marketPrice and
 * showMarketPrice. The id and merchantCode fields are stored but not read in that adapter.
 */
package cn.teldavel.symall.ui.time_square.limit.group.entity;

public class GroupOtherProduct {

    private long id;
    private String name;
    private String image;
    /**
     * Prefix placed before both price and marketPrice; its length marks where the enlarged price
     * span starts, so it must not be null when the row is bound.
     */
    private String rmb;
    private String price;
    /**
     * Prices are kept as text and only concatenated, never parsed, so any formatting comes from
     * whoever sets them.
     */
    private String marketPrice;
    /**
     * Defaults to false, which leaves the market price invisible in the row.
     */
    private boolean showMarketPrice;
    private String merchantCode;
    private String merchantName;


    public long getId() {
        return id;
    }

    public GroupOtherProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public GroupOtherProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public GroupOtherProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public GroupOtherProduct setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public GroupOtherProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public GroupOtherProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public GroupOtherProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public GroupOtherProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public GroupOtherProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }
}
