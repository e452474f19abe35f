/*
 * One selectable value of a specification, with its own id, the id of the specification it belongs
 * to, the id of the product it maps to, a name, an image and a default flag.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductSpecValues implements Serializable {
    private long id;
    private long specificationId;
    private boolean isDefault;
    private String name;
    private String productImage;
    private long productId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(long specificationId) {
        this.specificationId = specificationId;
    }

    /**
     * Under JavaBean naming these accessors expose a property called default while the field is
     * named isDefault, so anything binding by field name and anything binding by property name see
     * different names.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
