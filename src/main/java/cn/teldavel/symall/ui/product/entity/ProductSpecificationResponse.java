/*
 * One chosen specification value: its id, the id of its specification, its own name and the
 * specification's name. SpecificResponse holds these in nested lists, and both ids are primitive
 * longs that read 0 when unset.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductSpecificationResponse implements Serializable {
    private long id;
    private long specificationId;
    private String name;
    private String specificationName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(long specificationId) {
        this.specificationId = specificationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }
}
