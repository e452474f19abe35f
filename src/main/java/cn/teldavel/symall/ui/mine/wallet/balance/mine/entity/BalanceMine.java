/*
 * Holds one balance change entry: its name, date, the amount changed and the balance after it.
 * Both amounts are strings, so no arithmetic ties them; the after value is stored as given, not
 * derived from the change.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.mine.entity;

public class BalanceMine {
    private String afterBalance;
    private String changeBalance;
    private String date;
    private String name;

    public String getAfterBalance() {
        return afterBalance;
    }

    public void setAfterBalance(String afterBalance) {
        this.afterBalance = afterBalance;
    }

    public String getChangeBalance() {
        return changeBalance;
    }

    public void setChangeBalance(String changeBalance) {
        this.changeBalance = changeBalance;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
