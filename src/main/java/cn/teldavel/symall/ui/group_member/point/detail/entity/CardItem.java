/*
 * Holds the display data for one card: its titles, number, name, tip, an integer type and a list
 * of CardCount values. Every setter returns this, so values can be set in one chained expression.
 * It uses Java serialization, which writes the counts list along with it; that works only if the
 * list and its CardCount elements are serializable too.
 */
package cn.teldavel.symall.ui.group_member.point.detail.entity;

import java.io.Serializable;
import java.util.List;

public class CardItem implements Serializable {

	private String title;
	private String subTitle;
	private String cardTitle;
	private String cardNo;
	private String cardName;
	private String cardTip;
	private int cardType;
	/**
	 * Counts stays null until setCounts is called, so readers must handle a missing list.
	 */
	private List<CardCount> counts;
	
	public String getTitle() {
		return title;
	}
	public CardItem setTitle(String title) {
		this.title = title;
		return this;
	}
	public String getSubTitle() {
		return subTitle;
	}
	public CardItem setSubTitle(String subTitle) {
		this.subTitle = subTitle;
		return this;
	}
	public String getCardTitle() {
		return cardTitle;
	}
	public CardItem setCardTitle(String cardTitle) {
		this.cardTitle = cardTitle;
		return this;
	}
	public String getCardNo() {
		return cardNo;
	}
	public CardItem setCardNo(String cardNo) {
		this.cardNo = cardNo;
		return this;
	}
	public String getCardName() {
		return cardName;
	}
	public CardItem setCardName(String cardName) {
		this.cardName = cardName;
		return this;
	}
	public String getCardTip() {
		return cardTip;
	}
	public CardItem setCardTip(String cardTip) {
		this.cardTip = cardTip;
		return this;
	}
	public int getCardType() {
		return cardType;
	}
	public CardItem setCardType(int cardType) {
		this.cardType = cardType;
		return this;
	}
	public List<CardCount> getCounts() {
		return counts;
	}
	public CardItem setCounts(List<CardCount> counts) {
		this.counts = counts;
		return this;
	}
}
