/*
 * A product's name and image alongside a list of ProductMedia entries from the product.entity
 * package. Because that list is serialized with this object, every ProductMedia inside it goes
 * through Java serialization as well.
 */
package cn.teldavel.symall.ui.product.upgrade.entity;

import cn.teldavel.symall.ui.product.entity.ProductMedia;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
    private String name;
    private List<ProductMedia> productMedias;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProductMedia> getProductMedias() {
        return productMedias;
    }

    public void setProductMedias(List<ProductMedia> productMedias) {
        this.productMedias = productMedias;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
