// Stand-in for the JPush SDK (outside push service, not served): init registers the device with a stable random
// registration id kept in SharedPreferences (announced once to JPushMessageReceiver.onRegister); stopPush/resumePush
// switch delivery to JPushMessageReceiver. No push server: push() is the push service's side, reached by the app's
// backend (stand-in), which delivers a notification to the device registered under an id.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import cn.jiguang.api.utils.JCollectionAuth;

public class JPushInterface {
    /** The device (the app) that init registered. */
    static volatile Context device;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (!JCollectionAuth.isAuth(context)) return;
        device = context.getApplicationContext();
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("registrationId", null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registrationId", id).apply();
            context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                    .setPackage(context.getPackageName()).putExtra("registrationId", id));
        }
    }

    /** @return the id given by init, or "" before the device is registered */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    /**
     * The push service: a notification to the device registered under this id arrives there (broadcast
     * NOTIFICATION_RECEIVED to the app's JPushMessageReceiver, on the main thread); false when no device has the id.
     */
    public static boolean push(String registrationId, String title, String content) {
        Context app = device;
        if (app == null || registrationId == null || !registrationId.equals(getRegistrationID(app))) return false;
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .putExtra("title", title).putExtra("content", content);
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(intent));
        return true;
    }
}
