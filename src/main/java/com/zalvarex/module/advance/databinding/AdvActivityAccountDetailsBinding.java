/*
 * Wraps the adv_activity_account_details layout and exposes a RecyclerView and two text views as
 * final fields set once by the protected constructor. Callers get an instance through the inflate
 * or bind factories. Each shorter overload forwards to a fuller one and fills in
 * DataBindingUtil.getDefaultComponent(). The fullest forms pass this layout's id to
 * ViewDataBinding.inflateInternal or bind.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AdvActivityAccountDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvName;

    /**
     * _localFieldCount is handed unchanged to ViewDataBinding, which sizes its observed-field
     * table from it. The views come in alphabetical order of field name.
     */
    protected AdvActivityAccountDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rvData, TextView tvAmount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvData = rvData;
        this.tvAmount = tvAmount;
        this.tvName = tvName;
    }

    @NonNull
    public static AdvActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdvActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding. With attachToRoot true the layout is also added to root; with
        // false, root only lends layout params.
        return ViewDataBinding.<AdvActivityAccountDetailsBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_account_details, root, attachToRoot, component);
    }

    @NonNull
    public static AdvActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdvActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Parentless inflation: the root view is returned detached, for the caller to attach or
        // pass to setContentView.
        return ViewDataBinding.<AdvActivityAccountDetailsBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_account_details, null, false, component);
    }

    public static AdvActivityAccountDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdvActivityAccountDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Resolves through the layout id, so view must be the root of an
        // adv_activity_account_details inflation.
        return (AdvActivityAccountDetailsBinding)bind(component, view, com.zalvarex.module.advance.R.layout.adv_activity_account_details);
    }
}
