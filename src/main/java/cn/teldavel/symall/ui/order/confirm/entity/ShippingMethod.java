/*
 * Holds a shipping id and name pair, both mutable strings that stay null until set; nothing checks
 * that the id and name match.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

public class ShippingMethod {
    private String shippingId;
    private String shippingName;

    public String getShippingId() {
        return shippingId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }
}
