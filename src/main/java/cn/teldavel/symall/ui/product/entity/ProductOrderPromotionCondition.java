/*
 * Names one condition of an order promotion and lists the ProductOrderPromotionGift entries tied
 * to it; it sits between ProductOrderPromotion and the gifts.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;
import java.util.List;

public class ProductOrderPromotionCondition implements Serializable {
    private String conditionName;
    /**
     * Null until set; both an empty list and a null list are possible values.
     */
    private List<ProductOrderPromotionGift> orderPromotionGifts;

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public List<ProductOrderPromotionGift> getOrderPromotionGifts() {
        return orderPromotionGifts;
    }

    public void setOrderPromotionGifts(List<ProductOrderPromotionGift> orderPromotionGifts) {
        this.orderPromotionGifts = orderPromotionGifts;
    }
}
