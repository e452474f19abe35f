/*
 * Holds the daily sign-in entry of the points area as three separate strings with plain accessors,
 * no checks, and nulls until set.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity;

/**
 * 积分乐园的每日签到入口
 */
public class DaySign {

    private String name;
    /**
     * Stored as a String and returned exactly as set, with no parsing or format check.
     */
    private String value;
    private String image;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
