/*
 * Data holder for a cart summary: a condition text plus lists of total and discount entries, each
 * with a name and a red flag. Every setter returns this, so calls can be chained.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity.cart;

import java.util.List;

public class CartInfo {

    private String condition;
    private List<TotalItem> total;
    private List<DiscountItem> discount;

    public String getCondition() {
        return condition;
    }

    public CartInfo setCondition(String condition) {
        this.condition = condition;
        return this;
    }

    public List<TotalItem> getTotal() {
        return total;
    }

    public CartInfo setTotal(List<TotalItem> total) {
        this.total = total;
        return this;
    }

    public List<DiscountItem> getDiscount() {
        return discount;
    }

    public CartInfo setDiscount(List<DiscountItem> discount) {
        this.discount = discount;
        return this;
    }

}
