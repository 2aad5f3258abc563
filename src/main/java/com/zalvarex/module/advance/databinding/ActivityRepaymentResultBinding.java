/*
 * Holds typed references to the four views of the activity_repayment_result layout. The class is
 * abstract and its constructor protected, so instances come only from the static factories. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id. Each bind overload
 * wraps a view that was inflated earlier. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRepaymentResultBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBack;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvStatus;

    /**
     * Views arrive in alphabetical order of field name, and _localFieldCount goes unchanged to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected ActivityRepaymentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnBack, ImageView ivStatus, TextView tvMessage, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.ivStatus = ivStatus;
        this.tvMessage = tvMessage;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ActivityRepaymentResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRepaymentResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root. When it is false, root
        // only supplies layout params. In both cases the binding, not root, is returned.
        return ViewDataBinding.<ActivityRepaymentResultBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.activity_repayment_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRepaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRepaymentResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the root view gets no parent layout params and stays
        // detached until the caller adds it, for example through
        // setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityRepaymentResultBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.activity_repayment_result, null, false, component);
    }

    public static ActivityRepaymentResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRepaymentResultBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view must be the root of an activity_repayment_result inflation, since the layout id
        // decides which binding class the cast receives.
        return (ActivityRepaymentResultBinding)bind(component, view, com.zalvarex.module.advance.R.layout.activity_repayment_result);
    }
}
