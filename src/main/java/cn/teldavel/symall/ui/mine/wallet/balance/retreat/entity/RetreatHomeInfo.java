/*
 * Wraps a single RetreatHomeNotice, with a setter that returns the same object for chaining.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.retreat.entity;

public class RetreatHomeInfo {
    private RetreatHomeNotice notice;

    public RetreatHomeNotice getNotice() {
        return notice;
    }

    public RetreatHomeInfo setNotice(RetreatHomeNotice notice) {
        this.notice = notice;
        return this;
    }
}
