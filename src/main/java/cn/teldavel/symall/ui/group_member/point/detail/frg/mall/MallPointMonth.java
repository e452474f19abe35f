/*
 * Holds one month of point history as parsed from the server's JSON: the month label, the paid and
 * earned totals as preformatted strings, a joining character, the entries and the month to request
 * next. isOpen is screen state only, used to show or hide the entries.
 */
package cn.teldavel.symall.ui.group_member.point.detail.frg.mall;

import java.util.List;

public class MallPointMonth {

	private String thisMonth;//日期
	private String payIntegral;
	private String joinChar;
	private String incomeIntegral;
	private List<MallPoint> items;
	/**
	 * The fragment sends lastMonth as the month of the next load-more request.
	 */
	private String lastMonth;

	/**
	 * The fragment forces this to true for a month that replaces the list, and flips it when the
	 * month's header is tapped.
	 */
	private boolean isOpen;

	public String getThisMonth() {
		return thisMonth;
	}

	public void setThisMonth(String thisMonth) {
		this.thisMonth = thisMonth;
	}

	public String getPayIntegral() {
		return payIntegral;
	}

	public void setPayIntegral(String payIntegral) {
		this.payIntegral = payIntegral;
	}

	public String getJoinChar() {
		return joinChar;
	}

	public void setJoinChar(String joinChar) {
		this.joinChar = joinChar;
	}

	public String getIncomeIntegral() {
		return incomeIntegral;
	}

	public void setIncomeIntegral(String incomeIntegral) {
		this.incomeIntegral = incomeIntegral;
	}

	public List<MallPoint> getItems() {
		return items;
	}

	public MallPointMonth setItems(List<MallPoint> items) {
		this.items = items;
		return this;
	}

	public String getLastMonth() {
		return lastMonth;
	}

	public void setLastMonth(String lastMonth) {
		this.lastMonth = lastMonth;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public MallPointMonth setOpen(boolean open) {
		isOpen = open;
		return this;
	}
}
