/*
 * Holds one floor of the home page: an id, an int item type read through MultiItemEntity, and a
 * list of loosely typed item maps.
 */
package cn.teldavel.symall.ui.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 首页的一个楼层; itemType 决定楼层样式(1 轮播, 2 导航, 3 广告, 4 秒杀, 5 超市, 7 头条)
 */
public class HomeItem implements Serializable, MultiItemEntity {

    private String id;
    /**
     * Returned by getItemType for MultiItemEntity, so a multi-type adapter picks this floor's
     * layout from this value.
     */
    private int itemType;
    /**
     * Each item is a raw key/value map with no fixed schema; serializing works only if the maps
     * and their values are serializable too.
     */
    private List<Map<String,Object>> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<Map<String,Object>> getItems() {
        return items;
    }

    public void setItems(List<Map<String,Object>> items) {
        this.items = items;
    }
}
