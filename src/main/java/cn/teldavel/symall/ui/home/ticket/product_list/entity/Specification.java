/*
 * Holds a product's specification data: a list of ProductSpec entries from the product package and
 * a list of group strings, parsed along with the rest of CouponProduct. Each setter returns this
 * so calls can be chained.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity;

import cn.teldavel.symall.ui.product.entity.ProductSpec;

import java.util.List;

public class Specification {
    private List<ProductSpec> productSpecifications;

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
