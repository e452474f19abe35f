/*
 * One selectable filter option, made of a code, a display name and a selected flag. The filter
 * dialog changes the flag in place, and its brand adapter highlights options from it.
 */
package cn.teldavel.symall.ui.time_square.delicious_food.entity;

import java.io.Serializable;

/**
 * Description: 商品过滤器条目
 */
public class DeliciousFoodFilterItem implements Serializable {
    /** 编码 */
    private String code;
    /** 名称 */
    private String name;
    /** 是否选中 */
    private boolean selected;

    public String getCode() {
        return code;
    }

    public DeliciousFoodFilterItem setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public DeliciousFoodFilterItem setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Callers that clear every item before setting one keep the choice to a single option. Returns
     * this for chaining.
     */
    public DeliciousFoodFilterItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
