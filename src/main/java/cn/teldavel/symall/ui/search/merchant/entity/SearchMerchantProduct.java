/*
 * One product listed under a SearchMerchant: id, image, price and a tag id, all strings. Like
 * SearchMerchant it is not Serializable, and the price needs parsing before any arithmetic.
 */
package cn.teldavel.symall.ui.search.merchant.entity;

public class SearchMerchantProduct {
    private String id;
    private String image;
    private String price;
    private String tagId;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
