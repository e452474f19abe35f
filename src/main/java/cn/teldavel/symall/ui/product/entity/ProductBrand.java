/*
 * A brand with a long id and a name, made Serializable so it can be put in a Bundle or inside
 * other serialized objects. The id starts at 0 and the name starts null.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductBrand implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
