/*
 * Plain result holder for an order ID string and a boolean pay flag; each setter returns the same
 * object so several assignments can be chained in one expression.
 */
package cn.teldavel.symall.ui.mine.save_money.index.entity;

public class PurchaseCardResult {
    /**
     * 订单ID
     */
    private String orderIds;
    private boolean pay;

    public String getOrderIds() {
        return orderIds;
    }

    public PurchaseCardResult setOrderIds(String orderIds) {
        this.orderIds = orderIds;
        return this;
    }

    public boolean isPay() {
        return pay;
    }

    public PurchaseCardResult setPay(boolean pay) {
        this.pay = pay;
        return this;
    }
}
