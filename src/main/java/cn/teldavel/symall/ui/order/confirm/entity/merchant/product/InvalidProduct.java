/*
 * Holds display data for one group on the order confirmation screen. It keeps a total split into
 * prefix, value and suffix strings, a title, a nested PopProductItem and a visibility flag. Every
 * setter returns this, so the fields can be filled in one chained expression.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant.product;

public class InvalidProduct {
    private String preTotal;
    private String total;
    private String sufTotal;
    private String title;
    /**
     * Nested group with its own name, total and product list. It stays null until setPop is
     * called.
     */
    private PopProductItem pop;
    /**
     * Defaults to false, so the group counts as hidden until setShow(true) is called.
     */
    private boolean show;

    public String getPreTotal() {
        return preTotal;
    }

    public InvalidProduct setPreTotal(String preTotal) {
        this.preTotal = preTotal;
        return this;
    }

    public String getTotal() {
        return total;
    }

    public InvalidProduct setTotal(String total) {
        this.total = total;
        return this;
    }

    public String getSufTotal() {
        return sufTotal;
    }

    public InvalidProduct setSufTotal(String sufTotal) {
        this.sufTotal = sufTotal;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public InvalidProduct setTitle(String title) {
        this.title = title;
        return this;
    }

    public PopProductItem getPop() {
        return pop;
    }

    public InvalidProduct setPop(PopProductItem pop) {
        this.pop = pop;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public InvalidProduct setShow(boolean show) {
        this.show = show;
        return this;
    }
}
