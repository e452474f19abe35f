/*
 * Holds a cart's packing fee: its description, its amount as text and whether the packing line is
 * shown. It is serializable so it can be carried inside CartMerchantItem.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

import java.io.Serializable;

public class CartPackageInfo implements Serializable {
    private String packing;
    /**
     * The amount is stored as a string and has to be parsed before it is used in any calculation.
     */
    private String packingAmount;
    private boolean isShow;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getPackingAmount() {
        return packingAmount;
    }

    public void setPackingAmount(String packingAmount) {
        this.packingAmount = packingAmount;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
