/*
 * Holds a product's introduction as a list of image strings plus a list of ProductParameterValue
 * name and value pairs.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;
import java.util.List;

public class ProductIntroduce implements Serializable {
    private List<String> introduceImages;
    /**
     * upgrade.entity.ProductIntroduce uses the same field name but holds ProductIntroduceParam
     * items, so lists from the two classes are not interchangeable.
     */
    private List<ProductParameterValue> productParameterValues;

    public List<String> getIntroduceImages() {
        return introduceImages;
    }

    public void setIntroduceImages(List<String> introduceImages) {
        this.introduceImages = introduceImages;
    }

    public List<ProductParameterValue> getProductParameterValues() {
        return productParameterValues;
    }

    public void setProductParameterValues(List<ProductParameterValue> productParameterValues) {
        this.productParameterValues = productParameterValues;
    }
}
