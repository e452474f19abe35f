/*
 * Describes one action button of a product, with its operation type, label, two colour strings and
 * a buy flag. Unlike the chained entities in this package, its setters return void.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductButton implements Serializable {

    private static final long serialVersionUID = 1204499972298029657L;
    /**
     * Values expected in opType; comparing as TYPE_BUY_NOW.equals(opType) gives false for a null
     * opType instead of throwing.
     */
    public static final String TYPE_BUY_NOW   = "buyNow";
    public static final String TYPE_ADD_CART = "addCart";

    private String  opType;
    private String  opName;
    private String  color;
    private String  noBuyColor;
    private boolean isBuy;

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNoBuyColor() {
        return noBuyColor;
    }

    public void setNoBuyColor(String noBuyColor) {
        this.noBuyColor = noBuyColor;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }
}
