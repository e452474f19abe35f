/*
 * Holds one kind of points on a card as type, name and value strings, each with a plain getter and
 * setter.
 */
package cn.teldavel.symall.ui.group_member.point.detail.entity;

/**
 * 卡上一种积分: 类型(1 商城, 2 超市)、名称与数值
 */
public class CardCount {

    /**
     * A String that this class never checks against any fixed set of codes.
     */
    private String type;
    private String name;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
