/*
 * Plain bean carrying two tip strings, one about the amount and one about the order, with ordinary
 * getters and void setters.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.entity;

public class RechargeOtherAmountResult {
    private String amountTip;
    private String orderTip;

    public String getAmountTip() {
        return amountTip;
    }

    public void setAmountTip(String amountTip) {
        this.amountTip = amountTip;
    }

    public String getOrderTip() {
        return orderTip;
    }

    public void setOrderTip(String orderTip) {
        this.orderTip = orderTip;
    }
}
