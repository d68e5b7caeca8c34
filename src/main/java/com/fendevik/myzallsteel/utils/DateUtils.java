/*
 * Provides static helpers that format, parse and shift java.util.Date values, and that compute
 * day, week and month boundaries through Calendar in the default time zone. The month bounds take
 * the current year and month from getCurrentYear and getCurrentMonth, and then snap to day edges
 * with getDayStart or getDayEnd. getWeekEnd builds on getWeekStart. Some formatters are shared
 * static fields reused by the parse and format helpers, while other helpers build a new
 * SimpleDateFormat on each call. The parse helpers catch ParseException and fall back to 0, the
 * current time or null, depending on the method.
 */
package com.fendevik.myzallsteel.utils;

import android.annotation.SuppressLint;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class DateUtils {
    /**
     * Shared formatters built once with the default locale. getCurrentDate, formatDate,
     * getCurrentDateMinute, parseFullDateTime and formatFullDateTimeFromSeconds all reuse these
     * instances.
     */
    public static final SimpleDateFormat ymdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat hmsformat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat ymdhmformat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    
    public static final String[] zodiacAnimals = new String[] { "猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇",
            "马", "羊" };

    public static final String[] constellationNames = new String[] { "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座" };

    /**
     * Holds twelve values, the same count as constellationNames.
     */
    public static final int[] constellationEndDays = new int[] { 20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23, 22 };
    public static final String tag = DateUtils.class.getSimpleName();
    /**
     * 格式化日期时间的格式：yy-MM-dd hh:mm:ss
     */
    public static SimpleDateFormat shortYearDateTimeFormat = new SimpleDateFormat("yy-MM-dd hh:mm:ss");

    /**
     * ISO 8601 格式化日期的格式：yyyy-MM-dd
     */
    public static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 返回中文日期格式(yyyy年MM月dd日)
     */
    public static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * 格式化日期时间的格式：yyyy-MM-dd-HH-mm-ss
     */
    public static SimpleDateFormat dashedFullDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * Uses the same pattern as fullDateTimeFormat but is a separate instance; parseDateTime parses
     * through this one.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * 返回毫秒
     *
     * @param day : 日期
     * @return 返回毫秒
     */
    public static long parseTimeMillis(String day, String formatStr) {
        // Null input returns 0, and a parse failure also leaves mill at 0, so callers cannot tell
        // either case apart from the epoch itself.
        if (day == null || formatStr == null) {
            return 0;
        }
        long mill = 0;
        // A malformed pattern throws IllegalArgumentException here, outside the try. parse also
        // accepts trailing text after a successful match.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        try {
            Date date = sdf.parse(day);
            mill = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mill;
    }

    /**
     * 根据时间戳获取相对时间
     *
     * @param time
     * @return string
     */
    public static String getRelativeTime(long time) {
        //获取当前时间的时间戳
        long currentSeconds = System.currentTimeMillis() / 1000;

        //获取指定时间的时间戳
        long timestamp = time / 1000;
        //获取两个时间差
        long tmp = currentSeconds - timestamp;

        /**以下进行一个简单的判断，得出相对应的时间单位**/
        if (tmp < 60 && tmp >= 0) {
            // tmp is in whole seconds, truncated by both divisions. A negative difference, meaning
            // a future time, matches no bracket and reaches the date branch.
            return "刚刚";
        } else if (tmp >= 60 && tmp < 60 * 60) {
            // Integer division floors, so 90 seconds gives 1 and 3599 seconds gives 59.
            tmp = tmp / 60;
            return tmp + "分钟前";
        } else if (tmp >= 60 * 60 && tmp < 60 * 60 * 24) {
            tmp = tmp / 60 / 60;
            return tmp + "小时前";
        } else if (tmp >= 60 * 60 * 24 && tmp < 60 * 60 * 24 * 7) {
            // This bracket ends below 604800 seconds, so it reports at most 6 days.
            tmp = tmp / 60 / 60 / 24;
            return tmp + "天前";
        } else {
            // Seven days or more, or a future time, prints the calendar day of time in the default
            // zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(time);
            return format.format(date);
        }
    }

    /**
     * Add date
     *
     * @param type   Value of YEAR, MONTH, HOUR,... etc; 3 adds days
     * @param addInt Value to add
     * @param date   Date to be added
     * @return Added Date instance
     */
    public static Date addToDate(int type, int addInt, Date date) {
        // Works on a Calendar built from the input, so the passed Date itself is not changed.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        switch (type) {
            case Calendar.YEAR:
                c.add(Calendar.YEAR, addInt);
                break;
            case Calendar.MONTH:
                c.add(Calendar.MONTH, addInt);
                break;
            case 3:
                // 类型 3 按天累加
                c.add(Calendar.DAY_OF_MONTH, addInt);
                break;
            // HOUR and HOUR_OF_DAY both shift by whole hours through add, so either one gives the
            // same result.
            case Calendar.HOUR:
                c.add(Calendar.HOUR, addInt);
                break;
            case Calendar.HOUR_OF_DAY:
                c.add(Calendar.HOUR_OF_DAY, addInt);
                break;
            case Calendar.MINUTE:
                c.add(Calendar.MINUTE, addInt);
                break;
            case Calendar.SECOND:
                c.add(Calendar.SECOND, addInt);
                break;
            // Any other type, including Calendar.DAY_OF_MONTH, leaves the time unchanged and
            // returns an equal Date.
            default:
                break;
        }
        return (c.getTime());
    }

    /**
     * 格式化时间
     *
     * @return
     */
    public static String formatDateTime(long time) {
        // Builds a new formatter on each call, using the default locale and time zone.
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateformat1.format(new Date(time));
    }

    public static String formatTime(long time, String formateStr) {
        // formateStr can be any SimpleDateFormat pattern; an invalid one throws
        // IllegalArgumentException.
        SimpleDateFormat dateformat1 = new SimpleDateFormat(formateStr);
        return dateformat1.format(new Date(time));
    }

    public static String formatDateFromMillis(long time) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
        return dateformat1.format(new Date(time));
    }

    /**
     * 将一个日期按照某种格式输出
     *
     * @param date
     * @param patten
     * @return
     */
    public static String formatDateWith(Date date, String patten) {
        return new SimpleDateFormat(patten).format(date);
    }

    /**
     * 得到本月的第一天凌晨零点
     *
     * @return
     */
    public static Date getMonthStart() {
        Calendar cal = Calendar.getInstance();
        // getCurrentMonth is 1-based, so subtracting 1 gives Calendar's 0-based month. set keeps
        // the current time of day, which getDayStart then zeroes, and the result is returned as a
        // Timestamp.
        cal.set(getCurrentYear(), getCurrentMonth() - 1, 1);
        return getDayStart(cal.getTime());
    }

    /**
     * 得到本星期的第一天凌晨零点
     *
     * @return
     */
    public static Date getWeekStart() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
        // Treating Sunday as 8 makes weeks run Monday to Sunday. Sunday moves by 2-8 = -6 days and
        // Wednesday (4) by -2 days, so both land on Monday.
        if (dayWeek == 1) {
            dayWeek = 8;
        }
        cal.add(Calendar.DATE, 2 - dayWeek);
        return getDayStart(cal.getTime());
    }

    /**
     * 获得今天的开始时间
     *
     * @return
     */
    public static Date getTodayStart(){
        // A new GregorianCalendar starts at the current instant; clearing the four time fields
        // leaves midnight of today.
        Calendar todayStart = new GregorianCalendar();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTime();
    }

    /**
     * 获得某一天的最后时间
     *
     * @param date
     * @return
     */
    public static Timestamp getDayEnd(Date date) {
        Calendar cal = Calendar.getInstance();
        // A null date keeps the current time, which gives the end of today.
        if (date != null) {
            cal.setTime(date);
        }
        // This set call leaves the milliseconds of the current instant in place, so a separate
        // MILLISECOND step follows and the result is 23:59:59.999.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return new Timestamp(cal.getTimeInMillis());
    }

    /**
     * 获得某一天的开始时间
     *
     * @param date
     * @return
     */
    public static Timestamp getDayStart(Date date) {
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        // Same steps as getDayEnd, landing on 00:00:00.000 of that day.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return new Timestamp(cal.getTimeInMillis());
    }

    /**
     * 得到本月的最后一天最后一秒
     *
     * @return
     */
    public static Date getMonthEnd() {
        Calendar cal = Calendar.getInstance();
        cal.set(getCurrentYear(), getCurrentMonth() - 1, 1);
        // Measured on day 1 of the current month, so the value is the month's length, from 28 to
        // 31.
        int fDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        cal.set(getCurrentYear(), getCurrentMonth() - 1, fDay);
        return getDayEnd(cal.getTime());
    }

    /**
     * 得到本星期的最后一天最后一秒
     *
     * @return
     */
    public static Date getWeekEnd() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getWeekStart());
        // Adding 6 to DAY_OF_WEEK shifts six days, from Monday to Sunday. getDayEnd then moves to
        // that Sunday's last millisecond.
        cal.add(Calendar.DAY_OF_WEEK, 6);
        return getDayEnd(cal.getTime());
    }
    
    /**
     * 得到一年前时间
     *
     * @return
     */
    public static String getLastYearDate() {
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    	Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Subtracting a year from a leap day clamps the result to the 28th of the same month.
        cal.add(Calendar.YEAR, -1);
        date = cal.getTime();
        return simpleDateFormat.format(date);
    }

    /**
     * get end of month
     *
     * @param d Date
     * @return Date
     */
    public static Date getEndOfMonth(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Snaps to the first of d's month at midnight, steps one month ahead, then steps back one
        // millisecond. That gives the last millisecond of d's month, for example 23:59:59.999 on
        // day 30 of a 30-day month.
        c.set(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, 1);
        c.add(Calendar.MILLISECOND, -1);
        return (c.getTime());
    }
    
    /**
     * 获取当前的月份
     *
     * @return
     */
    public static int getCurrentMonth() {
        Date d = new Date();
        GregorianCalendar currentdate = (GregorianCalendar) Calendar.getInstance();
        currentdate.setTime(d);
        // Calendar.MONTH counts from 0, so adding 1 returns a value from 1 to 12.
        return currentdate.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取当前的年份
     *
     * @return
     */
    public static Integer getCurrentYear() {
        Date d = new Date();
        GregorianCalendar currentdate = (GregorianCalendar) Calendar.getInstance();
        currentdate.setTime(d);
        return currentdate.get(Calendar.YEAR);
    }

    /**
     * Gets the date.
     *
     * @param strDate the str date
     * @return the date
     */
    public static Date parseDate(String strDate) {
        try {
            return isoDateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the current time is returned, which a caller cannot tell apart from a
        // successfully parsed value.
        return new Date();
    }

    /**
     * 解析格式化的时间字符串
     *
     * @param strDate
     * @return
     */
    public static Date parseDateTime(String strDate) {
        try {
            return dateTimeFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Same fallback as parseDate: a string that fails to parse yields the current time.
        return new Date();
    }

    /**
     * Gets the current date.
     *
     * @return the current date
     */
    public static String getCurrentDate() {
        return ymdformat.format(new Date());
    }

    /**
     * Gets the current date and minute.
     *
     * @return the current date and minute
     */
    public static String getCurrentDateMinute() {
        return ymdhmformat.format(new Date());
    }

    public static String toDateString(Date date) {
        // %tF formats as year-month-day joined by hyphens, the same shape as ymdformat. A null
        // date gives the text "null".
        return String.format("%tF", date);
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String formatDate(Date date) {
        return ymdformat.format(date);
    }
    
    /**
     * 按指定格式解析日期字符串
     *
     * @param strDate
     * @param dateFormat
     * @return
     */
    public static Date parseDateWithPattern(String strDate, String dateFormat) {
        // Starts at the current time, which stays as the result when parsing fails.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static Date parseDateWithFormat(String dateTimeStr, SimpleDateFormat dateFormat) {
        Date ret;
        try {
            ret = dateFormat.parse(dateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unlike parseDate and parseDateWithPattern, a failure here yields null, so callers of
            // parseFullDateTime must check for it.
            ret = null;
        }
        return ret;
    }

    public static Date parseFullDateTime(String dateTimeStr) {
        return parseDateWithFormat(dateTimeStr, fullDateTimeFormat);
    }

    public static String formatFullDateTimeFromSeconds(Long seconds) {
        // Takes epoch seconds, not milliseconds, so 90 becomes 90000 ms. A null argument throws
        // NullPointerException on unboxing.
        return fullDateTimeFormat.format(new Date(seconds * 1000));
    }
}
