/*
 * Holds a status title, a remaining time and a flag for showing that time, with chained setters.
 */
package cn.teldavel.symall.ui.time_square.limit.group.entity;

public class GroupStatus {

    private String title;
    /**
     * Stored as a long with no unit or range check here; it is 0 until set.
     */
    private long remainTime;
    private boolean showRemainTime;

    public String getTitle() {
        return title;
    }

    public GroupStatus setTitle(String title) {
        this.title = title;
        return this;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public GroupStatus setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public boolean isShowRemainTime() {
        return showRemainTime;
    }

    public GroupStatus setShowRemainTime(boolean showRemainTime) {
        this.showRemainTime = showRemainTime;
        return this;
    }
}
