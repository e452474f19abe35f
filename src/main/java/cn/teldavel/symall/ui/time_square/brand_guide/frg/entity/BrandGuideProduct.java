/*
 * Holds one product in a merchant's product strip. Each setter returns this for chaining. The id
 * is a numeric long, while prices and the currency symbol are strings, so the price is shown as
 * given and never computed.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.frg.entity;

public class BrandGuideProduct {
    // 商品id
    private long id;
    // 商品名称
    private String name;
    // 商品图片
    private String image;
    // 货币符号
    private String rmb;
    // 商品价格
    private String price;
    // 市场价
    private String marketPrice;
    // 商品市场价显示标识
    private boolean showMarketPrice;
    // 商品对应的商户编号
    private String merchantCode;
    // 商品对应的商户名称
    private String merchantName;

    public long getId() {
        return id;
    }

    public BrandGuideProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public BrandGuideProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public BrandGuideProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public BrandGuideProduct setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public BrandGuideProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public BrandGuideProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public BrandGuideProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public BrandGuideProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public BrandGuideProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }
}
