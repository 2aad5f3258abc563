/*
 * Writes info and warning messages to the Android log, both under one fixed tag.
 */
package com.aldaria.etcble.util;

import android.util.Log;

public class LogUtil {
    public static void info(String s) {
        Log.i("wjsdk.jar", s);
    }

    public static void warn(String s) {
        Log.w("wjsdk.jar", s);
    }
}
