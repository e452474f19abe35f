/*
 * Holds a rule section: a title and the list of item texts under it.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

import java.util.List;

public class OrderDetailCardRule {
    /**
     * Null until set, so readers must check before iterating.
     */
    private List<String> items;
    private String title;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
