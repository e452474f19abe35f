/*
 * Top-level model of the daily sign-in page. It holds whether the user has signed in, the
 * DaySignContent texts, the calendar of Day cells, the repair-sign count segments and the rule
 * text. Setters return the object for chaining.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.entity;

import java.io.Serializable;
import java.util.List;

public class DaySignInfo {

    /**
     * Defaults to false when the data leaves it out.
     */
    private boolean signIn;//是否签到
    private DaySignContent content;//日签内容
    private List<Day> days;//日历数据
    /**
     * A list of name and red segments, so the count line can highlight some parts, like the other
     * segment types.
     */
    private List<RepairSignCount> repairSignCount;//补签次数信息
    private Rule rule;

    public boolean isSignIn() {
        return signIn;
    }

    public DaySignInfo setSignIn(boolean signIn) {
        this.signIn = signIn;
        return this;
    }

    public DaySignContent getContent() {
        return content;
    }

    public DaySignInfo setContent(DaySignContent content) {
        this.content = content;
        return this;
    }

    public List<Day> getDays() {
        return days;
    }

    public DaySignInfo setDays(List<Day> days) {
        this.days = days;
        return this;
    }

    public List<RepairSignCount> getRepairSignCount() {
        return repairSignCount;
    }

    public DaySignInfo setRepairSignCount(List<RepairSignCount> repairSignCount) {
        this.repairSignCount = repairSignCount;
        return this;
    }

    public Rule getRule() {
        return rule;
    }

    public DaySignInfo setRule(Rule rule) {
        this.rule = rule;
        return this;
    }

    /**
     * Only Rule implements Serializable here, so it alone among these types can be placed as is
     * into a Bundle or Intent extra.
     */
    public static class Rule implements Serializable{

        private String title;
        /**
         * Each entry is one line of rule text, shown under the title.
         */
        private List<String> rules;

        public String getTitle() {
            return title;
        }

        public Rule setTitle(String title) {
            this.title = title;
            return this;
        }

        public List<String> getRules() {
            return rules;
        }

        public Rule setRules(List<String> rules) {
            this.rules = rules;
            return this;
        }
    }

    /**
     * Has the same name and red shape as the hint segments in DaySignContent.
     */
    public static class RepairSignCount {
        private String name;
        private boolean red;

        public String getName() {
            return name;
        }

        public RepairSignCount setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isRed() {
            return red;
        }

        public RepairSignCount setRed(boolean red) {
            this.red = red;
            return this;
        }
    }
}
