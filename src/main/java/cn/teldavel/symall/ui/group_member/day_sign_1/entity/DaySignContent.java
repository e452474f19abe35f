/*
 * Holds the text shown for a daily sign-in: a points entry with a name and a value, plus hint
 * lines for today and for tomorrow. Each hint is a list of segments carrying a name and a red
 * flag, so parts of a line can be highlighted. DaySignInfo refers to it as its content. Setters
 * return the object for chaining.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.entity;

import java.util.List;

public class DaySignContent {

    /**
     * Null when the data has no points entry.
     */
    private Integral integral;
    private List<TodaySign> todaySign;//今日签到内容提示
    private List<TomorrowSign> tomorrowSign;//明日签到显示信息

    public Integral getIntegral() {
        return integral;
    }

    public DaySignContent setIntegral(Integral integral) {
        this.integral = integral;
        return this;
    }

    public List<TodaySign> getTodaySign() {
        return todaySign;
    }

    public DaySignContent setTodaySign(List<TodaySign> todaySign) {
        this.todaySign = todaySign;
        return this;
    }

    public List<TomorrowSign> getTomorrowSign() {
        return tomorrowSign;
    }

    public DaySignContent setTomorrowSign(List<TomorrowSign> tomorrowSign) {
        this.tomorrowSign = tomorrowSign;
        return this;
    }

    /**
     * 积分：
     */
    public static class Integral {
        private String name;
        /**
         * The points value is kept as text, not as a number.
         */
        private String value;

        public String getName() {
            return name;
        }

        public Integral setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public Integral setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Has the same shape as TodaySign but is a separate type, so the two lists can't be swapped by
     * mistake.
     */
    public static class TomorrowSign {
        private String name;
        /**
         * Defaults to false, so a segment is plain unless it is marked red.
         */
        private boolean red;

        public String getName() {
            return name;
        }

        public TomorrowSign setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isRed() {
            return red;
        }

        public TomorrowSign setRed(boolean red) {
            this.red = red;
            return this;
        }
    }

    public static class TodaySign {
        private String name;
        /**
         * Defaults to false when absent, as in TomorrowSign.
         */
        private boolean red;

        public String getName() {
            return name;
        }

        public TodaySign setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isRed() {
            return red;
        }

        public TodaySign setRed(boolean red) {
            this.red = red;
            return this;
        }
    }
}
