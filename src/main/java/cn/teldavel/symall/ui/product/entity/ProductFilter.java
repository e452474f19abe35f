/*
 * Pairs a list of filter attributes with a list of brands, each stored by the reference the setter
 * receives.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;
import java.util.List;

public class ProductFilter implements Serializable {
    /**
     * Serializing this object also serializes the list and its elements, so those must be
     * serializable too.
     */
    private List<ProductFilterAttribute> attributes;
    private List<ProductBrand> brands;

    public List<ProductFilterAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<ProductFilterAttribute> attributes) {
        this.attributes = attributes;
    }

    public List<ProductBrand> getBrands() {
        return brands;
    }

    public void setBrands(List<ProductBrand> brands) {
        this.brands = brands;
    }
}
