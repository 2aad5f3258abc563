// Stand-in for com.privevia.log (the vendor's logging module over Tencent Mars xlog, not in the tree): its settings,
// and openXlog(Context), which starts appending LogUtil lines as plain text to files/xlog/<prefix>_<yyyyMMdd>.log
// (no xlog encryption here: the public key is only kept).
package com.privevia.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MarsXLogInit {
    private static final MarsXLogInit INSTANCE = new MarsXLogInit();

    boolean xlogOpen;
    boolean debug;
    boolean consoleLogOpen = true;
    String pubKey = "";
    String logFileNamePrefix = "Log";
    File logDir;
    Writer writer;

    public static MarsXLogInit getInstance() {
        return INSTANCE;
    }

    public void setXlogOpenStatus(boolean open) {
        xlogOpen = open;
    }

    public void setDebugStatus(boolean debug) {
        this.debug = debug;
    }

    public void setPUBKEY(String pubKey) {
        this.pubKey = pubKey;
    }

    public void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public void setLogFileNamePrefix(String prefix) {
        logFileNamePrefix = prefix;
    }

    public synchronized void openXlog(Context context) {
        logDir = new File(context.getFilesDir(), "xlog");
        logDir.mkdirs();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try {
            if (writer != null) writer.close();
            writer = new FileWriter(new File(logDir, logFileNamePrefix + "_" + day + ".log"), true);
            xlogOpen = true;
        } catch (IOException e) {
            writer = null;
            xlogOpen = false;
            android.util.Log.e("MarsXLogInit", "cannot open log file", e);
        }
    }
}
