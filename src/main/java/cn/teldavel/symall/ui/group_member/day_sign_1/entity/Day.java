/*
 * One calendar cell of the daily sign-in. It holds a day label, a signType status drawn from the
 * constants below, a full date string and a today flag. DaySignInfo and DaySignMonth keep lists of
 * these cells. Setters return the object for chaining.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.entity;

public class Day {
    public static String sign_type_signed = "signed";//已签到
    public static String sign_type_time_not = "timeNot";//未到日期
    public static String sign_type_wait = "wait";//待签到
    public static String sign_type_repair = "repair";//不满足补签条件
    public static String sign_type_has_repair = "hasRepair";//已经补签
    private String day;
    private String signType;//签到状态，取值见上方 sign_type_* 常量
    /**
     * The full date is kept as text next to the short day label.
     */
    private String fullDay;
    /**
     * Defaults to false when the data omits it, so only a cell explicitly marked as today is
     * treated as today.
     */
    private boolean today;

    public String getDay() {
        return day;
    }

    public Day setDay(String day) {
        this.day = day;
        return this;
    }

    public String getSignType() {
        return signType;
    }

    public Day setSignType(String signType) {
        this.signType = signType;
        return this;
    }

    public String getFullDay() {
        return fullDay;
    }

    public Day setFullDay(String fullDay) {
        this.fullDay = fullDay;
        return this;
    }

    public boolean isToday() {
        return today;
    }

    public Day setToday(boolean today) {
        this.today = today;
        return this;
    }
}
