/*
 * Shipping-method section of the confirm page: the selectable methods as ConfirmOrderShippingItem
 * entries, and whether the section is shown. Setters return this; the list is stored by reference
 * and starts null.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.util.List;

public class ConfirmOrderShipping {
    private List<ConfirmOrderShippingItem> items;
    private boolean show;

    public List<ConfirmOrderShippingItem> getItems() {
        return items;
    }

    public ConfirmOrderShipping setItems(List<ConfirmOrderShippingItem> items) {
        this.items = items;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ConfirmOrderShipping setShow(boolean show) {
        this.show = show;
        return this;
    }
}
