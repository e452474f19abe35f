/*
 * One specification group: its name and the list of ProductSpecValues that can be chosen within
 * it.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;
import java.util.List;

public class ProductSpec implements Serializable {
    private String name;
    /**
     * Each element carries its own specificationId; nothing here checks that those ids match this
     * group.
     */
    private List<ProductSpecValues> productSpecValues;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProductSpecValues> getProductSpecValues() {
        return productSpecValues;
    }

    public void setProductSpecValues(List<ProductSpecValues> productSpecValues) {
        this.productSpecValues = productSpecValues;
    }
}
