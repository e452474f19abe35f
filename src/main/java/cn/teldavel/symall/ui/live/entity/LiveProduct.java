/*
 * Holds a product in the live room: id, name, image, price, a selling flag and a label for it,
 * with plain accessors.
 */
package cn.teldavel.symall.ui.live.entity;

/**
 * 直播间商品; selling 表示正在讲解
 */
public class LiveProduct {

    private String id;
    private String name;
    private String image;
    /**
     * A string, so it is shown as given and never parsed or computed here.
     */
    private String price;
    /**
     * Defaults to false; isSellingName is a separate label, so setting this flag does not change
     * it.
     */
    private boolean selling;
    private String isSellingName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public boolean isSelling() {
        return selling;
    }

    public void setSelling(boolean selling) {
        this.selling = selling;
    }

    public String getIsSellingName() {
        return isSellingName;
    }

    public void setIsSellingName(String isSellingName) {
        this.isSellingName = isSellingName;
    }
}
