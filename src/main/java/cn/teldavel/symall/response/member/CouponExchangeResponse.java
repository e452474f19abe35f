/*
 * Serializable points-exchange offer that pairs a coupon name with the points it costs and a
 * validity window given as begin and end date strings.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

/**
 * 积分兑换优惠券
 */
public class CouponExchangeResponse implements Serializable {

	private static final long serialVersionUID = 1581575651490828987L;
	private long id;
	private String name;
	/**
	 * An int here, while MemberCardResponse keeps a member's points as a String, so comparing the
	 * two needs a parse.
	 */
	private int point;
	private String beginDate;
	private String endDate;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

}
