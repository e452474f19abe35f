/*
 * Holds the home screen of the sign-in activity, parsed by SignPresenter from the "item" entry of
 * the response. It carries a button, a heading made of segments, a subtitle, a day calendar and an
 * expiry date. Button, Title and Day are nested value types. Every setter returns the object so
 * calls can be chained.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.activity.entity;

import java.util.List;

public class SignActivityInfo {

    /**
     * These strings are the values a Day's signType can hold. The same set is repeated in
     * entity.Day, so a change belongs in both places.
     */
    public static String sign_type_signed = "signed";//已签到
    public static String sign_type_time_not = "timeNot";//未到日期
    public static String sign_type_wait = "wait";//待签到
    public static String sign_type_repair = "repair";//不满足补签条件
    public static String sign_type_has_repair = "hasRepair";//已经补签

    private Button button;//按钮
    /**
     * The heading is a list of segments, each with its own red flag, so only part of it can be
     * highlighted.
     */
    private List<Title> title;//标题
    private String subTitle;//子标题
    private List<Day> days;//日历
    /**
     * The expiry date is kept as raw text and is not parsed here.
     */
    private String expireDate;

    public Button getButton() {
        return button;
    }

    public SignActivityInfo setButton(Button button) {
        this.button = button;
        return this;
    }

    public List<Title> getTitle() {
        return title;
    }

    public SignActivityInfo setTitle(List<Title> title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public SignActivityInfo setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public List<Day> getDays() {
        return days;
    }

    public SignActivityInfo setDays(List<Day> days) {
        this.days = days;
        return this;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public SignActivityInfo setExpireDate(String expireDate) {
        this.expireDate = expireDate;
        return this;
    }

    /**
     * Pairs a code string with the word shown on the button.
     */
    public static class Button {
        private String code;
        private String word;

        public String getCode() {
            return code;
        }

        public Button setCode(String code) {
            this.code = code;
            return this;
        }

        public String getWord() {
            return word;
        }

        public Button setWord(String word) {
            this.word = word;
            return this;
        }
    }

    public static class Title {
        private String name;
        /**
         * Stays false when the data leaves it out.
         */
        private boolean red;

        public String getName() {
            return name;
        }

        public Title setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isRed() {
            return red;
        }

        public Title setRed(boolean red) {
            this.red = red;
            return this;
        }
    }

    /**
     * A lighter day cell than entity.Day: it has only the day label and signType, without fullDay
     * or today.
     */
    public static class Day {
        private String day;
        private String signType;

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
    }
}
