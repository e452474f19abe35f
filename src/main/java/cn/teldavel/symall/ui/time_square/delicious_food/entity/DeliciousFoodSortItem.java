/*
 * One sort tab. It holds a display name, a list of order type codes and a selected flag, plus the
 * constants used to recognise the price tab and its two directions.
 */
package cn.teldavel.symall.ui.time_square.delicious_food.entity;

import java.util.List;

public class DeliciousFoodSortItem {
    public static final String type_date = "上新";
    public static final String type_sale = "销量";
    /**
     * The sort adapter matches a tab's bigTypeName against this value to decide which tab gets the
     * arrow icon.
     */
    public static final String type_price = "价格";
    /**
     * The sort adapter compares its priceSort against these two values. Any other value shows the
     * neutral arrow.
     */
    public static final String price_asc = "priceAsc";
    public static final String price_desc = "priceDesc";

    /** 名称 */
    private String bigTypeName;
    /** 排序类型code对应条目列表 */
    private List<String> orderTypeCodes;
    /** 是否选中 */
    private boolean selected;

    public String getBigTypeName() {
        return bigTypeName;
    }

    public DeliciousFoodSortItem setBigTypeName(String bigTypeName) {
        this.bigTypeName = bigTypeName;
        return this;
    }

    public List<String> getOrderTypeCodes() {
        return orderTypeCodes;
    }

    public DeliciousFoodSortItem setOrderTypeCodes(List<String> orderTypeCodes) {
        this.orderTypeCodes = orderTypeCodes;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public DeliciousFoodSortItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
