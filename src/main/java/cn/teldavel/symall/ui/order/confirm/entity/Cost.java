/*
 * Holds one named cost, with the amount kept as text exactly as set rather than as a number.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

public class Cost {
    private String cost;
    private String name;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
