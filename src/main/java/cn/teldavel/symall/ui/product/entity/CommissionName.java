/*
 * Pairs a name string with a value string, both null until set; the setters return this for
 * chaining, and a Commission holds one of these as its name.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class CommissionName implements Serializable{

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
