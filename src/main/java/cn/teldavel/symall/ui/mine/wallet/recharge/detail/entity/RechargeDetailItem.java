/*
 * One name/value row of a recharge detail, shown by RechargeDetailItemAdapter as two texts; the
 * setters return this for chaining.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.detail.entity;

public class RechargeDetailItem {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public RechargeDetailItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public RechargeDetailItem setValue(String value) {
        this.value = value;
        return this;
    }
}
