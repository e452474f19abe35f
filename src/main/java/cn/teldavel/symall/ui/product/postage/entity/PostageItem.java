/*
 * Top of the postage tree: a name plus PostageDetailItem entries, each with its own PostageDetail
 * list, so reading every detail takes two nested loops.
 */
package cn.teldavel.symall.ui.product.postage.entity;

import java.io.Serializable;
import java.util.List;

public class PostageItem implements Serializable {
    private List<PostageDetailItem> items;
    private String name;

    public List<PostageDetailItem> getItems() {
        return items;
    }

    public void setItems(List<PostageDetailItem> items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
