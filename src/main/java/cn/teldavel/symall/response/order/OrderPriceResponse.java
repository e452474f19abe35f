/*
 * One named amount row of an order's price list plus a boolean flag; the amount is kept as
 * preformatted text, not a number.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;

/**
 * 订单金额明细行：colorChange 时金额高亮
 */
public class OrderPriceResponse implements Serializable {

	private static final long serialVersionUID = 2192945657218276694L;
	private String name;
	private String amount;
	/**
	 * Primitive, so it reads false until set.
	 */
	private boolean colorChange;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public boolean isColorChange() {
		return colorChange;
	}

	public void setColorChange(boolean colorChange) {
		this.colorChange = colorChange;
	}

}
