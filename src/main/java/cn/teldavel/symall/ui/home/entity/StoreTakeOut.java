/*
 * Holds a takeout store as its code plus a flag for whether it ships; Serializable so it can
 * travel in a Bundle or Intent.
 */
package cn.teldavel.symall.ui.home.entity;

import java.io.Serializable;

/**
 * 外卖门店
 */
public class StoreTakeOut implements Serializable {

    private String storeCode;
    /**
     * A primitive, so it reads false until set.
     */
    private boolean supportShipping;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public boolean isSupportShipping() {
        return supportShipping;
    }

    public void setSupportShipping(boolean supportShipping) {
        this.supportShipping = supportShipping;
    }
}
