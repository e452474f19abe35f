/*
 * Describes the product in a bargain detail: id, name, image, price strings, a market price with a
 * display flag, and merchant code and name. Every setter returns this so values can be set in one
 * chained expression, and the class is filled from the product object of the detail reply.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity;

/*
 *   时尚广场-砍价详情-商品
 */
public class BargainProduct {
    private long id;
    private String name;
    private String image;
    /**
     * Amounts are kept as strings, so the reply's text is passed on unchanged and no numeric
     * parsing happens here.
     */
    private String rmb;
    private String price;
    private String marketPrice;
    /**
     * A boolean defaults to false, so the market price stays flagged hidden when the reply omits
     * this key.
     */
    private boolean showMarketPrice;
    private String merchantCode;
    private String merchantName;

    public long getId() {
        return id;
    }

    public BargainProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public BargainProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public BargainProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public BargainProduct setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public BargainProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public BargainProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public BargainProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public BargainProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public BargainProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }
}
