/*
 * Groups the coupon section of a self-checkout confirmation: a title, a description and the list
 * of AutoPayCouponChild choices, which stays null until set. It is not Serializable, although its
 * children are.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.util.List;

/**
 * 自助购确认订单的优惠券栏
 */
public class AutoPayCoupon {

    private String name;
    private String desc;
    private List<AutoPayCouponChild> coupons;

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

    public List<AutoPayCouponChild> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<AutoPayCouponChild> coupons) {
        this.coupons = coupons;
    }
}
