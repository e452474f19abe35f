/*
 * Pairs a commission caption with its value text; ProductListAdapter writes them to separate text
 * views.
 */
package cn.teldavel.symall.ui.product.promotion.entity;

public class CommissionName {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public CommissionName setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public CommissionName setValue(String value) {
        this.value = value;
        return this;
    }
}
