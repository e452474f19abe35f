/*
 * Groups a user's coupons under one coupon id and name, with a count string, a hasNext flag and
 * the list of MineCoupon entries. Every setter returns this, so a group can be filled in one
 * chained expression.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg.entity;

import java.util.List;

public class MineCouponGroup {

    private long couponId;//优惠券id
    private String couponName;//优惠券名称
    /**
     * A string, so any numeric handling is left to the caller.
     */
    private String couponCount;//优惠券数量
    /**
     * isHasNext is its getter, and the flag is stored without any link to the size of coupons.
     */
    private boolean hasNext;
    private List<MineCoupon> coupons;//券列表

    public long getCouponId() {
        return couponId;
    }

    public MineCouponGroup setCouponId(long couponId) {
        this.couponId = couponId;
        return this;
    }

    public String getCouponName() {
        return couponName;
    }

    public MineCouponGroup setCouponName(String couponName) {
        this.couponName = couponName;
        return this;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public MineCouponGroup setCouponCount(String couponCount) {
        this.couponCount = couponCount;
        return this;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public MineCouponGroup setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
        return this;
    }

    public List<MineCoupon> getCoupons() {
        return coupons;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getCoupons.
     */
    public MineCouponGroup setCoupons(List<MineCoupon> coupons) {
        this.coupons = coupons;
        return this;
    }
}
