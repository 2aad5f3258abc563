/*
 * Binding type for the activity_base_list layout, exposing its RecyclerView and SmartRefreshLayout
 * as non-null fields. Every static factory resolves to either inflateInternal with that layout id
 * or bind on an existing view. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBaseListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final SmartRefreshLayout viewRefreshLayout;

    /**
     * Takes the two views already found in the inflated tree and stores them for direct access.
     */
    protected ActivityBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvData, SmartRefreshLayout viewRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvData = rvData;
        this.viewRefreshLayout = viewRefreshLayout;
    }

    @NonNull
    public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates activity_base_list under the given parent, attaching it only when attachToRoot
        // is true.
        return ViewDataBinding.<ActivityBaseListBinding>inflateInternal(inflater, R.layout.activity_base_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a view hierarchy itself.
        return ViewDataBinding.<ActivityBaseListBinding>inflateInternal(inflater, R.layout.activity_base_list, null, false, component);
    }

    @NonNull
    public static ActivityBaseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from activity_base_list; the cast relies on the
        // view coming from that layout.
        return (ActivityBaseListBinding)bind(component, view, R.layout.activity_base_list);
    }
}
