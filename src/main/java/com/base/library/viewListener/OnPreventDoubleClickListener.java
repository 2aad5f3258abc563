package com.base.library.viewListener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops clicks coming within 1 s of the last one it passed on.
 */
public abstract class OnPreventDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onPreventDoubleClick(v);
        }
    }

    public abstract void onPreventDoubleClick(View v);
}
