/*
 * Wraps a merchant's promotion items with a show flag, reusing MerchantPromotionItem, the same
 * type OrderMerchant holds directly in its promotions list.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant;

import java.util.List;

public class MerchantPromotion {
    private List<MerchantPromotionItem> items;//商家的活动
    private boolean show;//是否显示商家的活动

    public List<MerchantPromotionItem> getItems() {
        return items;
    }
    public MerchantPromotion setItems(List<MerchantPromotionItem> items) {
        this.items = items;
        return this;
    }
    public boolean isShow() {
        return show;
    }
    public MerchantPromotion setShow(boolean show) {
        this.show = show;
        return this;
    }
}
