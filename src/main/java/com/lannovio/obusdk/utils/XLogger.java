/*
 * Appends timestamped lines to text files on external storage: the level methods add a one-letter
 * marker and share one file, while dump and test output each have their own file. Every path ends
 * in the three-argument doLog, which opens and closes the file on each call.
 */
package com.lannovio.obusdk.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class XLogger {

    public static void logErr(String str){
        doLog("e | "+str,"e");
    }
    public static void logOut(String str){
        doLog("i | "+str,"i");
    }
    public static void logWarning(String str){
        doLog("w | "+str,"w");
    }
    public static void logDump(String str){
        doLog("/mnt/sdcard/goetc_dump.txt",str,"");
    }
    public static void logTest(String str){
        doLog("/mnt/sdcard/goetc_test.txt",str,"");
    }

    private static void doLog(final String msg, final String bn){
        doLog("/mnt/sdcard/goetc.txt",msg,bn);
    }
    private static void doLog(final String fn, final String msg, final String bn){
        // start a fresh file once the log exceeds 1 MB
        File file = new File(fn);
        if (file.exists() && file.isFile() && file.length() > 1024*1024) { file.delete(); }
        FileWriter fw = null;
        try {
            // An empty message writes only a bare line break with no timestamp.
            String wt = "\r\n";
            if (msg.length()>0) {
                String ds = "<" + XTimer.datetimeString("yyyy/MM/dd HH:mm:ss.SSS") + "> ";
                wt = ds + msg + "\r\n";
            }
            // Append mode keeps the earlier lines.
            fw = new FileWriter(fn,true);
            fw.write(wt);
            fw.flush();
            fw.close();
        }catch (IOException e){
            // Write failures are printed, not thrown to the caller.
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try { fw.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
    }
}
