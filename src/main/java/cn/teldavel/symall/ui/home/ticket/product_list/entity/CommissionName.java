/*
 * Holds the name and value strings that Commission uses as its name; each setter returns this so
 * calls can be chained.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity;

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
