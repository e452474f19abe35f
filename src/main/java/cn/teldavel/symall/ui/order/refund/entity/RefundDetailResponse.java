/*
 * Refund detail: an amount as text, a name, and an ordered list of RefundDetailStatusResponse
 * steps. The list is kept exactly as set, so the steps stay in the order they were supplied.
 * Nothing here sorts or checks them.
 */
package cn.teldavel.symall.ui.order.refund.entity;

import java.util.List;

public class RefundDetailResponse {
    private String amount;
    private String name;
    private List<RefundDetailStatusResponse> orderRefundDetailStatuses;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RefundDetailStatusResponse> getOrderRefundDetailStatuses() {
        return orderRefundDetailStatuses;
    }

    public void setOrderRefundDetailStatuses(List<RefundDetailStatusResponse> orderRefundDetailStatuses) {
        this.orderRefundDetailStatuses = orderRefundDetailStatuses;
    }
}
