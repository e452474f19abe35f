/*
 * Result of creating an order: the created order ids as one string, whether only cash on delivery
 * applies, and whether payment is still needed.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

public class CreateOrderResult {
    /** 	创建成功的订单号	String */
    private String orderIds;
    /**	是否只有货到付款	boolean*/
    private boolean isOnlyCashDelivery;
    /**	是否需要支付	boolean*/
    private boolean pay;

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    /**
     * Bean tools read this accessor pair as a property named onlyCashDelivery. The field itself is
     * named isOnlyCashDelivery, so field-based mapping sees a different name.
     */
    public boolean isOnlyCashDelivery() {
        return isOnlyCashDelivery;
    }

    public void setOnlyCashDelivery(boolean onlyCashDelivery) {
        isOnlyCashDelivery = onlyCashDelivery;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }
}
