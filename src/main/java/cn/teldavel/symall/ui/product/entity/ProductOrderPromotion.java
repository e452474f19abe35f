/*
 * Describes an order-level promotion: a type name, an end time held as text, and a list of
 * ProductOrderPromotionCondition entries, each listing its own gifts. The three levels form a tree
 * that callers walk downward: promotion, then condition, then gift.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;
import java.util.List;

public class ProductOrderPromotion implements Serializable {
    /**
     * Kept as a string, so comparing it with the current time needs parsing by the caller.
     */
    private String endTime;
    private List<ProductOrderPromotionCondition> orderPromotionConditions;
    private String orderPromotionTypeName;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<ProductOrderPromotionCondition> getOrderPromotionConditions() {
        return orderPromotionConditions;
    }

    public void setOrderPromotionConditions(List<ProductOrderPromotionCondition> orderPromotionConditions) {
        this.orderPromotionConditions = orderPromotionConditions;
    }

    public String getOrderPromotionTypeName() {
        return orderPromotionTypeName;
    }

    public void setOrderPromotionTypeName(String orderPromotionTypeName) {
        this.orderPromotionTypeName = orderPromotionTypeName;
    }
}
