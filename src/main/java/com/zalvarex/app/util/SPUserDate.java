/*
 * Keeps the signed-in user in a static field and stores it as JSON under the preference key
 * "SP_USER_DATA". getUserInfo loads that JSON on first use, and isLogin just checks whether a user
 * came back. save writes the cached user back to storage and posts it to UserLiveData. clearLogin
 * erases the stored user and resets the app type, the user LiveData and two services. showOutLogin
 * shows at most one re-login dialog at a time, guarded by a static field.
 */
package com.zalvarex.app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.base.library.dialog.MyDialog;
import com.base.library.util.SPUtils;
import com.google.gson.Gson;
import com.zalvarex.app.activity.user.LoginActivity;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.livedata.UserLiveData;
import com.zalvarex.common.service.ServiceManage;

public class SPUserDate {

    /**
     * Guard for showOutLogin: while this is non-null, later calls return at once. Only that
     * dialog's button handler sets it back to null.
     */
    public static Dialog LoginExpiresDialog;
    /**
     * Cached user; null means either not yet loaded or logged out, and getUserInfo fills it from
     * storage on demand.
     */
    public static UserInfo userInfo;

    public synchronized static void setUserInfo(UserInfo userInfo) {
        SPUserDate.userInfo = userInfo;
    }

    //这里方法要加同步
    public synchronized static UserInfo getUserInfo() {
        // An empty stored string means nothing was saved, so the cache stays null and isLogin
        // reports false.
        if (userInfo == null) {
            String info = SPUtils.instance().getString("SP_USER_DATA", "");
            if (!"".equals(info)) {
                userInfo = new Gson().fromJson(info, UserInfo.class);
            }
        }
        return userInfo;
    }

    /**
     * Writes whatever getUserInfo returns, so callers set the user with setUserInfo first, as
     * LoginViewModel does. postValue lets observers update even when this runs off the main
     * thread.
     */
    public static void save() {
        Gson gson = new Gson();
        SPUtils.instance().put("SP_USER_DATA", gson.toJson(getUserInfo())).apply();
        UserLiveData.getInstance().postValue(userInfo);
    }

    public synchronized static boolean isLogin() {
        return getUserInfo() != null;
    }

    /**
     * The stored JSON and the cache are cleared before observers are notified, so anything
     * reacting to the null value already sees isLogin as false.
     */
    public synchronized static void clearLogin() {
        SPUtils.instance().remove("SP_USER_DATA").apply();
        userInfo = null;
        AppTypeLiveData.getInstance().loginOut();
        UserLiveData.getInstance().postValue(null);

        ServiceManage.getInstance().getSTService().clearDefaultCard();
        ServiceManage.getInstance().getAdvService().clearLogin();
    }

    public static void showOutLogin(final Context context) {
        if (LoginExpiresDialog != null) return;

        MyDialog.Builder builder = new MyDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否重新登录?");
        builder.setNegativeButton("重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the login screen, wipes the session, then clears the guard so a later
                // expiry can show the dialog again.
                login(context);
                clearLogin();
                dialog.cancel();
                LoginExpiresDialog = null;
            }
        });

        LoginExpiresDialog = builder.create();
        LoginExpiresDialog.show();
    }

    public static void login(Context context) {
        if (context != null)
            context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Returns true when no user was signed in and the login screen was started, and false when the
     * caller can go on.
     */
    public static boolean showLoginDialog(final Context context) {
        if (!isLogin()) {
            login(context);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a preference store keyed by the signed-in user's id, or null when logged out.
     */
    public static SPUtils getUserSPUtils() {
        if (isLogin()) {
            UserInfo info = getUserInfo();
            return SPUtils.instance(info.id);
        } else {
            return null;
        }
    }
}
