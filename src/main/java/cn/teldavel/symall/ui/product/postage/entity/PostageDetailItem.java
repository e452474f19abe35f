/*
 * Middle level of the postage tree: a named entry that holds a list of PostageDetail leaves, and
 * PostageItem holds lists of these.
 */
package cn.teldavel.symall.ui.product.postage.entity;

import java.io.Serializable;
import java.util.List;

public class PostageDetailItem implements Serializable {
    private List<PostageDetail> itemDetails;
    private String name;

    public List<PostageDetail> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(List<PostageDetail> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
