/*
 * Holds a coupon state as a code and a display name, both strings with plain accessors;
 * Serializable so it can be passed in a Bundle or Intent.
 */
package cn.teldavel.symall.ui.home.ticket.mine.entity;

import java.io.Serializable;

/**
 * 我的优惠券的状态(未使用、已使用...)
 */
public class CouponState implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
