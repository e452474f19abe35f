/*
 * Holds a product's presale terms: presale id, presale price, deposit and remaining final payment,
 * all primitives that read as zero when unset. Nothing here checks that deposit and final payment
 * add up to the price.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;

public class PresellResponse implements Serializable {
	

	private static final long serialVersionUID = -8827234153117143346L;

	/**
	 * 预售id
	 */
	private long presellId;
	
	/**
	 * 预售价格
	 */
	private float presellPrice;
	
	/**
	 * 预售产品定金
	 */
	private float deposit;
	
	/**
	 * 预售定金产品剩余尾款
	 */
	private float finalPayment;

	public long getPresellId() {
		return presellId;
	}

	public void setPresellId(long presellId) {
		this.presellId = presellId;
	}

	/**
	 * Prices are floats with about seven significant digits: 123456.78 is stored as 123456.78125,
	 * so large amounts drift in the cents.
	 */
	public float getPresellPrice() {
		return presellPrice;
	}

	public void setPresellPrice(float presellPrice) {
		this.presellPrice = presellPrice;
	}

	public float getDeposit() {
		return deposit;
	}

	public void setDeposit(float deposit) {
		this.deposit = deposit;
	}

	public float getFinalPayment() {
		return finalPayment;
	}

	public void setFinalPayment(float finalPayment) {
		this.finalPayment = finalPayment;
	}
	
}
