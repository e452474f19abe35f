/*
 * Plain holder for an amount and a message, both kept as strings; each setter returns the same
 * object so calls can be chained.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.retreat.entity;

public class RetreatCheckResult {
    private String amount;
    private String msg;

    public String getAmount() {
        return amount;
    }

    public RetreatCheckResult setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public RetreatCheckResult setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
