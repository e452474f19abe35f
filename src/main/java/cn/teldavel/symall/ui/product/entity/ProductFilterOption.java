/*
 * Serializable holder for a single name, used as the value type of SerializableMap.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductFilterOption implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
