/*
 * Holds one merchant discount line as three strings, color, desc and lable, all stored unchanged.
 * The color text is never parsed here.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

public class DiscountItem {
    private String color;
    private String desc;
    private String lable;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }
}
