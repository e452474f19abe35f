/*
 * Date and time helpers convert between strings, Date objects and epoch milliseconds using
 * SimpleDateFormat patterns. They also turn millisecond durations into padded hour, minute and
 * second text, and step a parsed date to the previous or next month. Each helper builds its own
 * SimpleDateFormat in the default locale, so no formatter is shared between calls or threads. The
 * parse and format helpers catch every exception and return null instead, and several string
 * helpers chain through formatToDateTime.
 */
package cn.teldavel.symall.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {
    /**
     * Private date-only pattern that the single-argument formatToDate and the formatToString
     * overloads without an explicit pattern fall back to.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";//full
    public static final String DATE_TIME_PATTERN_MONTH = "yyyy-MM";//去到月
    public static final String DATE_TIME_PATTERN_MONTH_1 = "yyyy年MM月";
    public static final String DATE_TIME_PATTERN_DAY = "HH:mm:ss";
    public static final String DATE_TIME_PATTERN_DAY_1 = "MM-dd HH:mm";//去到分钟
    public static final String DATE_TIME_PATTERN_DAY_2 = "HH:mm";//去到分钟

    /**
     * Parses the full date-time pattern; a null or unparseable input throws inside the try and
     * comes back as null.
     */
    public static Date formatToDateTime(String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
            return dateFormat.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * DateFormat.parse(String) may stop before the end of the text, so a full date-time string can
     * still parse here, keeping only its date part.
     */
    public static Date formatToDate(String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
            return dateFormat.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date formatToDate(String date, String pattern) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            return dateFormat.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The input must be in the full date-time pattern; if parsing fails, date1 is null, format
     * then throws, and the catch turns that into null.
     */
    public static String formatToString(String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
            Date date1 = formatToDateTime(date);
            return dateFormat.format(date1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same chain as above, but reformats the parsed date-time with the caller's pattern.
     */
    public static String formatToString(String date, String pattern) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            Date date1 = formatToDateTime(date);
            return dateFormat.format(date1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null date makes format throw, which surfaces as a null result.
     */
    public static String formatToString(Date date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
            return dateFormat.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatToStringHour(Date date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            return dateFormat.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatToString(Date date, String pattern) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            return dateFormat.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Splits a duration into zero-padded hour, minute and second strings, then appends the
     * whole-day count only when it is positive, so callers get three or four items. Example:
     * 90061000 ms gives day 1, 3661000 ms left, so hour 1, minute 1, second 1, and the list is 01,
     * 01, 01, 1.
     */
    public static List<String> parseTime(long ms) {
        // Unit sizes in milliseconds; a day is 86400000, which fits in an int.
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // Days are removed first, so hour stays below 24 and the later parts below 60 for
        // non-negative input.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        if(second >= 60){
            second = second%60;
            minute += second/60;
        }
        if(minute >= 60){
            minute = minute%60;
            hour += minute/60;
        }
        if(hour >= 24){
            hour = hour%24;
            day += hour/24;
        }
        StringBuilder strHour = new StringBuilder();
        StringBuilder strMinute = new StringBuilder();
        StringBuilder strSecond = new StringBuilder();
        strHour.append(hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour));
        strMinute.append(minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute));
        strSecond.append(second < 10 ? "0" + String.valueOf(second) : String.valueOf(second));
        List<String> items = new ArrayList<>();
        items.add(strHour.toString());
        items.add(strMinute.toString());
        items.add(strSecond.toString());
        if(day>0) {
            items.add(day + "");
        }
        return items;
    }
    /***
     * 毫秒 转换 ：xxxx天xx时xx分xx秒
     */
    public static String getSecToDateStr(long time) {
        // Works in whole seconds, so sub-second remainders are dropped. Example: 3725000 ms is
        // 3725 s, 0 days, 1 hour, 125 s left, then 2 minutes and 5 seconds, giving 01时02分05秒.
        time /= 1000;
        long day = time / (24 * 60 * 60); //天
        time = time % (24 * 60 * 60);
        long hour = time / (60 * 60); //小时
        time %= (60 * 60);
        long minute = time / 60; //分钟
        time %= 60;
        long second = time;

        StringBuilder strHour = new StringBuilder();
        StringBuilder strMinute = new StringBuilder();
        StringBuilder strSecond = new StringBuilder();
        strHour.append(hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour));
        strMinute.append(minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute));
        strSecond.append(second < 10 ? "0" + String.valueOf(second) : String.valueOf(second));

        // The day prefix appears only when at least one full day is present.
        if(day <= 0 ) {
            return strHour + "时" + strMinute + "分" + strSecond + "秒";
        }else {
            return day + "天" + strHour + "时" + strMinute + "分" + strSecond + "秒";
        }

    }

    /**
     * 获取系统当前时间
     *
     * @param pattern 年月日格式
     * @return 当前时间 eg： yyyy-MM-dd HH:mm:ss
     */

    public static String getCurrentTime(String pattern) {
        // Formats the current instant in the default time zone.
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Returns the month before the parsed date as yyyyMM with no separator. January rolls back to
     * December of the previous year. No exception is caught here, so an input that fails to parse
     * makes this method throw.
     */
    public static String getLastMonth(String date, String pattern){
       Date date1 = formatToDate(date,pattern);
       Calendar calendar = Calendar.getInstance();
       calendar.setTime(date1);
       int year = calendar.get(Calendar.YEAR);
       // Calendar.MONTH is zero-based
       int month = calendar.get(Calendar.MONTH) + 1;
       int currentYear = year;
       int lastMonth = 0;
       if(month <= 1){
           currentYear -= 1;
           lastMonth =12;
       }else {
           lastMonth = month-1;
       }
       StringBuilder lastDate = new StringBuilder();
        lastDate.append(currentYear);
        // Pads single-digit months so the result keeps a fixed two-digit month part.
        if(lastMonth < 10){
            lastDate.append(0);
        }
        lastDate.append(lastMonth);
       return lastDate.toString();
    }

    /**
     * Mirror of getLastMonth: December rolls forward to January of the next year, and the result
     * is also yyyyMM.
     */
    public static String getNextMonth(String date, String pattern){
        Date date1 = formatToDate(date,pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based
        int month = calendar.get(Calendar.MONTH) + 1;
        int currentYear = year;
        int nextMonth = 0;
        if(month >= 12){
            currentYear += 1;
            nextMonth =1;
        }else {
            nextMonth = month + 1;
        }
        StringBuilder nextDate = new StringBuilder();
        nextDate.append(currentYear);
        if(nextMonth < 10){
            nextDate.append(0);
        }
        nextDate.append(nextMonth);
        return  nextDate.toString();
    }

    /**
     * Shortcut using the full date-time pattern.
     */
    public static String getCurrentTime() {
        return getCurrentTime(DATE_TIME_PATTERN);
    }

    /**
     * 计算从开始时间到结束时间的毫秒数
     *
     * @param start
     * @param end
     * @return 开始时间到结束时间的时间毫秒数
     */
    public static long calculateMillisecond(Long start, Long end) {
        // Both boxed values are unboxed, so a null argument throws; the result is negative when
        // end is before start.
        return end - start;
    }

    /**
     * 计算从开始时间到结束时间的毫秒数
     *
     * @param start
     * @param end
     * @return 开始时间到结束时间的时间毫秒
     */
    public static long calculateMillisecond(String start, String end) {
        // Both strings are parsed with the date-only pattern, so any time of day is ignored.
        Date startDate = formatToDate(start);
        Date endDate = formatToDate(end);
        // An unparseable string counts as epoch 0, so the difference stays defined but may be far
        // off.
        long startMs = (startDate == null ? 0 : startDate.getTime());
        long endMs = (endDate == null ? 0 : endDate.getTime());
        return endMs - startMs;
    }

    /**
     * Formats the value as a wall-clock time of day in the default time zone, not as an elapsed
     * duration.
     */
    public static String longToDateHour(long millSec){
        Date date = new Date(millSec);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Same as longToDateHour but stops at minutes.
     */
    public static String longToDateMinute(long millSec){
        Date date = new Date(millSec);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(date);
    }
    
}
