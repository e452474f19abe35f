/*
 * Groups five int counters for a member screen: orders awaiting review, payment, delivery or self
 * pickup, and the message center count. Each counter is primitive, so an unset value is 0.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

public class MessageCountResponse implements Serializable{

	/**
	 * 未评论(可晒单)数
	 */
	private int unReviewCount;
	/**
	 * 待付款数
	 */
	private int waitPayCount;
	/**
	 * 配送中订单数
	 */
	private int shippingCount;
	/**
	 * 待提货数
	 */
	private int waitSelfCarry;
	/**
	 * 消息中心数
	 */
	private int messageCount;
	
	/**
	 * Accessors pass values straight through with no range check, so a negative count is kept as
	 * given.
	 */
	public int getUnReviewCount() {
		return unReviewCount;
	}
	public void setUnReviewCount(int unReviewCount) {
		this.unReviewCount = unReviewCount;
	}
	public int getWaitPayCount() {
		return waitPayCount;
	}
	public void setWaitPayCount(int waitPayCount) {
		this.waitPayCount = waitPayCount;
	}
	public int getShippingCount() {
		return shippingCount;
	}
	public void setShippingCount(int shippingCount) {
		this.shippingCount = shippingCount;
	}
	public int getWaitSelfCarry() {
		return waitSelfCarry;
	}
	public void setWaitSelfCarry(int waitSelfCarry) {
		this.waitSelfCarry = waitSelfCarry;
	}
	public int getMessageCount() {
		return messageCount;
	}
	public void setMessageCount(int messageCount) {
		this.messageCount = messageCount;
	}

}
