// Stand-in for the JPush/JiGuang SDK (outside push service, not served): the user's consent switch; JPushInterface.init
// registers only while it is on.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        prefs(context).edit().putBoolean("auth", auth).apply();
    }

    public static boolean isAuth(Context context) {
        return prefs(context).getBoolean("auth", false);
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
    }
}
