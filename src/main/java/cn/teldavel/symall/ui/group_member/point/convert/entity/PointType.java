/*
 * Holds one kind of points as a name and type-value pair, both plain strings with getters and
 * setters and no validation.
 */
package cn.teldavel.symall.ui.group_member.point.convert.entity;

/**
 * 积分类型: 名称与类型值
 */
public class PointType {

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
