/*
 * Groups a list of PopProduct entries under a name and a total string. InvalidProduct and
 * ProductOneMore both reach it through their pop field. It is Serializable, and its setters return
 * this.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant.product;

import java.io.Serializable;
import java.util.List;

public class PopProductItem implements Serializable {

    private String name;
    private String total;
    /**
     * Kept by reference; null until setItems is called.
     */
    private List<PopProduct> items;

    public String getName() {
        return name;
    }

    public PopProductItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getTotal() {
        return total;
    }

    public PopProductItem setTotal(String total) {
        this.total = total;
        return this;
    }

    public List<PopProduct> getItems() {
        return items;
    }

    public PopProductItem setItems(List<PopProduct> items) {
        this.items = items;
        return this;
    }
}
