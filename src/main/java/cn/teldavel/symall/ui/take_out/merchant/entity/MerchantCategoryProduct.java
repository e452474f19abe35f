/*
 * Wraps the list of category labels returned for a merchant's product categories.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

import java.util.List;

/**
 * describe:商家分类商品的实体类
 */
public class MerchantCategoryProduct {
    private List<MerchantCategoryLabel> labels;

    public List<MerchantCategoryLabel> getLabels() {
        return labels;
    }

    public void setLabels(List<MerchantCategoryLabel> labels) {
        this.labels = labels;
    }
}
