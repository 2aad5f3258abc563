/*
 * Both checks read the active network from the system ConnectivityManager and treat a missing
 * service or no active network as false; isConnected needs a usable link, while isEnable needs
 * only that the network is available.
 */
package com.base.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state from ConnectivityManager.
 */
public class NetworkUtils {

    /**
     * A network is connected.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * A network is available, connected or connecting.
     */
    public static boolean isEnable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null here makes both public checks return false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
