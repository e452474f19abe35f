/*
 * Pairs one merchant with a list of its products, and both setters return this so calls can be
 * chained.
 */
package cn.teldavel.symall.ui.time_square.home.entity;

import java.util.List;

public class TimeSquareGoodShop {

    private TimeSquareGoodShopMerchant merchant;
    /**
     * The list is stored by reference, so later changes to the caller's list show here; it stays
     * null until set.
     */
    private List<TimeSquareGoodShopProduct> products;

    public TimeSquareGoodShopMerchant getMerchant() {
        return merchant;
    }

    public TimeSquareGoodShop setMerchant(TimeSquareGoodShopMerchant merchant) {
        this.merchant = merchant;
        return this;
    }

    public List<TimeSquareGoodShopProduct> getProducts() {
        return products;
    }

    public TimeSquareGoodShop setProducts(List<TimeSquareGoodShopProduct> products) {
        this.products = products;
        return this;
    }
}
