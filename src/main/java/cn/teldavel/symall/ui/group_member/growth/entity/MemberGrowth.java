/*
 * Holds one row of the growth-value history: a description, a time, the change and the resulting
 * total as strings, plus a flag for whether the change is positive.
 */
package cn.teldavel.symall.ui.group_member.growth.entity;

/**
 * 成长值明细的一条
 */
public class MemberGrowth {

    private String content;
    private String time;
    /**
     * changeGrowth and afterGrowth are strings with no arithmetic here, and nothing ties
     * afterGrowth to the change.
     */
    private String changeGrowth;
    private String afterGrowth;
    /**
     * Defaults to false and is set on its own; the class never checks that the flag matches the
     * sign written in changeGrowth.
     */
    private boolean positiveNumber;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getChangeGrowth() {
        return changeGrowth;
    }

    public void setChangeGrowth(String changeGrowth) {
        this.changeGrowth = changeGrowth;
    }

    public String getAfterGrowth() {
        return afterGrowth;
    }

    public void setAfterGrowth(String afterGrowth) {
        this.afterGrowth = afterGrowth;
    }

    public boolean isPositiveNumber() {
        return positiveNumber;
    }

    public void setPositiveNumber(boolean positiveNumber) {
        this.positiveNumber = positiveNumber;
    }
}
