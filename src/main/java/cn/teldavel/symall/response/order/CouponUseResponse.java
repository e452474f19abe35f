/*
 * Serializable coupon offered at checkout, with a boxed id, a name, a denomination and a validity
 * description, all text except the id.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;

/**
 * 下单可用优惠券
 */
public class CouponUseResponse implements Serializable {

	private static final long serialVersionUID = 4533165315818425837L;
	/**
	 * Null when unset; check it before unboxing to long.
	 */
	private Long id;
	private String couponName;
	/**
	 * A display string, not a number, so any amount calculation needs parsing.
	 */
	private String denomination;
	private String validityDescription;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getDenomination() {
		return denomination;
	}

	public void setDenomination(String denomination) {
		this.denomination = denomination;
	}

	public String getValidityDescription() {
		return validityDescription;
	}

	public void setValidityDescription(String validityDescription) {
		this.validityDescription = validityDescription;
	}

}
