/*
 * Pairs a single PopProduct with a show flag. Unlike ProductOneMore, it carries no image list or
 * total. Both setters return this.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant.product;

public class ProductOne {
    private PopProduct item;
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public PopProduct getItem() {
        return item;
    }

    public ProductOne setItem(PopProduct item) {
        this.item = item;
        return this;
    }

    public ProductOne setShow(boolean show) {
        this.show = show;
        return this;
    }
}
