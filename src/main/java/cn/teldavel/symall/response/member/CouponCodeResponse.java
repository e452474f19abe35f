/*
 * Serializable member coupon with its id, code, name, a price expression, a description, an end
 * date string and two status flags.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

/**
 * 会员优惠券
 */
public class CouponCodeResponse implements Serializable {

	private static final long serialVersionUID = 8926315048767721139L;
	private long id;
	private String code;
	private String couponName;
	/**
	 * Held as a String, so any amount it describes has to be parsed before arithmetic.
	 */
	private String priceExpression;
	private String desc;
	/**
	 * Kept as unparsed text; comparing it with today needs parsing in a known format first.
	 */
	private String endDate;
	/**
	 * used and expired are independent booleans, both false when unset, so each state has to be
	 * checked separately.
	 */
	private boolean used;
	private boolean expired;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getPriceExpression() {
		return priceExpression;
	}

	public void setPriceExpression(String priceExpression) {
		this.priceExpression = priceExpression;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public boolean isUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}

	public boolean isExpired() {
		return expired;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}

}
