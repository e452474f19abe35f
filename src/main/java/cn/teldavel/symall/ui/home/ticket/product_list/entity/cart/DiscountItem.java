/*
 * One discount line of a cart summary, holding its display name and a red flag; both setters
 * return this so they chain.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity.cart;

public class DiscountItem {

    private String name;
    private boolean red;

    public String getName() {
        return name;
    }

    public DiscountItem setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public DiscountItem setRed(boolean red) {
        this.red = red;
        return this;
    }

}
