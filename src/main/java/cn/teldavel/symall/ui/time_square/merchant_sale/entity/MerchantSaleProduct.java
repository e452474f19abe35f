/*
 * Holds one merchant-sale product for display: id, name, image, a price prefix, the price, the
 * market price, a flag for showing the market price, and merchant code and name. Every setter
 * returns the same object, so fields can be set in one chained expression. The adapter joins rmb
 * in front of both price and marketPrice and splits the price at its first dot. Prices are
 * therefore kept as display strings, not numbers.
 */
package cn.teldavel.symall.ui.time_square.merchant_sale.entity;

public class MerchantSaleProduct {

    private long id;
    private String name;
    private String image;
    /**
     * Prefix placed before both price and marketPrice; its length marks where the enlarged span
     * begins.
     */
    private String rmb;
    /**
     * Kept as text; the part before the first "." is shown enlarged.
     */
    private String price;
    private String marketPrice;
    /**
     * True shows the market price, false hides it but keeps its space in the row.
     */
    private boolean showMarketPrice;
    private String merchantCode;
    private String merchantName;

    public long getId() {
        return id;
    }

    /**
     * Returns this so calls can chain, for example new MerchantSaleProduct().setId(1).setName(n).
     */
    public MerchantSaleProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public MerchantSaleProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public MerchantSaleProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public MerchantSaleProduct setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public MerchantSaleProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public MerchantSaleProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public MerchantSaleProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public MerchantSaleProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public MerchantSaleProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }
}
