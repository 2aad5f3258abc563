// Stand-in for the JPush SDK (outside push service, not served): init registers the device with a stable random
// registration id kept in SharedPreferences (announced once to JPushMessageReceiver.onRegister); stopPush/resumePush
// switch delivery to JPushMessageReceiver. No push server.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jiguang.api.utils.JCollectionAuth;

public class JPushInterface {
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (!JCollectionAuth.isAuth(context)) return;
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
}
