/*
 * Holds one map from Long keys to ProductFilterOption values behind a getter and a setter.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * Wraps the chosen filter attributes so the map can travel in a Bundle.
 */
public class SerializableMap implements Serializable {
    /**
     * Stored by reference, so later changes to the caller's map show up here; serialization also
     * needs the map instance itself to be serializable.
     */
    private Map<Long, ProductFilterOption> filterAttributeMap;

    public Map<Long, ProductFilterOption> getFilterAttributeMap() {
        return filterAttributeMap;
    }

    public void setFilterAttributeMap(Map<Long, ProductFilterOption> filterAttributeMap) {
        this.filterAttributeMap = filterAttributeMap;
    }
}
