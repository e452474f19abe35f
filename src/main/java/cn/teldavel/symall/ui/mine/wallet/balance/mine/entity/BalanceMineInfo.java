/*
 * Holds a member card's name, amount and recharge text as strings; each setter returns the same
 * instance, so all three can be set in one chained expression.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.mine.entity;

/**
 * 会员卡信息.
 **/
public class BalanceMineInfo {

    private String name;
    private String amount;
    private String recharge;

    public String getName() {
        return name;
    }

    public BalanceMineInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public BalanceMineInfo setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getRecharge() {
        return recharge;
    }

    public BalanceMineInfo setRecharge(String recharge) {
        this.recharge = recharge;
        return this;
    }
}
