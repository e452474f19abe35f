/*
 * Holds the three option lists the merchant list can be filtered by, as parsed from the filter
 * request's "item" payload. Each list holds code/name items with a selection flag.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.list.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @desc : 商户列表过滤条件
 */
public class MerchantListFilter implements Serializable {

    /**
     * Any of these lists stays null if the payload lacks it.
     */
    private List<FilterItem> categorys;
    private List<FilterItem> orderType;
    private List<FilterItem> filterCond;

    public List<FilterItem> getCategorys() {
        return categorys;
    }

    public MerchantListFilter setCategorys(List<FilterItem> categorys) {
        this.categorys = categorys;
        return this;
    }

    public List<FilterItem> getOrderType() {
        return orderType;
    }

    public MerchantListFilter setOrderType(List<FilterItem> orderType) {
        this.orderType = orderType;
        return this;
    }

    public List<FilterItem> getFilterCond() {
        return filterCond;
    }

    public MerchantListFilter setFilterCond(List<FilterItem> filterCond) {
        this.filterCond = filterCond;
        return this;
    }

    /**
     * One selectable option. isSelected is plain mutable state, and nothing here ties it to the
     * other items, so keeping a single choice is up to callers.
     */
    public static class FilterItem implements Serializable {

        private String code;

        private String name;

        private boolean isSelected;

        public String getCode() {
            return code;
        }

        public FilterItem setCode(String code) {
            this.code = code;
            return this;
        }

        public String getName() {
            return name;
        }

        public FilterItem setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Setters return the item so calls can chain, e.g. item.setCode(c).setSelected(true).
         */
        public FilterItem setSelected(boolean selected) {
            isSelected = selected;
            return this;
        }
    }
}
