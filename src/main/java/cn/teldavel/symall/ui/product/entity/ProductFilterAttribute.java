/*
 * Describes one filter attribute: a numeric property index, a display name and its list of
 * ProductFilterOption choices, all set through void setters.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品属性
 */

public class ProductFilterAttribute implements Serializable {

    /**
     * Fixed so serialized instances stay readable across builds while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 2436347242824506455L;

    /**
     * 属性索引
     */
    private long                       propertyIndex;
    /**
     * 属性名称
     */
    private String                     name;
    /**
     * 属性选项
     */
    private List<ProductFilterOption> options;

    public long getPropertyIndex() {
        return propertyIndex;
    }

    public void setPropertyIndex(long propertyIndex) {
        this.propertyIndex = propertyIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list, which is null until setOptions runs.
     */
    public List<ProductFilterOption> getOptions() {
        return options;
    }

    public void setOptions(List<ProductFilterOption> options) {
        this.options = options;
    }
}
