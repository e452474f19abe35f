/*
 * Holds a code and name pair in the same shape as IntegralCategory; both setters return this, so
 * calls can be chained.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity;

public class IntegralRegion {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public IntegralRegion setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public IntegralRegion setName(String name) {
        this.name = name;
        return this;
    }
}
