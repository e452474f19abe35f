/*
 * Plain data holder for one product listed under a shopping entry: image, name, prices, codes,
 * subType and a flag for showing a saving. Every field is written and read only through its setter
 * and getter, with no checks or derived values.
 */
package cn.teldavel.symall.ui.shopping.entity;

public class ShoppingSubItem {
    private String image;
    private String name;
    /**
     * Prices are kept as text, so no arithmetic or formatting happens here. price, marketPrice and
     * rmb are stored independently, and nothing keeps them consistent with one another.
     */
    private String price;
    private String code;
    private String id;
    private String merchantCode;
    private String subType;
    private String marketPrice;
    private String rmb;
    /**
     * A primitive, so it is false unless set to true.
     */
    private boolean showSavePrice;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public boolean isShowSavePrice() {
        return showSavePrice;
    }

    public void setShowSavePrice(boolean showSavePrice) {
        this.showSavePrice = showSavePrice;
    }
}
