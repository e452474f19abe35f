/*
 * Groups a product's ProductSpec entries with a list of specification group strings. The setters
 * store the given list references and return the instance for chaining.
 */
package cn.teldavel.symall.ui.product.promotion.entity;

import cn.teldavel.symall.ui.product.entity.ProductSpec;

import java.util.List;

public class Specification {

    private List<ProductSpec> productSpecifications;
    /**
     * Plain strings; nothing in this class links them to the entries in productSpecifications.
     */
    private List<String> specificationGroup;

    public List<ProductSpec> getProductSpecifications() {
        return productSpecifications;
    }

    public Specification setProductSpecifications(List<ProductSpec> productSpecifications) {
        this.productSpecifications = productSpecifications;
        return this;
    }

    public List<String> getSpecificationGroup() {
        return specificationGroup;
    }

    public Specification setSpecificationGroup(List<String> specificationGroup) {
        this.specificationGroup = specificationGroup;
        return this;
    }
}
