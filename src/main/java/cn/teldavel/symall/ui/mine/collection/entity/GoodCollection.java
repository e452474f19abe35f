/*
 * Holds one favourite goods entry as produced by FastJsonUtil.toList in GoodCollectionPresenter,
 * filled through its setters by property name. Prices are stored as text exactly as received and
 * nothing here checks or parses them.
 */
package cn.teldavel.symall.ui.mine.collection.entity;

public class GoodCollection {
    /**
     * A primitive long, so it reads 0 when the item carries no id.
     */
    private long id;
    private String image;
    /**
     * Kept as text beside price; any comparison or saving shown to the user must parse both first.
     */
    private String marketPrice;
    private String merchantCode;
    private String name;
    private String price;
    private String productId;
    /**
     * A primitive boolean, so it is false unless the item sets it.
     */
    private boolean showSavePrice;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isShowSavePrice() {
        return showSavePrice;
    }

    public void setShowSavePrice(boolean showSavePrice) {
        this.showSavePrice = showSavePrice;
    }
}
