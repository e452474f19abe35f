/*
 * Holds a code and name pair; each setter returns this, so a caller can chain
 * setCode(...).setName(...) in one expression.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity;

public class IntegralCategory {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public IntegralCategory setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public IntegralCategory setName(String name) {
        this.name = name;
        return this;
    }
}
