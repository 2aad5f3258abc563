// Stand-in for LoadSir (not served): one state page (loading, empty, error...) that a LoadService can show in place of
// its content. Subclasses give a layout id in onCreateView() (or a view in onBuildView); each registered page gets its
// own instance, made through the subclass's no-argument constructor. A click on the page reloads unless
// onReloadEvent handles it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    /** @return the layout of this state page */
    protected abstract int onCreateView();

    /** A page may build its view in code instead; null means inflate onCreateView(). */
    protected View onBuildView(Context context) {
        return null;
    }

    /** Called once, after the page view is made. */
    protected void onViewCreate(Context context, View view) {
    }

    /** @return true if the click was handled here and no reload should follow */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called each time the page is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Called each time the page is replaced by another. */
    public void onDetach() {
    }

    /** Makes (once) and returns this page's view inside {@code parent}. */
    public View getRootView(ViewGroup parent, OnReloadListener listener) {
        if (rootView == null) {
            Context context = parent.getContext();
            View view = onBuildView(context);
            if (view == null) view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView = view;
            view.setOnClickListener(v -> {
                if (!onReloadEvent(context, v) && listener != null) listener.onReload(v);
            });
            onViewCreate(context, view);
        }
        return rootView;
    }

    /** A fresh page of the same kind, for another registered target. */
    public Callback copy() {
        try {
            java.lang.reflect.Constructor<? extends Callback> c = getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a no-argument constructor", e);
        }
    }
}
