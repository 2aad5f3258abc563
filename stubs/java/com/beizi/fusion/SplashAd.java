// Stand-in for the BeiZi ad SDK (outside ad network, not served): a splash ad. No ad network exists here, so loadAd
// reports onAdFailedToLoad(NO_FILL) on the main thread and nothing is ever shown.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    public static final int NO_FILL = 3;

    public interface SplashClickEyeListener {
        void onSplashClickEyeAnimationFinish();

        void isSupportSplashClickEye(boolean support);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdListener listener;
    private boolean cancelled;

    public SplashAd(Context context, View skipView, String spaceId, AdListener listener, long totalTime) {
        this.listener = listener;
    }

    public void loadAd(float width, float height) {
        handler.post(() -> {
            if (!cancelled && listener != null) listener.onAdFailedToLoad(NO_FILL);
        });
    }

    /** Nothing was loaded, so there is nothing to add to the container. */
    public void show(ViewGroup container) {
    }

    public void reportNotShow() {
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        listener.isSupportSplashClickEye(false);
    }

    public void cancel(Context context) {
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
    }
}
