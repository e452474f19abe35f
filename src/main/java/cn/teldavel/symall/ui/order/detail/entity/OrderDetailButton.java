/*
 * Holds one operation: a display name, an opType string and an important flag read through
 * getImportant(), false until set; nothing here maps opType to an action.
 */
package cn.teldavel.symall.ui.order.detail.entity;

public class OrderDetailButton {
    private String opName;
    private boolean important;
    private String opType;

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public boolean getImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }
}
