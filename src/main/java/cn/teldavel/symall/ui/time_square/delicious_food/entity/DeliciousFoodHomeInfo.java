/*
 * Pairs the list of sort tabs with a brand filter that holds default selections. Unlike the filter
 * itself, this class is not Serializable.
 */
package cn.teldavel.symall.ui.time_square.delicious_food.entity;

import java.util.List;

public class DeliciousFoodHomeInfo {
    /** 分类 */
    private List<DeliciousFoodSortItem> categrays;
    /** 默认的品牌选择的 */
    private DeliciousFoodFilter select;

    public List<DeliciousFoodSortItem> getCategrays() {
        return categrays;
    }

    /**
     * Returns this so that setters can be chained while building the object.
     */
    public DeliciousFoodHomeInfo setCategrays(List<DeliciousFoodSortItem> categrays) {
        this.categrays = categrays;
        return this;
    }

    public DeliciousFoodFilter getSelect() {
        return select;
    }

    public DeliciousFoodHomeInfo setSelect(DeliciousFoodFilter select) {
        this.select = select;
        return this;
    }
}
