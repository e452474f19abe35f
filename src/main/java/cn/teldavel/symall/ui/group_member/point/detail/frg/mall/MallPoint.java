/*
 * Holds one row of the mall points history: description, time and change amount as strings, plus a
 * sign flag, each with a plain getter and setter.
 */
package cn.teldavel.symall.ui.group_member.point.detail.frg.mall;

/**
 * 商城积分明细的一条
 */
public class MallPoint {

    private String content;
    private String time;
    private String changeIntegral;
    /**
     * Kept apart from changeIntegral and false until set; nothing here derives it from that string
     * or checks that the two agree.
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

    public String getChangeIntegral() {
        return changeIntegral;
    }

    public void setChangeIntegral(String changeIntegral) {
        this.changeIntegral = changeIntegral;
    }

    public boolean isPositiveNumber() {
        return positiveNumber;
    }

    public void setPositiveNumber(boolean positiveNumber) {
        this.positiveNumber = positiveNumber;
    }
}
