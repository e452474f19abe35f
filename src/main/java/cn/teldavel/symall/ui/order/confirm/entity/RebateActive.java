/*
 * Holds a name and an amount text for one rebate entry; showAmount is kept as given, so its
 * formatting comes from whoever sets it.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

public class RebateActive {
    private String name;
    private String showAmount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }
}
