/*
 * Groups coupons of one type for MineCodeCouponGroupAdapter. It carries a name, a count string, a
 * hasNext flag, the type and the coupon list. Every setter returns this, so a group can be filled
 * in one chain.
 */
package cn.teldavel.symall.ui.mine.code.frg.coupon.entity;

import java.util.List;

public class MineCodeCouponGroup {

    private long couponId;
    private String couponName;
    /**
     * Kept as a string and placed in the count text view unchanged.
     */
    private String couponCount;
    /**
     * When true, the expand button is shown on "unUse" rows.
     */
    private boolean hasNext;
    private String couponType;
    /**
     * These match the literals the adapters compare couponType against. The adapters use the
     * literal strings rather than these constants.
     */
    public static final String COUPON_TYPE_COUPON = "coupon";
    public static final String COUPON_TYPE_ORDER = "order";

    /**
     * In the "unUse" state every element goes to the nested list. In other states only the first
     * element is drawn, and null or empty hides the row's content.
     */
    private List<MineCodeCoupon> coupons;
    private String endDate;

    public long getCouponId() {
        return couponId;
    }

    public MineCodeCouponGroup setCouponId(long couponId) {
        this.couponId = couponId;
        return this;
    }

    public String getCouponName() {
        return couponName;
    }

    public MineCodeCouponGroup setCouponName(String couponName) {
        this.couponName = couponName;
        return this;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public MineCodeCouponGroup setCouponCount(String couponCount) {
        this.couponCount = couponCount;
        return this;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public MineCodeCouponGroup setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
        return this;
    }

    public List<MineCodeCoupon> getCoupons() {
        return coupons;
    }

    public MineCodeCouponGroup setCoupons(List<MineCodeCoupon> coupons) {
        this.coupons = coupons;
        return this;
    }

    public String getCouponType() {
        return couponType;
    }

    public MineCodeCouponGroup setCouponType(String couponType) {
        this.couponType = couponType;
        return this;
    }

    public String getEndDate() {
        return endDate;
    }

    public MineCodeCouponGroup setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }
}
