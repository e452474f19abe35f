/*
 * Holds the main product of a group detail, with the same fields as GroupOtherProduct. These are
 * an id, a name, an image, a text prefix, price and market price as text, a show flag, and a
 * merchant code and name. Setters return this for chaining. The adapters here bind
 * GroupOtherProduct, not this type.
 */
package cn.teldavel.symall.ui.time_square.limit.group.entity;

public class GroupProduct {

    /**
     * Numeric id, 0 until set.
     */
    private long id;
    private String name;
    private String image;
    /**
     * Text prefix kept apart from price and marketPrice, matching how GroupOtherProductAdapter
     * joins rmb with each price.
     */
    private String rmb;
    private String price;
    private String marketPrice;
    /**
     * A primitive boolean, so an unset flag reads as false rather than null.
     */
    private boolean showMarketPrice;
    private String merchantCode;
    private String merchantName;


    public long getId() {
        return id;
    }

    public GroupProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public GroupProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public GroupProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public GroupProduct setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public GroupProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public GroupProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public GroupProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public GroupProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public GroupProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }
}
