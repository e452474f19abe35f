/*
 * Holds a titled list of selectable filter items. It is Serializable so it can be placed in a
 * fragment's argument Bundle, as the filter dialog does.
 */
package cn.teldavel.symall.ui.time_square.delicious_food.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 商品过滤器
 */
public class DeliciousFoodFilter implements Serializable {
    /** 标题 */
    private String title;
    /** 条目 */
    private List<DeliciousFoodFilterItem> items;

    public String getTitle() {
        return title;
    }

    public DeliciousFoodFilter setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<DeliciousFoodFilterItem> getItems() {
        return items;
    }

    /**
     * Keeps the given list reference itself. The setter returns this so calls can be chained.
     */
    public DeliciousFoodFilter setItems(List<DeliciousFoodFilterItem> items) {
        this.items = items;
        return this;
    }
}
