/*
 * Holds one account bill entry as three display strings, name, amount and time, which
 * AccountBillAdapter writes straight into a row.
 */
package cn.teldavel.symall.ui.mine.card.account_bill.entity;

public class CardAccountBill {
    private String name;
    private String amount;
    private String time;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
