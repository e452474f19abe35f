/*
 * Groups a title, a show flag and a list of GroupJoinItem entries into one block. The setters
 * return this for chaining.
 */
package cn.teldavel.symall.ui.product.entity.group;

import java.io.Serializable;
import java.util.List;

public class GroupJoin implements Serializable {

    private String title;
    private boolean show;
    /**
     * The list is stored by reference and stays null until setItems is called.
     */
    private List<GroupJoinItem> items;
    public String getTitle() {
        return title;
    }

    public GroupJoin setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<GroupJoinItem> getItems() {
        return items;
    }

    public GroupJoin setItems(List<GroupJoinItem> items) {
        this.items = items;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public GroupJoin setShow(boolean show) {
        this.show = show;
        return this;
    }
}
