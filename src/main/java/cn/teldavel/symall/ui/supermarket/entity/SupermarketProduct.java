/*
 * Holds one product as shown in a supermarket list: its identity, name and image, three price
 * strings, buy and add-to-cart flags with a reason text, a sales count, the merchant and a sub
 * type. Every setter returns this so a product can be built in one chain, and no value is parsed
 * or cross-checked here.
 */
package cn.teldavel.symall.ui.supermarket.entity;

public class SupermarketProduct {

    /**
     * id and code are separate strings; nothing here ties one to the other.
     */
    private String id;
    private String code;
    private String name;
    private String image;
    /**
     * All three prices are text, so comparing or subtracting them needs parsing first; compared as
     * strings, "10.00" sorts before "9.00".
     */
    private String rmb;
    private String price;
    private String marketPrice;
    /**
     * The boolean fields carry an is prefix that the setters drop, e.g. setShowSavePrice writes
     * isShowSavePrice, so under JavaBeans naming the properties are showSavePrice, buy and
     * canAddCart.
     */
    private boolean isShowSavePrice;
    private boolean isBuy;
    /**
     * notBuyReasons is independent of isBuy; setting one does not clear or change the other.
     */
    private String notBuyReasons;
    private boolean isCanAddCart;
    /**
     * saleCount is a string, so an empty or non-numeric value passes through unchanged.
     */
    private String saleCount;
    private String merchantCode;
    private String merchantName;
    private String subType;

    public String getId() {
        return id;
    }

    public SupermarketProduct setId(String id) {
        this.id = id;
        return this;
    }

    public String getCode() {
        return code;
    }

    public SupermarketProduct setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public SupermarketProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public SupermarketProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public SupermarketProduct setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public SupermarketProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public SupermarketProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowSavePrice() {
        return isShowSavePrice;
    }

    public SupermarketProduct setShowSavePrice(boolean showSavePrice) {
        isShowSavePrice = showSavePrice;
        return this;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public SupermarketProduct setBuy(boolean buy) {
        isBuy = buy;
        return this;
    }

    public String getNotBuyReasons() {
        return notBuyReasons;
    }

    public SupermarketProduct setNotBuyReasons(String notBuyReasons) {
        this.notBuyReasons = notBuyReasons;
        return this;
    }

    public boolean isCanAddCart() {
        return isCanAddCart;
    }

    public SupermarketProduct setCanAddCart(boolean canAddCart) {
        isCanAddCart = canAddCart;
        return this;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public SupermarketProduct setSaleCount(String saleCount) {
        this.saleCount = saleCount;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public SupermarketProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public SupermarketProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public String getSubType() {
        return subType;
    }

    public SupermarketProduct setSubType(String subType) {
        this.subType = subType;
        return this;
    }
}
