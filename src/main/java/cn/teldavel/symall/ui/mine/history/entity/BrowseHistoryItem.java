/*
 * Holds one browse history entry: id, image, merchant code, name and price, all as plain text.
 */
package cn.teldavel.symall.ui.mine.history.entity;

public class BrowseHistoryItem {
    /**
     * Unlike the favourite beans, the id here is a String, so it is null rather than 0 when unset.
     */
    private String id;
    private String image;
    private String merchantCode;
    private String name;
    /**
     * Price is stored as text and never parsed here.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
}
