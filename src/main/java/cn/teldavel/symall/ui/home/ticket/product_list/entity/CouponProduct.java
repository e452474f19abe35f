/*
 * Models one product in the coupon list, built by CouponProductListPresenter from the "items" JSON
 * array. It holds the product's parts: info, label, price, commission, specification, merchant and
 * buy. Any part absent from the JSON stays null. CouponProductAdapter falls back to defaults when
 * info or price is null, and it reads the label names and buy.canBuy on every bind. Each setter
 * returns this so calls can be chained.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity;

public class CouponProduct {

    /**
     * A primitive long, so it is zero unless set.
     */
    private long id;

    private Info info;

    private Label label;

    private Price price;

    private Commission commission;

    private Specification specification;

    private Merchant merchant;

    private Buy buy;

    public long getId() {
        return id;
    }

    public CouponProduct setId(long id) {
        this.id = id;
        return this;
    }

    public Info getInfo() {
        return info;
    }

    public CouponProduct setInfo(Info info) {
        this.info = info;
        return this;
    }

    public Label getLabel() {
        return label;
    }

    public CouponProduct setLabel(Label label) {
        this.label = label;
        return this;
    }

    public Price getPrice() {
        return price;
    }

    public CouponProduct setPrice(Price price) {
        this.price = price;
        return this;
    }

    public Commission getCommission() {
        return commission;
    }

    public CouponProduct setCommission(Commission commission) {
        this.commission = commission;
        return this;
    }

    public Specification getSpecification() {
        return specification;
    }

    public CouponProduct setSpecification(Specification specification) {
        this.specification = specification;
        return this;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public CouponProduct setMerchant(Merchant merchant) {
        this.merchant = merchant;
        return this;
    }

    public Buy getBuy() {
        return buy;
    }

    public CouponProduct setBuy(Buy buy) {
        this.buy = buy;
        return this;
    }
}
