/*
 * Holds a name and an amount, both strings, with no parsing or checks. Unlike the cart item
 * classes, it is not Serializable.
 */
package cn.teldavel.symall.ui.cart.entity;

/**
 * 费用一项: 名称与金额
 */
public class Cost {

    private String name;
    private String cost;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
