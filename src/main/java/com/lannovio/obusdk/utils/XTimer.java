/*
 * Formats the current time; a new SimpleDateFormat on each call keeps instances unshared between
 * threads.
 */
package com.lannovio.obusdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class XTimer {
    public static String datetimeString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
