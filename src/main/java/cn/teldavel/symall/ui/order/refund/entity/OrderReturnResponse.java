/*
 * Return request summary: two amounts kept as text, the returned products as ReturnProductResponse
 * entries, and the reason. The amounts are never parsed here, so their format is whatever the
 * setter received.
 */
package cn.teldavel.symall.ui.order.refund.entity;

import java.util.List;

public class OrderReturnResponse {
    private String discountAmount;
    private String paidAmount;
    /**
     * Stored by reference and null until set.
     */
    private List<ReturnProductResponse> orderReturnItems;
    private String reason;

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public List<ReturnProductResponse> getOrderReturnItems() {
        return orderReturnItems;
    }

    public void setOrderReturnItems(List<ReturnProductResponse> orderReturnItems) {
        this.orderReturnItems = orderReturnItems;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
