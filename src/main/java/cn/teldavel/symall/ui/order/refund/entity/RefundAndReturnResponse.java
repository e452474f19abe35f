/*
 * Serializable wrapper pairing a refund response with a return response; either may be null until
 * its setter runs, and the class adds nothing beyond getters, setters and a toString nesting both
 * objects' strings.
 */
package cn.teldavel.symall.ui.order.refund.entity;

import java.io.Serializable;

public class RefundAndReturnResponse implements Serializable {

	private static final long serialVersionUID = 4044433527050543304L;

	private OrderRefundResponse orderRefund;
	private OrderReturnResponse orderReturn;

	public OrderRefundResponse getOrderRefund() {
		return orderRefund;
	}

	public void setOrderRefund(OrderRefundResponse orderRefund) {
		this.orderRefund = orderRefund;
	}

	public OrderReturnResponse getOrderReturn() {
		return orderReturn;
	}

	public void setOrderReturn(OrderReturnResponse orderReturn) {
		this.orderReturn = orderReturn;
	}

	@Override
	public String toString() {
		return "RefundAndReturnResponse [orderRefund=" + orderRefund + ", orderReturn=" + orderReturn + "]";
	}
}
