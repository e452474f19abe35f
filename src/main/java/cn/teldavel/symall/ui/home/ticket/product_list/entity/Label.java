/*
 * Wraps the list of label names that CouponProductAdapter hands to LabelAdapter, which shows one
 * entry per name.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity;

import java.util.List;

public class Label {

    private List<String> names;

    public List<String> getNames() {
        return names;
    }

    public Label setNames(List<String> names) {
        this.names = names;
        return this;
    }
}
