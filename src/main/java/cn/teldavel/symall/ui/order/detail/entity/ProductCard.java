/*
 * Mutable bean with two text fields, color and name, read and written through unchecked accessors;
 * both start null.
 */
package cn.teldavel.symall.ui.order.detail.entity;

public class ProductCard {
    private String color;
    private String name;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
