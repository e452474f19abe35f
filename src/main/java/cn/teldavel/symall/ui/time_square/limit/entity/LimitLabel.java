/*
 * One product label: its text and whether it is shown in red. LimitProduct holds a list of these,
 * and the setters return this for chaining.
 */
package cn.teldavel.symall.ui.time_square.limit.entity;

public class LimitLabel {
    private String name; // 标签名称
    private boolean red; // 是否显示为红色

    public String getName() {
        return name;
    }

    public LimitLabel setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public LimitLabel setRed(boolean red) {
        this.red = red;
        return this;
    }
}
