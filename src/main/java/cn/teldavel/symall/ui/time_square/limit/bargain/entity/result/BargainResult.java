/*
 * Serializable holder for a bargain result's two text runs, the user names and the amount wording,
 * each a list of segments with a highlight flag. BargainResultFragment joins each list into one
 * coloured line of text.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity.result;

import java.io.Serializable;
import java.util.List;

/**
 * 砍价结果
 */
public class BargainResult implements Serializable {
    private List<BargainResultUsername> userName; // 砍价用户名
    private List<BargainResultAmount> amount; // 金额文案

    public List<BargainResultUsername> getUserName() {
        return userName;
    }

    /**
     * Setters return this, so a result can be built in one chained expression.
     */
    public BargainResult setUserName(List<BargainResultUsername> userName) {
        this.userName = userName;
        return this;
    }

    public List<BargainResultAmount> getAmount() {
        return amount;
    }

    public BargainResult setAmount(List<BargainResultAmount> amount) {
        this.amount = amount;
        return this;
    }
}
