/*
 * Holds one row of the online points history: description, time, the change and the balance after
 * it, all strings with plain accessors.
 */
package cn.teldavel.symall.ui.group_member.point.onLine;

/**
 * 线上积分明细的一条
 */
public class OnLinePoint {

    private String content;
    private String time;
    /**
     * Unlike the mall and supermarket rows there is no separate sign flag, and neither amount is
     * parsed or checked against the other.
     */
    private String changeIntegralValue;
    private String afterIntegralValue;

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

    public String getChangeIntegralValue() {
        return changeIntegralValue;
    }

    public void setChangeIntegralValue(String changeIntegralValue) {
        this.changeIntegralValue = changeIntegralValue;
    }

    public String getAfterIntegralValue() {
        return afterIntegralValue;
    }

    public void setAfterIntegralValue(String afterIntegralValue) {
        this.afterIntegralValue = afterIntegralValue;
    }
}
