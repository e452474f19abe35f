/*
 * Aggregates everything a promotion row shows for one product: id, info, label, price, commission,
 * specification, merchant and buy flags, each held as a separate object and set through chainable
 * setters. ProductListAdapter null-checks info, price and commission but reads label and buy
 * directly, and RecommendAdapter reads info and price directly, so those parts must be present for
 * the adapters that use them.
 */
package cn.teldavel.symall.ui.product.promotion.entity;

public class PromotionProduct {

    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long id;
    private Info info;
    private Label label;
    private Price price;
    private Commission commission;
    /**
     * Specification and merchant are not read by either product adapter.
     */
    private Specification specification;
    private Merchant merchant;
    /**
     * ProductListAdapter calls getBuy().isCanBuy() unconditionally.
     */
    private Buy buy;

    public long getId() {
        return id;
    }

    public PromotionProduct setId(long id) {
        this.id = id;
        return this;
    }

    public Info getInfo() {
        return info;
    }

    public PromotionProduct setInfo(Info info) {
        this.info = info;
        return this;
    }

    public Label getLabel() {
        return label;
    }

    public PromotionProduct setLabel(Label label) {
        this.label = label;
        return this;
    }

    public Price getPrice() {
        return price;
    }

    public PromotionProduct setPrice(Price price) {
        this.price = price;
        return this;
    }

    public Commission getCommission() {
        return commission;
    }

    public PromotionProduct setCommission(Commission commission) {
        this.commission = commission;
        return this;
    }

    public Specification getSpecification() {
        return specification;
    }

    public PromotionProduct setSpecification(Specification specification) {
        this.specification = specification;
        return this;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public PromotionProduct setMerchant(Merchant merchant) {
        this.merchant = merchant;
        return this;
    }

    public Buy getBuy() {
        return buy;
    }

    public PromotionProduct setBuy(Buy buy) {
        this.buy = buy;
        return this;
    }
}
