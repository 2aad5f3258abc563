/*
 * Sets up process-wide state when the app starts and keeps a list of open activities for other
 * code to query and close. onCreate publishes itself and the application context through static
 * fields, reads the package version, then configures LoadSir status pages, ARouter and a global
 * RxJava error handler. The activity methods all work on the activities list, which grows only
 * through addActivity, so an activity must register itself to be found or finished here.
 */
package com.base.library.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.library.callback.CustomCallback;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.ErrorCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NoNetWorkCallBack;
import com.base.library.callback.TimeoutCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application {
    /**
     * Static so code without a Context can reach it; it stays null until onCreate runs.
     */
    public static Context appContext;
    private static String ExternalCacheDir;
    public static String versionName;
    public static int version;
    public static MainApplication mainApplication;

    public static String getDefaultExternalCacheDir() {
        // Built once and then reused; while appContext is still null the method returns null.
        if (ExternalCacheDir == null && appContext != null)
            ExternalCacheDir = appContext.getExternalCacheDir().getPath() + "/YiXingETC";
        return ExternalCacheDir;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // getApplicationId and getDefaultExternalCacheDir read these statics, so they are set
        // before anything else in startup.
        mainApplication = this;
        appContext = getApplicationContext();
        version = getVersionCode();
        versionName = getVersionName();
        initLoadSir();
        initARouter();
        initRxJava();
    }

    public void initRxJava() {
        // Replaces RxJava's default handling of undeliverable errors, which rethrows them, with
        // logging; the log text falls back to toString when getMessage is null.
        RxJavaPlugins.setErrorHandler(e -> {
            e.printStackTrace();
            Log.e("RxJava", e.getMessage() != null ? e.getMessage() : e.toString());
        });
    }

    protected void initARouter() {
        ARouter.openLog();//打印日志
        ARouter.openDebug();//开启调试模式
        ARouter.init(this);
    }

    protected void initLoadSir() {
        // Registers each status page once for the whole app; SuccessCallback is the default, so a
        // wrapped view shows its content until another state is posted.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())//添加各种状态页
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new CustomCallback())
                .addCallback(new NoNetWorkCallBack())
                .setDefaultCallback(SuccessCallback.class)//设置默认状态页
                .commit();
    }

    protected void destroyARouter() {
        ARouter.getInstance().destroy();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        destroyARouter();
    }

    public static String getApplicationId() {
        return mainApplication.getPackageName();
    }

    public Activity getTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asks the system for the single foreground task, then looks its top activity up by class
        // name in the tracked list, so an activity never added through addActivity yields null.
        ComponentName runningActivity = manager.getRunningTasks(1).get(0).topActivity;
        return getActivity(runningActivity.getClassName());
    }

    /**
     * Kept in order of registration: index 0 is the oldest entry and the last index the newest.
     */
    public List<Activity> activities;//Activity组

    /**
     * 添加需要管理的页面
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        if (null == activities) activities = new ArrayList<>();
        activities.add(activity);
    }

    /**
     * 移除某个Activity
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        if (activities == null) return;
        activities.remove(activity);
    }

    /**
     * 关闭指定类名的Activity
     *
     * @param className activity全包名
     */
    public void FinishActivity(String className) {
        // Finishes every tracked activity of that class, not only the first one.
        for (Activity activity : activities
        ) {
            if (activity != null
                    && activity.getClass().getName().equals(className)
            ) {
                activity.finish();
            }
        }
    }

    /**
     * 遍历所有Activity并finish
     */
    public void FinishAllActivity() {
        if (activities == null) return;
        for (Activity activity : activities
        ) {
            if (activity != null) activity.finish();
        }
        activities.remove(activities);
    }

    /**
     * 保留指定类名的Activity，关闭其余Activity
     */
    public void FinishAllActivity_Other(String className) {
        if (activities == null) return;
        for (Activity activity : activities
        ) {
            if (activity != null && !activity.getClass().getName().equals(className)) activity.finish();
        }
        activities.remove(activities);
    }

    /**
     * Compares by reference, so only this exact instance survives even when other instances share
     * its class.
     */
    public void FinishAllActivity_Other(Activity fActivity) {
        if (activities == null) return;
        for (Activity activity : activities
        ) {
            if (activity != null && activity != fActivity) activity.finish();
        }
        activities.remove(activities);
    }

    public boolean isExistActivity(String className) {
        for (Activity activity : activities) {
            if (activity != null && activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public Activity getActivity(int index) {
        // A missing list or a negative or out-of-range index returns null instead of throwing.
        if (null != activities && index >= 0 && activities.size() > index) {
            return activities.get(index);
        }
        return null;
    }

    /**
     * 获取Activity列表中最后一个（也是最新的Activity）
     *
     * @return Activity
     */
    public Activity getLastActivity() {
        if (null != activities && activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    /**
     * 获取Activity列表中第一个（也是最原始的Activity）
     *
     * @return Activity
     */
    public Activity getFastActivity() {
        if (null != activities && activities.size() > 0) {
            return activities.get(0);
        }
        return null;
    }


    public Activity getActivity(String className) {
        // Returns the first match in registration order, so with two instances of one class the
        // older one is returned.
        for (Activity activity : activities) {
            if (activity != null && activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }

    public int getVersionCode() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to 1 when the package cannot be found, as getVersionName falls back to
            // "V1.0".
            return 1;
        }
    }

    public String getVersionName() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "V1.0";
        }
    }
}
