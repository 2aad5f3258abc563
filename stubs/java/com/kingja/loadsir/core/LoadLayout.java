// Stand-in for LoadSir (not served): the frame that replaces a registered target and shows either the target
// (SuccessCallback) or one state page at a time.
package com.kingja.loadsir.core;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Callback current;
    private Class<? extends Callback> currentClass = SuccessCallback.class;

    LoadLayout(View content, Callback.OnReloadListener onReloadListener) {
        super(content.getContext());
        this.content = content;
        this.onReloadListener = onReloadListener;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    Class<? extends Callback> getCurrentCallback() {
        return currentClass;
    }

    View pageView(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) throw new IllegalArgumentException("No LoadSir callback registered: " + type.getName());
        return callback.getRootView(this, onReloadListener);
    }

    void showCallback(Class<? extends Callback> type) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> showCallback(type));
            return;
        }
        if (current != null) {
            removeView(pageView(current.getClass()));
            current.onDetach();
            current = null;
        }
        currentClass = type;
        if (type == SuccessCallback.class) {
            content.setVisibility(VISIBLE);
            return;
        }
        View page = pageView(type);
        current = callbacks.get(type);
        content.setVisibility(GONE);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current.onAttach(getContext(), page);
    }
}
