package com.base.library.util;

import android.os.Handler;
import android.os.Looper;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;

/**
 * Switches a LoadService's page on the main thread after a delay, so callers on any thread can
 * use it.
 */
public class LoadSirUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postCallbackDelayed(LoadService loadService, Class<? extends Callback> callback, long delay) {
        postCallbackDelayed(loadService, callback, delay, null);
    }

    /**
     * The transport, if any, fills in the callback's view before it is shown.
     */
    public static void postCallbackDelayed(LoadService loadService, Class<? extends Callback> callback, long delay, Transport transport) {
        handler.postDelayed(() -> {
            if (transport != null) {
                loadService.setCallBack(callback, transport);
            }
            loadService.showCallback(callback);
        }, delay);
    }

    public static void postSuccessDelayed(LoadService loadService, long delay) {
        handler.postDelayed(loadService::showSuccess, delay);
    }
}
