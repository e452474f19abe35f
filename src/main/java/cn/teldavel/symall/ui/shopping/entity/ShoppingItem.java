/*
 * Holds one row of a multi-type shopping list: a title, url, id and image, plus a list of untyped
 * nested entries. BaseRecyclerViewAdapterHelper's multi-item adapter reads the item type through
 * getItemType to pick the row's layout.
 */
package cn.teldavel.symall.ui.shopping.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

public class ShoppingItem implements MultiItemEntity {
    /**
     * Each entry is a raw key-to-value map whose values are Object, so readers must cast them.
     */
    private List<Map<String, Object>> items;
    private String title;
    private String url;
    private String id;
    private String image;
    /**
     * Stays 0 until setItemType runs, so an unset item is handled as type 0.
     */
    private int itemType;

    public List<Map<String, Object>> getItems() {
        return items;
    }

    public void setItems(List<Map<String, Object>> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
