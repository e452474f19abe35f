/*
 * Data for one limited-time product in a listing: id, name, image, price and optional market
 * price, a list of LimitLabel tags, the activity type, and the merchant code and name. Setters
 * return this for chaining.
 */
package cn.teldavel.symall.ui.time_square.limit.entity;

import java.util.List;

public class LimitProduct {
    /**
     * The same two activity type strings as in LimitMineProduct. Nothing here ties activeType to
     * them.
     */
    public static final String type_bargain = "bargain";
    public static final String type_groupon = "groupon";

    /**
     * Product id, 0 until set.
     */
    private long id; // 商品id
    private String name; // 商品名称
    private String image; // 商品图片

    private String rmb;
    /**
     * Price and market price are strings, and showMarketPrice is set independently of marketPrice.
     */
    private String price; // 价格

    private String marketPrice; // 市场价格
    private boolean showMarketPrice; // 是否显示市场价格
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it affect
     * this object.
     */
    private List<LimitLabel> labels; // 标签

    private String activeType; // 活动类型

    /**
     * Merchant code and name are independent strings, and neither is checked against the other.
     */
    private String merchantCode; // 商户Code
    private String merchantName; // 商户名称

    public long getId() {
        return id;
    }

    public LimitProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public LimitProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public LimitProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public LimitProduct setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public LimitProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public LimitProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public LimitProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public List<LimitLabel> getLabels() {
        return labels;
    }

    public LimitProduct setLabels(List<LimitLabel> labels) {
        this.labels = labels;
        return this;
    }

    public String getActiveType() {
        return activeType;
    }

    public LimitProduct setActiveType(String activeType) {
        this.activeType = activeType;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public LimitProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public LimitProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }
}
