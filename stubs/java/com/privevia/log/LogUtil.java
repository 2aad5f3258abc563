// Stand-in for com.privevia.log (the vendor's logging module, not in the tree): logs through android.util.Log (when
// the console log is on) and, once MarsXLogInit.openXlog has run, appends each line to the log file (v/d only in
// debug); getAppAllLogFileZip zips the log files.
package com.privevia.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogUtil {
    private static final String TAG = "LogUtil";
    private static final String LEVELS = "??VDIWE";

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void i(String msg) {
        log(Log.INFO, TAG, msg);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, TAG, msg);
    }

    public static void logPrintInfo(LogInfo info) {
        i("LogInfo", String.valueOf(info));
    }

    private static void log(int priority, String tag, String msg) {
        MarsXLogInit x = MarsXLogInit.getInstance();
        if (x.consoleLogOpen) Log.println(priority, String.valueOf(tag), String.valueOf(msg));
        synchronized (x) {
            if (!x.xlogOpen || x.writer == null || (!x.debug && priority < Log.INFO)) return;
            try {
                x.writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                        + " " + LEVELS.charAt(priority) + "/" + tag + ": " + msg + "\n");
            } catch (IOException e) {
                Log.e(TAG, "log write failed", e);
            }
        }
    }

    /** Writes the buffered lines to the file (both modes write at once here). */
    public static void appenderFlush(boolean isSync) {
        MarsXLogInit x = MarsXLogInit.getInstance();
        synchronized (x) {
            if (x.writer == null) return;
            try {
                x.writer.flush();
            } catch (IOException e) {
                Log.e(TAG, "log flush failed", e);
            }
        }
    }

    /** @return a zip of every file in the log folder (in the cache dir), or null if there is none or it cannot be written */
    public static File getAppAllLogFileZip(Context context) {
        appenderFlush(true);
        File dir = new File(context.getFilesDir(), "xlog");
        File zip = new File(context.getCacheDir(), "log_" + System.currentTimeMillis() + ".zip");
        File[] files = dir.listFiles();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (int i = 0; files != null && i < files.length; i++) {
                if (!files[i].isFile()) continue;
                out.putNextEntry(new ZipEntry(files[i].getName()));
                try (InputStream in = new FileInputStream(files[i])) {
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            Log.e(TAG, "log zip failed", e);
            zip.delete();
            return null;
        }
        return zip;
    }
}
