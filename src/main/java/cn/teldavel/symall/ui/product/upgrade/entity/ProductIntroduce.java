/*
 * Introduction images plus parameter pairs stored as ProductIntroduceParam items. It shares its
 * simple name and field names with product.entity.ProductIntroduce, so code that uses both needs a
 * fully qualified name for one of them.
 */
package cn.teldavel.symall.ui.product.upgrade.entity;

import java.io.Serializable;
import java.util.List;

public class ProductIntroduce implements Serializable {
    private List<String> introduceImages;
    private List<ProductIntroduceParam> productParameterValues;

    public List<String> getIntroduceImages() {
        return introduceImages;
    }

    public void setIntroduceImages(List<String> introduceImages) {
        this.introduceImages = introduceImages;
    }

    public List<ProductIntroduceParam> getProductParameterValues() {
        return productParameterValues;
    }

    public void setProductParameterValues(List<ProductIntroduceParam> productParameterValues) {
        this.productParameterValues = productParameterValues;
    }
}
