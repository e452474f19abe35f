/*
 * Holds a supermarket store that can deliver: code, name, distance and a selected flag;
 * Serializable so it can go into a Bundle or Intent.
 */
package cn.teldavel.symall.ui.home.entity;

import java.io.Serializable;

/**
 * 可配送的超市门店
 */
public class StoreSuperMarket implements Serializable {

    private String storeCode;
    private String storeName;
    /**
     * A string with no unit or parsing here.
     */
    private String distance;
    /**
     * Mutable selection state defaulting to false; selecting one store changes nothing on the
     * others.
     */
    private boolean selected;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
