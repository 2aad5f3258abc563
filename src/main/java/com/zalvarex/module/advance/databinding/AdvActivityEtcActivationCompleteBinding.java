/*
 * Holds typed references to the eleven views of the adv_activity_etc_activation_complete layout
 * and offers the ways to obtain them. Every inflate and bind overload ends in ViewDataBinding with
 * that layout's ID, and the overloads that take no component use DataBindingUtil's default. The
 * class declares no bindable variables, so callers fill the views themselves through these public
 * fields.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

/**
 * Abstract: a concrete subclass maps the views and supplies them through the protected
 * constructor.
 */
public abstract class AdvActivityEtcActivationCompleteBinding extends ViewDataBinding {
    @NonNull
    public final Button btnActivation;
    @NonNull
    public final Button btnCustomerService;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final ImageView ivWarranty;
    @NonNull
    public final LinearLayout llBottomBtn;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvCardNo;
    @NonNull
    public final TextView tvCustomerService;
    @NonNull
    public final TextView tvLicensePlate;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvWarningTips;
    /**
     * _localFieldCount is passed through to the base class unchanged; the parameter order is the
     * order in which a subclass must pass the views.
     */
    protected AdvActivityEtcActivationCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnActivation
            , Button btnCustomerService
            , ImageView ivStatus
            , ImageView ivWarranty
            , LinearLayout llBottomBtn
            , ScrollView scrollView
            , TextView tvCardNo
            , TextView tvCustomerService
            , TextView tvLicensePlate
            , TextView tvStatus
            , TextView tvWarningTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivation = btnActivation;
        this.btnCustomerService = btnCustomerService;
        this.ivStatus = ivStatus;
        this.ivWarranty = ivWarranty;
        this.llBottomBtn = llBottomBtn;
        this.scrollView = scrollView;
        this.tvCardNo = tvCardNo;
        this.tvCustomerService = tvCustomerService;
        this.tvLicensePlate = tvLicensePlate;
        this.tvStatus = tvStatus;
        this.tvWarningTips = tvWarningTips;
    }
    @NonNull
    public static AdvActivityEtcActivationCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvActivityEtcActivationCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies layout params, and the inflated view is added to
        // root only when attachToRoot is true.
        return ViewDataBinding.<AdvActivityEtcActivationCompleteBinding>inflateInternal(inflater, R.layout.adv_activity_etc_activation_complete, root, attachToRoot, component);
    }
    @NonNull
    public static AdvActivityEtcActivationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the returned root view is not attached and gets no layout params
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvActivityEtcActivationCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdvActivityEtcActivationCompleteBinding>inflateInternal(inflater, R.layout.adv_activity_etc_activation_complete, null, false, component);
    }
    public static AdvActivityEtcActivationCompleteBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvActivityEtcActivationCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; the result is cast to this binding type.
        return (AdvActivityEtcActivationCompleteBinding)bind(component, view, R.layout.adv_activity_etc_activation_complete);
    }
}
