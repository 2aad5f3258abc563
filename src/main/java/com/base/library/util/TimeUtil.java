/*
 * Date and time helpers on SimpleDateFormat and Calendar: millisecond values are formatted with a
 * caller-supplied pattern, strings are parsed back into Date or millisecond values, and two
 * instants are compared by calendar fields. Each method builds its own formatter or Calendar, so
 * nothing is shared and results follow the default locale and time zone. Failure is reported
 * differently per method: null, 0, or a printed stack trace followed by null.
 */
package com.base.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 功能描述 : 时间帮助类
 */
public class TimeUtil {


    /**
     * 获得格式化后的时间
     *
     * @param timeLong String类型的毫秒时间
     * @param format   格式化
     * @return返回格式化后的 时间
     */
    public static String getTimeText(String timeLong, String format) {

        // Any exception, whether an unparsable number or an invalid pattern, becomes null.
        try {
            Date date = new Date(Long.parseLong(timeLong));
            return new SimpleDateFormat(format).format(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获得格式化后的时间
     *
     * @param timeLong long类型的时间 这里一般是毫秒
     * @param format   格式化
     * @return返回格式化后的 时间
     */
    public static String getTimeText(long timeLong, String format) {

        Date date = new Date(timeLong);
        // An invalid pattern throws IllegalArgumentException here, since nothing catches it.
        return new SimpleDateFormat(format).format(date);
    }


    /**
     * 格式化时间
     *
     * @param time
     * @param oldformat 原时间格式 例:yyyy-MM-dd HH:mm:ss
     * @param format    格式化时间 例:yyyy-MM-dd HH
     * @return
     */
    public static String getTimeTextChange(String time, String oldformat, String format) {
        // The patterns are compiled before the try, so an invalid pattern throws; only a
        // ParseException of the input yields null.
        SimpleDateFormat formatter = new SimpleDateFormat(oldformat);
        Date date = null;
        SimpleDateFormat newFormatter = new SimpleDateFormat(format);
        try {
            date = formatter.parse(time);
            return newFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获得格式化后的时间
     *
     * @param timeString String类型的时间
     * @param format     时间格式
     * @return返回毫秒的 时间
     */
    public static long getTimeInMillis(String timeString, String format) {
        try {
            return new SimpleDateFormat(format).parse(timeString).getTime();
        } catch (Exception e) {
            // Failure returns 0, which cannot be told apart from the epoch itself.
            return 0;
        }
    }

    /**
     * @param currentTime 需要对比的时间
     * @param nowtime     当前时间
     * @return
     */
    public static boolean isSameDay(final long currentTime, final long nowtime) {
        Calendar curCal = Calendar.getInstance();
        curCal.setTimeInMillis(currentTime);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(nowtime);
        // All three fields must agree in the default time zone, so instants minutes apart on
        // either side of local midnight count as different days.
        boolean isSameYear = curCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR);
        boolean isSameMonth = curCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH);
        boolean isSameDate = curCal.get(Calendar.DAY_OF_MONTH) == nowCal.get(Calendar.DAY_OF_MONTH);
        return isSameDate && isSameMonth && isSameYear;
    }

    /**
     * 判断两个时间是否相差一年以上
     *
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isCompareGreaterOneYear(final long time1, final long time2) {
        long currentLong = 0;
        long oldLong = 0;
        //获得前一个和后一个时间
        if (time1 < time2) {
            currentLong = time2;
            oldLong = time1;
        } else {
            currentLong = time1;
            oldLong = time2;
        }

        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(currentLong);
        Calendar oldCal = Calendar.getInstance();
        oldCal.setTimeInMillis(oldLong);

        //相差的年的判断
        if (currentCal.get(Calendar.YEAR) - oldCal.get(Calendar.YEAR) > 1) {
            return true;
        }
        if (currentCal.get(Calendar.YEAR) - oldCal.get(Calendar.YEAR) == 0) {
            return false;
        }
        //相差的月份的判断
        if (currentCal.get(Calendar.MONTH) - oldCal.get(Calendar.MONTH) > 0) {
            return true;
        }
        if (currentCal.get(Calendar.MONTH) - oldCal.get(Calendar.MONTH) < 0) {
            return false;
        }
        //相差的天的判断
        if (currentCal.get(Calendar.DAY_OF_MONTH) - oldCal.get(Calendar.DAY_OF_MONTH) > 0) {
            return true;
        }
        if (currentCal.get(Calendar.DAY_OF_MONTH) - oldCal.get(Calendar.DAY_OF_MONTH) <= 0) {
            return false;
        }
        return false;
    }


    public static Date parseDate(String source, String parsePatterns) {
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat(parsePatterns);

        try {
            // Unparsable input prints the stack trace and returns null.
            date = formatter.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }
}
