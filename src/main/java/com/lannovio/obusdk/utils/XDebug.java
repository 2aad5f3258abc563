/*
 * Static helpers that send a message to Android logcat and, at info, warning and error levels,
 * also append it with its tag to a file through XLogger; debug and print reach logcat only.
 */
package com.lannovio.obusdk.utils;

import android.util.Log;

public class XDebug {

    private static final String TAG = "XDebugger";

    public static void testThread(){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

            }
        });
        thread.start();
    }

    /**
     * Emits one sample message at each level.
     */
    public static void test(){
        print("Debug: print");
        log_d("Debug", "debug");
        log_i("Debug", "info");
        log_w("Debug", "warn");
        log_e("Debug", "error");
    }

    private void logOut(String msg){
        log_i(TAG, msg);
    }

    private void logErr(String msg){
        log_e(TAG, msg);
    }

    protected Class<?> theClass(){
        return XDebug.class;
    }
    //== log by android ==//
    public static void print (String msg){ Log.i("goetc",msg); }
    public static void log_d (String tag, String msg){
        Log.d(tag,msg);
    }
    public static void log_i (String tag, String msg){
        Log.i(tag,msg);
        // The tag is wrapped in brackets, so tag "Net" and message "up" become "[Net] up" before
        // XLogger adds "i | ".
        XLogger.logOut("["+tag+"] "+msg);
    }
    public static void log_e (String tag, String msg){
        Log.e(tag, msg);
        XLogger.logErr("["+tag+"] "+msg);
    }

    public static void log_w (String tag, String msg){
        Log.w(tag,msg);
        XLogger.logWarning("["+tag+"] "+msg);
    }

    public static String getMethodName(){
        // Takes the method name at index 1 of the current thread's stack trace and appends "() ".
        return Thread.currentThread().getStackTrace()[1].getMethodName()+"() ";
    }

}
