/*
 * Holds the status section of a bargain detail: a title, a remaining time and a flag for whether
 * that time is shown.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity;

/*
 *   时尚广场-砍价详情-状态
 */
public class BargainStatus {
    private String title;
    /**
     * Stays 0 when the reply has no remainTime key, just as showRemainTime stays false without its
     * key.
     */
    private long remainTime;
    private boolean showRemainTime;

    public String getTitle() {
        return title;
    }

    public BargainStatus setTitle(String title) {
        this.title = title;
        return this;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public BargainStatus setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public boolean isShowRemainTime() {
        return showRemainTime;
    }

    public BargainStatus setShowRemainTime(boolean showRemainTime) {
        this.showRemainTime = showRemainTime;
        return this;
    }
}
