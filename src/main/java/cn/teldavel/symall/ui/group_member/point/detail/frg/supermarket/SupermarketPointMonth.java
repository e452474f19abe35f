/*
 * Holds one month of points as parsed from the "item" entry of a response. It carries the month
 * label, the pay and income totals with the character shown between them, the entries for that
 * month, and lastMonth, which the fragment sends as the key for the next, older page. The isOpen
 * flag is set and toggled by the fragment to expand the row. setItems and setOpen return the same
 * object for chaining.
 */
package cn.teldavel.symall.ui.group_member.point.detail.frg.supermarket;

import java.util.List;

public class SupermarketPointMonth {

    private String thisMonth;
    private String payIntegral;
    private String joinChar;
    private String incomeIntegral;
    private List<SupermarketPoint> items;
    private String lastMonth;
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

    public List<SupermarketPoint> getItems() {
        return items;
    }

    public SupermarketPointMonth setItems(List<SupermarketPoint> items) {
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

    public SupermarketPointMonth setOpen(boolean open) {
        isOpen = open;
        return this;
    }
}
