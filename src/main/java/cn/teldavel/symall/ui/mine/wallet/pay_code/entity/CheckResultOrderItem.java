/*
 * Holds one name/value row of an order, shown by PayCodeOrderAdapter. It is Serializable so it can
 * travel inside a serialized CheckResultOrder, and its setters return this for chaining.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.entity;

import java.io.Serializable;

public class CheckResultOrderItem implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public CheckResultOrderItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public CheckResultOrderItem setValue(String value) {
        this.value = value;
        return this;
    }
}
