/*
 * Holds a product mentioned in a shopping-guide post: an id string and a product name with plain
 * getters and setters.
 */
package cn.teldavel.symall.ui.home.guide_talk.entity;

/**
 * 导购说中提到的商品
 */
public class GuideProduct {

    private String id;
    private String productName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
