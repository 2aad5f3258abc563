/*
 * The static helpers check storage permission, take a name or extension from a url and pick a
 * default folder. download fetches the url on OkHttp's thread, streams it to dir/fileName and
 * posts progress, success or failure to a main-thread Handler. A download that fails after the
 * response arrives deletes its file. All instances share the OkHttpClient, while each instance has
 * its own Handler.
 */
package com.base.library.manage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.base.library.util.DialogBaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into a file with OkHttp. The listener is called on the main thread.
 */
public class DownloadManager {

    /**
     * One client for all instances, so they share its connection pool and threads.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * From Android 11 on, writing to shared folders needs "all files access". Without it this shows
     * a dialog leading to that setting and returns true; the caller then stops.
     */
    public static boolean showFilePermissionsDialog(Context context) {
        // Below Android 11 no check is made and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            DialogBaseManager.showTitleYesNoDialog(context, "提示", "需要开启文件访问权限才能保存文件", "去开启", "取消", (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Opens the all-files-access screen for this app's package.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * The extension after the last dot of the url's path, e.g. "pdf"; "" when there is none.
     */
    public static String getTypeFromUrl(String url) {
        String name = getNameFromUrl(url);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The last segment of the url's path, without query or fragment.
     */
    public static String getNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String path = url;
        // The query is cut before the fragment is looked for, so a '#' inside the query is already
        // gone; a url ending in '/' gives "".
        int end = path.indexOf('?');
        if (end >= 0) path = path.substring(0, end);
        end = path.indexOf('#');
        if (end >= 0) path = path.substring(0, end);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static File getDefaultFolder(Context context) {
        // Null when external storage is unavailable; then a download folder in internal storage is
        // used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), "download");
        // The mkdirs result is ignored; it is false also when the folder already exists.
        dir.mkdirs();
        return dir;
    }

    /**
     * Saves url as dir/fileName, reporting progress in percent.
     */
    public void download(String url, String dir, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            // A malformed url throws IllegalArgumentException here; it is reported as a failure on
            // the main thread instead of reaching the caller.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            handler.post(listener::onDownloadFailed);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and cancelled calls end here.
                handler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, fileName);
                // try-with-resources closes the body on every path, the non-2xx case included.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status goes to the same catch as a write error, so the file is
                        // deleted and failure is reported.
                        throw new IOException("HTTP " + response.code());
                    }
                    // The folder is made only after a successful status.
                    new File(dir).mkdirs();
                    // -1 when the length is unknown; then no progress is posted, only the final
                    // success.
                    long total = body.contentLength();
                    long sum = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            if (total > 0) {
                                // sum * 100 is computed in long, so large files don't overflow;
                                // e.g. 4096 of 8192 bytes gives 50. A post is made for each read
                                // of up to 8192 bytes, so the same percent can arrive several
                                // times.
                                int progress = (int) (sum * 100 / total);
                                handler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    // Posted after both streams are closed, so the file is complete when the
                    // listener gets the path.
                    handler.post(() -> listener.onDownloadSuccess(file.getPath()));
                } catch (IOException e) {
                    // Removes the partial file; this also runs when the file was never created.
                    file.delete();
                    handler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
