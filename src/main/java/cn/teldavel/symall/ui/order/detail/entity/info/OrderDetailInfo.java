/*
 * Wraps a list of InfoItem pairs, stored and returned as given; it starts null.
 */
package cn.teldavel.symall.ui.order.detail.entity.info;

import java.util.List;

public class OrderDetailInfo {
    private List<InfoItem> items;

    public List<InfoItem> getItems() {
        return items;
    }

    public void setItems(List<InfoItem> items) {
        this.items = items;
    }
}
