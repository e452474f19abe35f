/*
 * Holds one parking coupon as the coupon list adapter reads it; every field is a String with a
 * plain getter and setter, and each stays null until set.
 */
package cn.teldavel.symall.ui.mine.park.car_coupon.frg.entity;

public class CarCoupon {
    private String reduceTime;
    private String couponName;
    private String validDate;
    /**
     * CarCouponListAdapter compares this against "unUsed", "used" and "expired", and it does not
     * read couponStatusName.
     */
    private String couponStatus;
    private String couponStatusName;

    public String getReduceTime() {
        return reduceTime;
    }

    public void setReduceTime(String reduceTime) {
        this.reduceTime = reduceTime;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getCouponStatusName() {
        return couponStatusName;
    }

    public void setCouponStatusName(String couponStatusName) {
        this.couponStatusName = couponStatusName;
    }
}
