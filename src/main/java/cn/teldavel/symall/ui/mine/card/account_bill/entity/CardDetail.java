/*
 * Holds a card's balance as a String, passed through as received.
 */
package cn.teldavel.symall.ui.mine.card.account_bill.entity;

public class CardDetail {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
