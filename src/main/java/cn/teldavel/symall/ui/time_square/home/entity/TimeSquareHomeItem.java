/*
 * Row model for a multi-type list adapter. getItemType is the MultiItemEntity hook the adapter
 * reads to pick a layout; items holds untyped row contents and url an optional link string.
 */
package cn.teldavel.symall.ui.time_square.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TimeSquareHomeItem implements MultiItemEntity {
    private List<Object> items;
    private int itemType;
    private String url;

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
