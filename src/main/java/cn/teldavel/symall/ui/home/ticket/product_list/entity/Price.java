/*
 * Holds a product's price data as strings, which CouponProductAdapter passes to PriceUtil
 * unchanged. price goes to the main price view, and marketPrice goes to a struck-through view.
 * Each setter returns this so calls can be chained.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity;

public class Price {

    private String priceTypeName;

    private String price; // 价格

    private String marketPrice; // 市场价格

    /**
     * The flag is false unless it is set, so the market price stays hidden unless the data turns
     * it on.
     */
    private boolean showMarketPrice; // 是否显示市场价

    private String rmb; // 人民币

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
