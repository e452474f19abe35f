/*
 * Serializable holder for the rewards of one sign-in.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 签到结果: 本次签到得到的各项奖励
 */
public class DaySignResult implements Serializable {

    /**
     * Kept as the same reference it was set with and null until set, so readers must expect null.
     */
    private List<DaySignResultItem> counts;

    public List<DaySignResultItem> getCounts() {
        return counts;
    }

    public void setCounts(List<DaySignResultItem> counts) {
        this.counts = counts;
    }

    /**
     * 一项奖励: 名称与数值
     */
    public static class DaySignResultItem implements Serializable {

        /**
         * Both are strings, so a numeric value arrives as text and is not parsed here.
         */
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
