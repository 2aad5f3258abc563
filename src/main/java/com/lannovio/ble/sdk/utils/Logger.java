/*
 * Sends log messages either to Android logcat or to a text file that changes each day, depending
 * on the static isDebug switch. Every log overload passes into log(level, tag, msg). In debug
 * mode, debug() picks the logcat method by level; otherwise writeLog() appends a timestamped line
 * under mLogPath. A registered OnLogDataCallback also receives each file line, but only after
 * openLogCallback() and never in debug mode. All state is static and shared by every caller.
 */
package com.lannovio.ble.sdk.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.lannovio.ble.sdk.callback.OnLogDataCallback;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * log打印
 */
public class Logger {
    /**
     * Used by debug() in place of a null or empty tag.
     */
    private static final String TAG = "Logger";
    /**
     * When false, level and tag are discarded and only the message text reaches the file.
     */
    public static boolean isDebug  = false;

    /**
     * Computed once at class load, but writeLog() reads it on every call, so assigning a new path
     * affects the next write.
     */
    public static String mLogPath = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/LANNOVIO/BleTest";

    private static OnLogDataCallback mOnLogDataCallback;
    /**
     * Both this flag and a non-null callback are needed before writeLog() hands a line to the
     * callback.
     */
    private static boolean mIsOpenLogDataCallback;


    /**
     * Any exception is printed and swallowed, and the mkdirs() result is not checked, so a
     * directory that could not be made only shows up later as an IOException when the file is
     * opened.
     */
    public static void createLogDirs() {
        try {
            File file = new File(mLogPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier callback; passing null stops delivery even while the flag is open.
     */
    public static void setOnLogDataCallback(OnLogDataCallback onLogDataCallback){
        mOnLogDataCallback = onLogDataCallback;
    }

    public static void openLogCallback(){
        mIsOpenLogDataCallback = true;
    }

    public static void closeLogCallback(){
        mIsOpenLogDataCallback = false;
    }

    /**
     * Logs at INFO with an empty tag, which debug() turns into TAG.
     */
    public static void log(String msg) {
        log(Log.INFO, msg);
    }

    public static void log(int level, String msg) {
        log(level, "", msg);
    }

    public static void log(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void log(int level, String tag, String msg) {
        if (isDebug) {
            debug(level, tag, msg);
        } else {
            writeLog(msg);
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either falls back to TAG. A level outside
     * VERBOSE to ERROR, such as Log.ASSERT, hits the default branch and prints nothing.
     */
    private static void debug(int level, String tag, String msg) {
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        switch (level) {
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
            default:
                break;
        }
    }

    private static void writeLog(String msg) {
        // One Date feeds both formats, so a line's timestamp and the day in its file name always
        // agree, even across midnight.
        Date nowTime = new Date();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
        String time = timeFormat.format(nowTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = dateFormat.format(nowTime);
        String filePath = mLogPath + "/ble_log_" + date + ".txt";
        FileWriter writer = null;
        try {
            createLogDirs();
            // Opens in append mode so earlier lines from the same day are kept.
            writer = new FileWriter(filePath, true);
            String write_msg = time + "：" + msg + "\r\n";
            // The callback receives the same text as the file, with the full-width colon separator
            // and trailing CRLF, and is called before the write, so it still fires if the write
            // then fails.
            if (null != mOnLogDataCallback&& mIsOpenLogDataCallback){
                mOnLogDataCallback.onLogData(write_msg);
            }
            writer.write(write_msg);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
