/*
 * Wraps the list of other products shown by GroupOtherProductAdapter; the list stays null until
 * setProducts is called.
 */
package cn.teldavel.symall.ui.time_square.limit.group.entity;

import java.util.List;

public class GroupOther {

    private List<GroupOtherProduct> products;

    public List<GroupOtherProduct> getProducts() {
        return products;
    }

    public GroupOther setProducts(List<GroupOtherProduct> products) {
        this.products = products;
        return this;
    }
}
