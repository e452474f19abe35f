/*
 * Pairs a list of image strings with a PopProductItem, a total string and a show flag. Every
 * setter returns this for chaining.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant.product;

import java.util.List;

public class ProductOneMore {

    /**
     * Kept separately from pop's items. Nothing here keeps these strings in step with the products
     * in pop.
     */
    private List<String> images;
    private PopProductItem pop;
    private boolean show;
    private String total;

    public List<String> getImages() {
        return images;
    }

    public ProductOneMore setImages(List<String> images) {
        this.images = images;
        return this;
    }

    public String getTotal() {
        return total;
    }

    public ProductOneMore setTotal(String total) {
        this.total = total;
        return this;
    }

    public PopProductItem getPop() {
        return pop;
    }

    public ProductOneMore setPop(PopProductItem pop) {
        this.pop = pop;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ProductOneMore setShow(boolean show) {
        this.show = show;
        return this;
    }
}
