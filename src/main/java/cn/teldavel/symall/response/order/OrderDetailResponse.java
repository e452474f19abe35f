/*
 * Serializable member order carrying its identity, status, amounts, payment and shipping methods,
 * consignee and shipper contact details, and two nested lists of order items and price-detail
 * lines. Status is held both as a code and as a ready-made name, and the amount both as a boxed
 * number and as a description string. Display code can use the text while logic uses the numbers.
 * Serializing an instance also serializes both lists, which succeeds only if their element types
 * are serializable.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;
import java.util.List;

/**
 * 会员订单：orderStatus 与 orderStatusName 由服务端给出，reviewStatus 为 1 时已评价
 */
public class OrderDetailResponse implements Serializable {

	private static final long serialVersionUID = 5232196288436264728L;
	private long id;
	/**
	 * sn is a text identifier separate from the numeric id.
	 */
	private String sn;
	private String createDate;
	/**
	 * Primitive int, so an unset status reads as 0, which cannot be told apart from a real status
	 * 0.
	 */
	private int orderStatus;
	private String orderStatusName;
	/**
	 * Boxed and null when unset, unlike the other numbers here; orderAmountDesc is a separate
	 * string.
	 */
	private Float orderAmount;
	private String orderAmountDesc;
	private boolean presellOrder;
	/**
	 * An int here but a boxed Integer in MemberCommentResponse, so an unset value reads as 0 here
	 * and null there.
	 */
	private int reviewStatus;
	private String paymentMethodName;
	private String shippingMethodName;
	private String consignee;
	private String phone;
	private String address;
	private String shippingName;
	private String shippingPhone;
	/**
	 * prick is an opaque string; nothing here interprets it.
	 */
	private String prick;
	/**
	 * Both lists stay null unless set, so iterate them only after a null check.
	 */
	private List<OrderItemDetailResponse> orderItems;
	private List<OrderPriceResponse> orderDetailDescs;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public Float getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(Float orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderAmountDesc() {
		return orderAmountDesc;
	}

	public void setOrderAmountDesc(String orderAmountDesc) {
		this.orderAmountDesc = orderAmountDesc;
	}

	public boolean isPresellOrder() {
		return presellOrder;
	}

	public void setPresellOrder(boolean presellOrder) {
		this.presellOrder = presellOrder;
	}

	public int getReviewStatus() {
		return reviewStatus;
	}

	public void setReviewStatus(int reviewStatus) {
		this.reviewStatus = reviewStatus;
	}

	public String getPaymentMethodName() {
		return paymentMethodName;
	}

	public void setPaymentMethodName(String paymentMethodName) {
		this.paymentMethodName = paymentMethodName;
	}

	public String getShippingMethodName() {
		return shippingMethodName;
	}

	public void setShippingMethodName(String shippingMethodName) {
		this.shippingMethodName = shippingMethodName;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getShippingName() {
		return shippingName;
	}

	public void setShippingName(String shippingName) {
		this.shippingName = shippingName;
	}

	public String getShippingPhone() {
		return shippingPhone;
	}

	public void setShippingPhone(String shippingPhone) {
		this.shippingPhone = shippingPhone;
	}

	public String getPrick() {
		return prick;
	}

	public void setPrick(String prick) {
		this.prick = prick;
	}

	public List<OrderItemDetailResponse> getOrderItems() {
		return orderItems;
	}

	public void setOrderItems(List<OrderItemDetailResponse> orderItems) {
		this.orderItems = orderItems;
	}

	public List<OrderPriceResponse> getOrderDetailDescs() {
		return orderDetailDescs;
	}

	public void setOrderDetailDescs(List<OrderPriceResponse> orderDetailDescs) {
		this.orderDetailDescs = orderDetailDescs;
	}

}
