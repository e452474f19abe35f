/*
 * Holds a merchant's coupon section: two text lines, whether the coupon picker pops up, the chosen
 * coupon ids and the list of usable coupons. It is a bean with chaining setters and no checks.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant;

import java.util.List;

public class MerchantCoupon {

    private String name; //红包领取描述
    private String desc;//可使用优惠券的描述 【单行描述】
    private boolean pop;//是否弹出可选择优惠券页面
    /**
     * The chosen ids are held as one String that nothing here parses or compares against
     * couponCodes, so the code that fills both fields must keep them in step.
     */
    private String selectCouponCodes;//已选择需要使用优惠券Id集合
    private List<MerchantCouponCode> couponCodes;//可使用的优惠券的集合

    public String getName() {
        return name;
    }

    public MerchantCoupon setName(String name) {
        this.name = name;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public MerchantCoupon setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public boolean isPop() {
        return pop;
    }

    public MerchantCoupon setPop(boolean pop) {
        this.pop = pop;
        return this;
    }

    public String getSelectCouponCodes() {
        return selectCouponCodes;
    }

    public MerchantCoupon setSelectCouponCodes(String selectCouponCodes) {
        this.selectCouponCodes = selectCouponCodes;
        return this;
    }

    public List<MerchantCouponCode> getCouponCodes() {
        return couponCodes;
    }

    public MerchantCoupon setCouponCodes(List<MerchantCouponCode> couponCodes) {
        this.couponCodes = couponCodes;
        return this;
    }
}
