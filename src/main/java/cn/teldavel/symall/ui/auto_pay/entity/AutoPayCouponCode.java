/*
 * Holds one coupon code's display data: a coupon name, three amount strings and an end date
 * string. Nothing is parsed, so the amounts cannot be summed and the end date cannot be compared
 * with the current time without parsing first.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.io.Serializable;

/**
 * 一张优惠券券码
 */
public class AutoPayCouponCode implements Serializable {

    private String couponName;
    /**
     * Field and accessor names spell "Amout" exactly as written, and renaming them changes the
     * property names that any name-based mapping uses.
     */
    private String preCouponAmout;
    private String couponAmout;
    private String sufCouponAmout;
    private String endDate;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getPreCouponAmout() {
        return preCouponAmout;
    }

    public void setPreCouponAmout(String preCouponAmout) {
        this.preCouponAmout = preCouponAmout;
    }

    public String getCouponAmout() {
        return couponAmout;
    }

    public void setCouponAmout(String couponAmout) {
        this.couponAmout = couponAmout;
    }

    public String getSufCouponAmout() {
        return sufCouponAmout;
    }

    public void setSufCouponAmout(String sufCouponAmout) {
        this.sufCouponAmout = sufCouponAmout;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
