/*
 * Appends timestamped text to one log file per day in a log folder under the app's external
 * pictures directory, and lists those files newest first. writeLogError and writeLogFotTag both
 * feed writeLog, which also echoes each line to logcat. getLogPathByfist builds full paths from
 * the sorted names that getLogPathAll collects.
 */
package com.base.library.util;

import android.os.Environment;
import android.util.Log;

import com.base.library.application.MainApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class LogUtil
{
    public static String getFolder()
    {
        // Built on each call from the application context; the trailing slash lets callers append
        // a bare file name, as writeLog and getLogPathByfist do.
        return MainApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/log/";
    }

    /**
     * 写入日志 Exception e
     */
    public static String writeLogError(Throwable e)
    {
        // Renders the full stack trace into memory so the same text can be written to the daily
        // log and handed back to the caller; an IOException from closing the buffer yields an
        // empty string instead.
        try{
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream printStream = new PrintStream(baos);
            e.printStackTrace(printStream);
            String logContent = baos.toString();
            baos.close();
            writeLog(logContent);
            return logContent;
        }catch (IOException ie){
            ie.printStackTrace();
        }

        return "";
    }

    /**
     * 写入日志 String content
     *
     * @param content 日志内容
     */
    public static void writeLog(String content)
    {
        content = content.replace("\\", "");
        // The same Date feeds both formats, so a line's time stamp and the file it lands in agree,
        // e.g. 2020-08-01 23:59:59 goes into ble_log_2020-08-01.txt.
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String logTime = dateFormat.format(date);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String logName = getFolder() + FILE_START + dateFormat.format(date) + FILE_END;

        try
        {
            Log.i("LogUtil", logTime + "：" + content + "\r\n");
            // The folder is created on demand, since FileWriter throws an IOException when the
            // parent directory is missing.
            File folder = new File(getFolder());
            if (!folder.exists())
            {
                folder.mkdirs();
            }

            // Opened in append mode so each call adds one CRLF-terminated line to the day's file
            // rather than replacing it.
            FileWriter fileWriter = new FileWriter(logName, true);
            fileWriter.write(logTime + "：" + content + "\r\n");
            fileWriter.flush();
            fileWriter.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public static final String FILE_START = "ble_log_";
    public static final String FILE_END = ".txt";

    /**
     * 获取全部日志文件名列表
     *
     * @return List<String> 文件名列表
     */
    public static synchronized List<String> getLogPathAll()
    {
        try
        {
            File dirFile = new File(getFolder());
            // Returns null, not an empty list, when the folder is missing or has no entries;
            // getLogPathByfist checks for that.
            if (!dirFile.exists() || dirFile.list() == null || dirFile.list().length == 0)
                return null;

            List<String> listFile = new ArrayList<String>();
            for (File f : dirFile.listFiles())
            {
                // ble_log_2020-08-01.txt
                if (!f.getName().startsWith(FILE_START))
                {
                    continue;
                }
                // Keeps only names shaped like the example above: 8 prefix characters, 10 date
                // characters and 4 suffix characters make 22.
                if (f.getName().trim().length() != 22)
                {
                    continue;
                }

                listFile.add(f.getName());
            }

            sortLogFile(listFile);

            return listFile;
        }
        catch (Exception e)
        { return null; }
    }

    /**
     * 获取从最前开始 几个日志文件路径数组, 比如10 就是获取 最前面/最新生成的10个日志文件
     *
     * @return String[] 文件路径数组
     */
    public static synchronized String[] getLogPathByfist(int fistNum)
    {
        try{
            List<String> listFile = getLogPathAll();
            if (listFile == null)
                return null;

            // Asking for more files than exist is clamped, e.g. 10 requested with 3 on disk gives
            // 3 paths; a negative count throws when the array is made, and the catch returns null.
            if (listFile.size() <= fistNum)
            {
                fistNum = listFile.size();
            }

            String[] dirFile = new String[fistNum];
            for (int i = 0; i < fistNum; i++)
            {
                dirFile[i] = getFolder() + listFile.get(i);
            }

            return dirFile;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * 文件名排序
     *
     * @param listFile
     */
    public static synchronized void sortLogFile(List<String> listFile)
    {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        //日期排序, 新的在前
        Collections.sort(listFile, new Comparator<String>()
        {
            @Override
            //String format --> ble_log_2020-08-01.txt
            public int compare(String f1, String f2)
            {
                // Only the date part is left, so files compare by their day rather than by plain
                // string order.
                f1 = f1.replace(FILE_START, "").replace(FILE_END, "");
                f2 = f2.replace(FILE_START, "").replace(FILE_END, "");

                Date d1 = null;
                try
                {
                    d1 = dateFormat.parse(f1.trim());
                    // When f1's date is later, Date.compareTo gives 1 and the comparator gives -1,
                    // putting f1 first; e.g. 2020-08-02 against 2020-08-01 puts 08-02 ahead.
                    return d1.compareTo(dateFormat.parse(f2.trim())) != 1 ? 1 : -1;
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }

                // Reached only after a parse failure: if f1 itself did not parse it sorts after
                // f2, otherwise before it.
                return d1 == null ? 1 : -1;
            }
        });
    }

    public static void writeLogFotTag(String TAG)
    {
        // The shell pipeline runs logcat with these priority filters for the given tag and pipes
        // it through grep for lines containing this process id in parentheses, so output from
        // other processes is dropped.
        final String cmds = "logcat *:e *:i  " + TAG +":V  *:S | grep \"(" + android.os.Process.myPid() + ")\"";
        try{
            // Reading blocks for as long as the logcat process keeps its output open, so the work
            // runs on a new thread through subscribeOn rather than on the caller's thread.
            Observable.create(new ObservableOnSubscribe<String>()
            {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception
                {
                    //creates a process of logcat with specific TAG
                    Process process = Runtime.getRuntime().exec(new String[]{"sh", "-c", cmds});
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(process.getInputStream()), 1024);
                    String line;

                    //reads the log line by line and writes each non-empty line to the log file
                    while ((line = bufferedReader.readLine()) != null)
                    {
                        if (line.length() != 0)
                        {
                            writeLog(line);
                        }
                    }
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.newThread()).subscribe();
        }catch (Exception e){
        }

    }

}
