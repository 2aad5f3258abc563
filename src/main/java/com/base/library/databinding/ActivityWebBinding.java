/*
 * Abstract binding type for the web activity layout, with the three views set as final fields by
 * the generated subclass. Every inflate and bind factory ends in ViewDataBinding with
 * R.layout.activity_web. The overloads without a component use DataBindingUtil's default
 * component, and the deprecated overloads take it explicitly.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.R;
import com.base.library.widget.ScrollWebView;

/**
 * Binding for R.layout.activity_web. flLayout is the root and holds the ScrollWebView and its
 * progress bar.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flLayout;

    @NonNull
    public final ProgressBar webPb;

    @NonNull
    public final ScrollWebView wvWeb;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flLayout, ProgressBar webPb, ScrollWebView wvWeb) {
        // The int gives the parent the number of observable local fields, which the subclass
        // passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flLayout = flLayout;
        this.webPb = webPb;
        this.wvWeb = wvWeb;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters and the view stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the view comes back detached and without parent layout
        // parameters, for a caller that attaches it later.
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        // Use this on a view already inflated from activity_web; it returns the binding for that
        // view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
    }
}
