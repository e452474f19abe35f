/*
 * Serializable membership card summary that pairs a numeric card id with the card number and
 * mobile, both kept as strings.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

/**
 * 会员卡基本信息
 */
public class CardBasicResponse implements Serializable {

	private static final long serialVersionUID = 4152534762510373149L;
	private long cardId;
	/**
	 * Stored as text, so leading zeros survive where a number would drop them.
	 */
	private String cardNo;
	private String mobile;

	public long getCardId() {
		return cardId;
	}

	public void setCardId(long cardId) {
		this.cardId = cardId;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
