/*
 * Serializable data holder: a title, a show flag that is false until set, and a list of
 * ChoosePayItem.
 */
package cn.teldavel.symall.ui.cart.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车合并结算的选项
 */
public class CartSettleMerge implements Serializable {

    private String title;
    private boolean show;
    /**
     * Kept as the reference it was set with, and null until set.
     */
    private List<ChoosePayItem> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<ChoosePayItem> getItems() {
        return items;
    }

    public void setItems(List<ChoosePayItem> items) {
        this.items = items;
    }
}
