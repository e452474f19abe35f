/*
 * Serializable bean holding one refund's number, amount, detail records and status, filled and
 * read only through plain getters and setters. Nothing is checked or copied: the list given to
 * setOrderRefundDetails is stored as is, and each field stays null until set.
 */
package cn.teldavel.symall.ui.order.refund.entity;

import java.io.Serializable;
import java.util.List;

public class OrderRefundResponse implements Serializable {

	private static final long serialVersionUID = -1949929023754681913L;

	private String refundNo;
	/**
	 * The amount is kept as text, so no parsing or rounding happens here.
	 */
	private String refundAmount;
	private List<RefundDetailResponse> orderRefundDetails;
	private RefundStatusResponse orderRefundStatus;
	
	public String getRefundNo() {
		return refundNo;
	}

	public void setRefundNo(String refundNo) {
		this.refundNo = refundNo;
	}

	public String getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}

	public List<RefundDetailResponse> getOrderRefundDetails() {
		return orderRefundDetails;
	}

	public void setOrderRefundDetails(List<RefundDetailResponse> orderRefundDetails) {
		this.orderRefundDetails = orderRefundDetails;
	}

	public RefundStatusResponse getOrderRefundStatus() {
		return orderRefundStatus;
	}

	public void setOrderRefundStatus(RefundStatusResponse orderRefundStatus) {
		this.orderRefundStatus = orderRefundStatus;
	}

	@Override
	public String toString() {
		// Nested details and status print through their own toString; an unset field prints as
		// null.
		return "OrderRefundResponse [refundNo=" + refundNo + ", refundAmount=" + refundAmount
				+ ", orderRefundDetails=" + orderRefundDetails + ", orderRefundStatus=" + orderRefundStatus + "]";
	}

}
