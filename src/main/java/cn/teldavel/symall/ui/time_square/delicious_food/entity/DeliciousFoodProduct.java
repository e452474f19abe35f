/*
 * Data for one product row. Prices are kept as strings, with the currency text stored separately,
 * and the product adapter joins the two when it displays them.
 */
package cn.teldavel.symall.ui.time_square.delicious_food.entity;

public class DeliciousFoodProduct {
    /**
     * Numeric identifier. It is not read when the row is bound.
     */
    private long id;
    /** 名称 */
    private String name;
    /** 图片 */
    private String image;
    /** 货币 */
    private String rmb;
    /** 现价 */
    private String price;
    /** 市场价 */
    private String marketPrice;
    /** 是否显示市场价 */
    private boolean showMarketPrice;
    /** 商家编号 */
    private String merchantCode;
    /** 商家名称 */
    private String merchantName;

    public long getId() {
        return id;
    }

    public DeliciousFoodProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public DeliciousFoodProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public DeliciousFoodProduct setImage(String image) {
        this.image = image;
        return this;
    }

    /**
     * Currency text that the adapter puts before both prices. Its length marks where the enlarged
     * part of the price begins, so it should not be null.
     */
    public String getRmb() {
        return rmb;
    }

    public DeliciousFoodProduct setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    /**
     * The adapter enlarges the text up to the first dot. For example, "8.90" shows "8" enlarged
     * and ".90" at normal size.
     */
    public String getPrice() {
        return price;
    }

    public DeliciousFoodProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public DeliciousFoodProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    /**
     * When false, the adapter hides the struck-through market price but still reserves its space.
     */
    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public DeliciousFoodProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public DeliciousFoodProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public DeliciousFoodProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }
}
