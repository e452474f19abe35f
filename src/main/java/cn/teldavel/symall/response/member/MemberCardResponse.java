/*
 * Serializable membership card with an id, card number, balance and points.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

/**
 * 会员卡
 */
public class MemberCardResponse implements Serializable {

	private static final long serialVersionUID = 5326719814534960508L;
	private long id;
	private String cardNo;
	/**
	 * balance and point are Strings, so arithmetic or comparison needs parsing first, for example
	 * new BigDecimal(balance), and a null value must be checked before that.
	 */
	private String balance;
	private String point;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

}
