/*
 * Same shape as OrderCommonButton but a separate type for the self order list: a display name, an
 * operation type string and an importance flag read through getIsImportant.
 */
package cn.teldavel.symall.ui.order.list.frg.self.entity;

public class OrderSelfButton {
    private String opName;
    private String opType;
    private boolean isImportant;

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public boolean getIsImportant() {
        return isImportant;
    }

    public void setIsImportant(boolean isImportant) {
        this.isImportant = isImportant;
    }
}
