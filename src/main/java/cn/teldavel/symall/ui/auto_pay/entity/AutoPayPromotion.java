/*
 * Pairs a promotion's name and description with a PromotionDetail reference that stays null until
 * set, so readers of the detail must check for null first.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

/**
 * 自助购购物车的促销
 */
public class AutoPayPromotion {

    private String name;
    private String desc;
    private PromotionDetail detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public PromotionDetail getDetail() {
        return detail;
    }

    public void setDetail(PromotionDetail detail) {
        this.detail = detail;
    }
}
