/*
 * Bundles a product's specification choices with its name, price and image. specificationGroup is
 * a flat list of strings, while productSpecifications is a list of lists of
 * ProductSpecificationResponse.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;
import java.util.List;

public class SpecificResponse implements Serializable {
    private List<String> specificationGroup;
    private String image;
    private String name;
    private String price;
    /**
     * Nothing here ties the outer list's size to specificationGroup's size, so code that pairs
     * them by index must check both lengths first.
     */
    private List<List<ProductSpecificationResponse>> productSpecifications;

    public List<String> getSpecificationGroup() {
        return specificationGroup;
    }

    public void setSpecificationGroup(List<String> specificationGroup) {
        this.specificationGroup = specificationGroup;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<List<ProductSpecificationResponse>> getProductSpecifications() {
        return productSpecifications;
    }

    public void setProductSpecifications(List<List<ProductSpecificationResponse>> productSpecifications) {
        this.productSpecifications = productSpecifications;
    }
}
