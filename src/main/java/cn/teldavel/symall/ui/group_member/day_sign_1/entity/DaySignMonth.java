/*
 * One month of the sign-in calendar. It holds keys for the current, previous and next months so
 * the view can page between them, a display name for the current month and its Day cells. All
 * month values stay as strings. Setters return the object for chaining.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.entity;

import java.util.List;

public class DaySignMonth {

    private String lastMonth;//上月
    private String currentMonth;//本月
    private String nextMonth;//下月
    private String currentMonthName;//本月名称
    /**
     * Uses entity.Day from this package, the fuller cell with fullDay and today.
     */
    private List<Day> days;

    public String getLastMonth() {
        return lastMonth;
    }

    public DaySignMonth setLastMonth(String lastMonth) {
        this.lastMonth = lastMonth;
        return this;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public DaySignMonth setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
        return this;
    }

    public String getNextMonth() {
        return nextMonth;
    }

    public DaySignMonth setNextMonth(String nextMonth) {
        this.nextMonth = nextMonth;
        return this;
    }

    public String getCurrentMonthName() {
        return currentMonthName;
    }

    public DaySignMonth setCurrentMonthName(String currentMonthName) {
        this.currentMonthName = currentMonthName;
        return this;
    }

    public List<Day> getDays() {
        return days;
    }

    public DaySignMonth setDays(List<Day> days) {
        this.days = days;
        return this;
    }
}
