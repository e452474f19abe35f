/*
 * A suggested product reduced to an id, an image and a price, all strings. The id is text here,
 * unlike the long ids of ProductSpecValues, so comparing the two needs a conversion.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductSuggest implements Serializable {
    private String id;
    private String image;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
