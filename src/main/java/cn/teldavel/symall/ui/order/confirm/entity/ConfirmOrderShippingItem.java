/*
 * One shipping method choice with an id, a display name and a selected flag; setters return this
 * for chaining.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

public class ConfirmOrderShippingItem {
    /**
     * The two ids a shipping method is compared against, also the values noted for
     * shippingMethodId in ConfirmOrderParam. They are Strings, so match them with equals.
     */
    public static final String shipping_home_delivery = "1";
    public static final String shipping_store_pick_up = "2";

    private String shippingId;
    private String shippingName;
    private boolean selected;

    public String getShippingId() {
        return shippingId;
    }

    public ConfirmOrderShippingItem setShippingId(String shippingId) {
        this.shippingId = shippingId;
        return this;
    }

    public String getShippingName() {
        return shippingName;
    }

    public ConfirmOrderShippingItem setShippingName(String shippingName) {
        this.shippingName = shippingName;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public ConfirmOrderShippingItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
