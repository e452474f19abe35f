/*
 * Holds a code and a name as two mutable strings, both null until set; setters accept any value,
 * null included.
 */
package cn.teldavel.symall.ui.mine.park.car_coupon.entity;

public class CarCouponCategory {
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
