/*
 * Holds one suggested product kept in TakeOutMerchant's product list: id, image, name, a price as
 * text and a tag id, all stored unchanged.
 */
package cn.teldavel.symall.ui.take_out.home.entity;

public class TakeOutSuggestProductItem {
    private String id;
    private String image;
    private String name;
    /**
     * Kept as text, so any parsing or number formatting is left to the reader.
     */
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

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
