/*
 * Gathers everything the bargain detail page shows: order id, share data, product, status, join
 * text and button, each a nested bean. BargainDetailPresenter.getBargainDetail builds it by
 * parsing the reply's "item" entry, so field names have to match that JSON's keys. Setters return
 * this for chaining.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity;

/*
 *   时尚广场-限时活动-砍价详情
 */
public class BargainDetail {
    /**
     * Stays null when the reply carries no orderId key.
     */
    private String orderId;
    private BargainShare share;
    private BargainProduct product;
    private BargainStatus status;
    private BargainJoin join;
    /**
     * Nested bean giving the page's action code and label.
     */
    private BargainButton button;

    public String getOrderId() {
        return orderId;
    }

    public BargainDetail setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public BargainShare getShare() {
        return share;
    }

    public BargainDetail setShare(BargainShare share) {
        this.share = share;
        return this;
    }

    public BargainProduct getProduct() {
        return product;
    }

    public BargainDetail setProduct(BargainProduct product) {
        this.product = product;
        return this;
    }

    public BargainStatus getStatus() {
        return status;
    }

    public BargainDetail setStatus(BargainStatus status) {
        this.status = status;
        return this;
    }

    public BargainJoin getJoin() {
        return join;
    }

    public BargainDetail setJoin(BargainJoin join) {
        this.join = join;
        return this;
    }

    public BargainButton getButton() {
        return button;
    }

    public BargainDetail setButton(BargainButton button) {
        this.button = button;
        return this;
    }
}
