/*
 * Wraps a product's label names; ProductListAdapter displays only the first one.
 */
package cn.teldavel.symall.ui.product.promotion.entity;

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
