/*
 * Pairs a name with a value and implements Serializable, so an instance can be put into an Intent
 * or Bundle extra.
 */
package cn.teldavel.symall.ui.take_out.home.entity;

import java.io.Serializable;

public class TakeOutOrderType implements Serializable {
    private String value;
    private String name;

    /**
     * The arguments run name, then value.
     */
    public TakeOutOrderType(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
