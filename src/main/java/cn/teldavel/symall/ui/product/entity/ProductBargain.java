/*
 * Carries bargain data for a product: the bargain product id, its own id, an image reference and a
 * show flag. The setters return this for chaining, and ProductDetail keeps one instance as its
 * bargain.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductBargain implements Serializable {

    private String bargainProductId;
    private String id;
    private String image;
    /**
     * Primitive, so a record whose flag was never set reads as false, not null.
     */
    private boolean show;

    public String getBargainProductId() {
        return bargainProductId;
    }

    public ProductBargain setBargainProductId(String bargainProductId) {
        this.bargainProductId = bargainProductId;
        return this;
    }

    public String getId() {
        return id;
    }

    public ProductBargain setId(String id) {
        this.id = id;
        return this;
    }

    public String getImage() {
        return image;
    }

    public ProductBargain setImage(String image) {
        this.image = image;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ProductBargain setShow(boolean show) {
        this.show = show;
        return this;
    }
}
