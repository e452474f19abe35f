/*
 * Carries a product's display prices as strings, not numbers, plus a flag controlling the market
 * price and an rmb field; setters chain.
 */
package cn.teldavel.symall.ui.product.promotion.entity;

public class Price {

    private String priceTypeName;
    /**
     * Passed as-is to PriceUtil.setPrice, so any formatting or parsing happens there.
     */
    private String price;
    private String marketPrice;
    /**
     * False by default, which hides the market price in ProductListAdapter.
     */
    private boolean showMarketPrice;
    private String rmb;

    public String getPriceTypeName() {
        return priceTypeName;
    }

    public Price setPriceTypeName(String priceTypeName) {
        this.priceTypeName = priceTypeName;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public Price setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public Price setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public Price setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public Price setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }
}
