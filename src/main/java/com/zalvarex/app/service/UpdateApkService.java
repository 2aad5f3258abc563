/*
 * Started service that downloads an APK from APP_DOWNLOAD_URL on a background thread, shows a
 * progress notification with id 1, and hands the file to the system installer. The worker thread
 * writes into the external cache dir and reports through mHandler. DOWNLOAD messages refresh the
 * notification and UploadAppProgressLive. DOWNLOAD_FINISH cancels the notification, checks the
 * file's signing certificates against this app's, starts the installer and stops the service. The
 * static APP_DOWNLOAD_URL, APP_PACKAGE and APP_FORCE must be set before the service starts.
 */
package com.zalvarex.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.base.library.application.MainApplication;
import com.zalvarex.app.R;
import com.zalvarex.app.livedata.UploadAppProgressLive;
import com.zalvarex.app.privider.UpdateFilePrivider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateApkService extends Service {

    /**
     * Message codes for mHandler: percent changed, and stream ended.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    public static String APP_DOWNLOAD_URL = "";
    public static String APP_PACKAGE = "";
    public static int DEFAULT_APP_FORCE = 1;
    /**
     * Because APP_FORCE starts equal to DEFAULT_APP_FORCE, installApk finishes all activities
     * unless a caller sets another value first.
     */
    public static int APP_FORCE = DEFAULT_APP_FORCE;//0为不强制升级，1为强制升级
    NotificationManager mNotificationManager;
    Notification updateNotification;
    /**
     * Set by the download thread before the file is written, and read later by installApk on the
     * main thread to find the same file.
     */
    private String mSavePath;
    /**
     * Last whole percent reported; the worker compares against it so only changes post a message.
     */
    private int progress;
    /**
     * Checked after each written chunk to end the read loop early.
     */
    private boolean cancelUpdate = false;
    /**
     * Built with the no-arg Handler constructor on the service's creation thread, the main thread,
     * so worker messages are handled there. Notification updates and startActivity therefore run
     * on the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 正在下载
                case DOWNLOAD:
                    // 设置进度条位置
                    showNotification(progress);
                    UploadAppProgressLive.getInstance().postValue(progress);
                    break;
                case DOWNLOAD_FINISH:
                    // 下载完成，取消通知并安装
                    if (mNotificationManager != null) {
                        // Cancels by id 1, the same id showNotification passes to notify.
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
                        notificationManager.cancel(1);
                    }
                    // The install intent is sent before stopSelf. onDestroy then cancels
                    // notification 1 again.
                    installApk();
                    stopSelf();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each start command shows a 0% notification and starts its own download thread.
        showNotification(0);
        downloadApk();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void showNotification(int progress) {

        // A new builder is made on every progress update. Max is 100, so progress is a percent.
        Notification.Builder builder = new Notification.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setProgress(100, progress, false);
        builder.setContentInfo("已下载" + progress + "%");
        builder.setContentTitle("正在下载最新版本");
        // Android 8.0+ requires a channel. Creating channel "1" again on each update only updates
        // its name, so repeated calls are allowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("1", "channel_update_apk", importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(
                    NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId("1");
            updateNotification = builder.build();
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            updateNotification = builder.build();
        } else {
            // Before API 16, getNotification is the available way to build.
            updateNotification = builder.getNotification();
        }
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notifying with the fixed id 1 replaces the previous progress notification instead of
        // adding a new one.
        mNotificationManager.notify(1, updateNotification);
    }

    private void downloadApk() {
        new downloadApkThread().start();
    }

    private void installApk() {
        // Same path the download thread wrote: the external cache dir, then "download", then
        // APP_PACKAGE.
        File apkfile = new File(mSavePath, APP_PACKAGE);
        if (!apkfile.exists()) {
            return;
        }
        // If the signing certificates differ or cannot be read, the file is deleted and nothing is
        // installed.
        if (!hasSameSignatures(apkfile)) {
            apkfile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, UpdateFilePrivider.getAuthorities(), apkfile);
            // 如果sdk版本大于7.0以上 需要加入以下代码 需要配置provider
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // A Service is not an activity, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String[] command = {"chmod", "644", contentUri.getPath()};
            ProcessBuilder builder = new ProcessBuilder(command);
        } else {
            // On older versions the file is made readable by others (644) so the installer can
            // open it by plain path.
            String[] command = {"chmod", "644", apkfile.getPath()};
            ProcessBuilder builder = new ProcessBuilder(command);
            try {
                builder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        }
        startActivity(intent);

        // Compares against the default of 1; with APP_FORCE set to 0 the app stays open behind the
        // installer.
        if (DEFAULT_APP_FORCE == APP_FORCE) {
            ((MainApplication) getApplication()).FinishAllActivity();
        }
    }

    /**
     * Returns true only when both packages report at least one signature and the two signature
     * sets are equal, ignoring order and duplicates. For example, archive {A} against self {A}
     * gives true, and archive {A, B} against self {A} gives false. Null info, empty arrays or
     * NameNotFoundException give false.
     */
    private boolean hasSameSignatures(File apkfile) {
        PackageManager pm = getPackageManager();
        // getPackageArchiveInfo returns null when the file cannot be parsed as an APK.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkfile.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo selfInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (selfInfo.signatures == null || selfInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(selfInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // mNotificationManager is set only in showNotification, so the cancel runs only if a
        // notification was ever shown.
        if (mNotificationManager != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
        }
        super.onDestroy();
    }

    /**
     * Runs the network and file work off the main thread and passes every UI update through
     * mHandler.
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // 判断SD卡是否挂载
                String storageState = Environment.getExternalStorageState();
                // When external storage is not mounted, nothing is downloaded, nothing is installed
                // and the service stops.
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    // The APK goes into an app-specific external cache folder, and the path is
                    // kept in mSavePath for installApk.
                    String storageDir = getExternalCacheDir() + "/";
                    mSavePath = storageDir + "download";

                    URL url = new URL(APP_DOWNLOAD_URL);
                    // 创建连接
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        // mkdir creates only the last folder; getExternalCacheDir has already
                        // created the cache dir itself.
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath, APP_PACKAGE);
                    // Opening the stream truncates any older file with the same name.
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {

                        // read returns up to 1024 bytes, or -1 at end of stream.
                        int numread = is.read(buf);
                        count += numread;
                        // 计算进度条位置
                        int newProgress = (int) (((float) count / length) * 100);
                        // Only a change of whole percent posts a message, so about 100 DOWNLOAD
                        // messages are queued rather than one per 1 KB chunk.
                        if (newProgress != progress) {
                            progress = newProgress;
                            // 更新进度
                            mHandler.sendEmptyMessage(DOWNLOAD);
                        }
                        // A read of zero or fewer bytes ends the loop. The finish message is
                        // queued and nothing more is written.
                        if (numread <= 0) {
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 点击取消就停止下载.
                    fos.close();
                    is.close();
                } else {
                    // Nothing is downloaded here, and onDestroy removes the 0% notification shown
                    // at start.
                    UpdateApkService.this.stopSelf();
                }

            } catch (MalformedURLException e) {
                // A malformed URL cancels the progress notification and stops the service without
                // installing.
                e.printStackTrace();
                if (mNotificationManager != null) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
                    notificationManager.cancel(1);
                }
                UpdateApkService.this.stopSelf();
            } catch (IOException e) {
                // Any connection, read or write failure has the same result: the notification is
                // cancelled, the service stops and nothing is installed.
                e.printStackTrace();
                if (mNotificationManager != null) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
                    notificationManager.cancel(1);
                }
                UpdateApkService.this.stopSelf();
            } finally {
                // Closes whatever was opened on every path, including after a mid-download
                // exception. After the normal close above, a second close does nothing.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    // Releases the HTTP connection on every exit path.
                    conn.disconnect();
                }
            }

        }
    }
}
