/*
 * Holds typed references to the four views of the adv_activity_obu_activation_process layout: an
 * activation button, a RecyclerView, a TabLayout and a SmartRefreshLayout. Each inflate overload
 * inflates that layout through ViewDataBinding, and each bind overload binds an existing root
 * view. The class declares no bindable variables, so list data, tabs and refresh handling are
 * wired by the caller through these fields.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.advance.R;

/**
 * Abstract; a subclass maps the views and passes them to the constructor.
 */
public abstract class AdvActivityObuActivationProcessBinding extends ViewDataBinding {
    @NonNull
    public final Button btnActivation;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * The refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final SmartRefreshLayout viewRefreshLayout;
    /**
     * Parameters arrive in the order the subclass lists them, and each is stored in the final
     * field of the same name.
     */
    protected AdvActivityObuActivationProcessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnActivation
            , RecyclerView rvData
            , TabLayout tabLayout
            , SmartRefreshLayout viewRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivation = btnActivation;
        this.rvData = rvData;
        this.tabLayout = tabLayout;
        this.viewRefreshLayout = viewRefreshLayout;
    }
    @NonNull
    public static AdvActivityObuActivationProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvActivityObuActivationProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout params, and the inflated view is added to root only when attachToRoot
        // is true.
        return ViewDataBinding.<AdvActivityObuActivationProcessBinding>inflateInternal(inflater, R.layout.adv_activity_obu_activation_process, root, attachToRoot, component);
    }
    @NonNull
    public static AdvActivityObuActivationProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the result is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvActivityObuActivationProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller adds the root view wherever it is needed.
        return ViewDataBinding.<AdvActivityObuActivationProcessBinding>inflateInternal(inflater, R.layout.adv_activity_obu_activation_process, null, false, component);
    }
    public static AdvActivityObuActivationProcessBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvActivityObuActivationProcessBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root; the result is cast to this binding type.
        return (AdvActivityObuActivationProcessBinding)bind(component, view, R.layout.adv_activity_obu_activation_process);
    }
}
