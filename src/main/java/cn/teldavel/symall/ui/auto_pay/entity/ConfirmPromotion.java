/*
 * Holds a promotion's name and description for an order confirmation; unlike AutoPayPromotion, it
 * has no detail reference.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

/**
 * 确认订单中享受的促销
 */
public class ConfirmPromotion {

    private String name;
    private String desc;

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
}
