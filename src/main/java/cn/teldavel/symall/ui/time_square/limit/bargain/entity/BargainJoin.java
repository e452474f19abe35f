/*
 * Carries the join section of a bargain detail as two lists of text pieces, title pieces and
 * rest-amount pieces, each piece with its own red flag; setters return this so they chain.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity;

import java.util.List;

/*
 *   时尚广场-砍价详情-参加砍价
 */
public class BargainJoin {
    private List<BargainTitle> title;
    private List<BargainRestAmount> amount;

    public List<BargainTitle> getTitle() {
        return title;
    }

    public BargainJoin setTitle(List<BargainTitle> title) {
        this.title = title;
        return this;
    }

    public List<BargainRestAmount> getAmount() {
        return amount;
    }

    public BargainJoin setAmount(List<BargainRestAmount> amount) {
        this.amount = amount;
        return this;
    }
}
