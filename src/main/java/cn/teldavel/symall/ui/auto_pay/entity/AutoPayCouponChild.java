/*
 * Represents one coupon choice with its text id, name, checked flag and list of AutoPayCouponCode
 * entries. checked starts false, and setting it on one choice leaves every other choice unchanged,
 * so keeping a single choice checked is up to the caller. The code list is null until set.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一种可用的优惠券, -1 表示不使用
 */
public class AutoPayCouponChild implements Serializable {

    private String id;
    private String couponName;
    private boolean checked;
    private List<AutoPayCouponCode> couponCodes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<AutoPayCouponCode> getCouponCodes() {
        return couponCodes;
    }

    public void setCouponCodes(List<AutoPayCouponCode> couponCodes) {
        this.couponCodes = couponCodes;
    }
}
