/*
 * Holds basic info for a product a coupon applies to: a name and an image string, each with a
 * plain getter and setter.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity;

/**
 * 券可用商品的基本信息
 */
public class Info {

    private String name;
    private String image;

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
}
