/*
 * Holds mutable static settings for remote data access and turns dates into text using the
 * simplified Chinese locale.
 */
package com.app.library.remote.data.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RemoteDataUtil {

    public static String ACCESS_NO = "YOUR_ACCESS_NO";
    public static String AES_KEY = "AES_KEY_16_BYTES";
    public static String VERSION_NAME = "";
    public static String deviceUniqueId = "";

    /**
     * 日期转成字符串
     *
     * @return 字符串
     */
    public static String dateToSec(Date date) {
        // A null date gives an empty string; otherwise the date is formatted as year-month-day
        // with 24-hour time to the second.
        if (date == null) return "";
        return dateToStr(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 日期转成字符串
     *
     * @param format 日期格式
     * @return 字符串
     */
    public static String dateToStr(Date date, String format) {
        // A new formatter is built on each call, so none is shared between callers. date must not
        // be null here; only dateToSec checks for it.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
        return sdf.format(date);
    }

}
