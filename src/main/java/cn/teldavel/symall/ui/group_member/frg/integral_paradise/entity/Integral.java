/*
 * Holds the user's points in the points area as a name and value pair, both plain strings that
 * stay null until their setters run.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity;

/**
 * 积分乐园的我的积分
 */
public class Integral {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
