package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for adv_activity_select_wx_sing_status. Fields are final and assigned once, in the
 * constructor.
 */
public abstract class AdvActivitySelectWxSingStatusBinding extends ViewDataBinding {

    /**
     * The parameter order must match the casts in the subclass constructor; the subclass passes 0
     * for _localFieldCount.
     */
    protected AdvActivitySelectWxSingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,  android.widget.Button btnActivatioHelp,  android.widget.Button btnActivationSelf,  android.widget.Button btnBind
        ,  android.widget.Button btnOK,  android.widget.Button btnSkipBind,  android.widget.ImageView ivImage
        ,  android.widget.ImageView ivWarranty,  android.widget.LinearLayout llBtn,  android.widget.TextView tvLicensePlate
        ,  android.widget.TextView tvMessage,  android.widget.TextView tvMessageTitle,  android.widget.TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivatioHelp = btnActivatioHelp;
        this.btnActivationSelf = btnActivationSelf;
        this.btnBind = btnBind;
        this.btnOK = btnOK;
        this.btnSkipBind = btnSkipBind;
        this.ivImage = ivImage;
        this.ivWarranty = ivWarranty;
        this.llBtn = llBtn;
        this.tvLicensePlate = tvLicensePlate;
        this.tvMessage = tvMessage;
        this.tvMessageTitle = tvMessageTitle;
        this.tvStatus = tvStatus;
    }
    public final android.widget.Button btnActivatioHelp;
    public final android.widget.Button btnActivationSelf;
    public final android.widget.Button btnBind;
    public final android.widget.Button btnOK;
    public final android.widget.Button btnSkipBind;
    public final android.widget.ImageView ivImage;
    public final android.widget.ImageView ivWarranty;
    public final android.widget.LinearLayout llBtn;
    public final android.widget.TextView tvLicensePlate;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvMessageTitle;
    public final android.widget.TextView tvStatus;
    /**
     * Inflates the layout and binds all of the views with IDs.
     * @param inflater The LayoutInflater used to inflate the view hierarchy.
     * @param root The parent of the inflated view hierarchy.
     * @param attachToRoot True if the inflated view hierarchy should be attached to {@code root}.
     * @return The binding of the inflated view hierarchy.
     */
    @NonNull
    public static AdvActivitySelectWxSingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Uses the default binding component.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout and binds all of the views with IDs.
     * @param inflater The LayoutInflater used to inflate the view hierarchy.
     * @param root The parent of the inflated view hierarchy.
     * @param attachToRoot True if the inflated view hierarchy should be attached to {@code root}.
     * @param component The binding component to use for this binding.
     * @return The binding of the inflated view hierarchy.
     */
    @Deprecated
    @NonNull
    public static AdvActivitySelectWxSingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // Inflates this layout and creates its binding in one step.
            return ViewDataBinding.<AdvActivitySelectWxSingStatusBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_select_wx_sing_status, root, attachToRoot, component);
    }
    /**
     * Inflates the layout without a parent and binds all of the views with IDs.
     * @param inflater The LayoutInflater used to inflate the view hierarchy.
     * @return The binding of the inflated view hierarchy.
     */
    @NonNull
    public static AdvActivitySelectWxSingStatusBinding inflate(@NonNull LayoutInflater inflater) {
            // Uses the default binding component.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a parent and binds all of the views with IDs.
     * @param inflater The LayoutInflater used to inflate the view hierarchy.
     * @param component The binding component to use for this binding.
     * @return The binding of the inflated view hierarchy.
     */
    @Deprecated
    @NonNull
    public static AdvActivitySelectWxSingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // With no parent, the returned root view must be attached by the caller.
            return ViewDataBinding.<AdvActivitySelectWxSingStatusBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_select_wx_sing_status, null, false, component);
    }
    /**
     * Binds an already inflated view hierarchy.
     * @param view The root view of the hierarchy being bound.
     * @return A binding instance.
     */
    public static AdvActivitySelectWxSingStatusBinding bind(@NonNull View view) {
            // Uses the default binding component.
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view hierarchy.
     * @param view The root view of the hierarchy being bound.
     * @param component The binding component to use for this binding.
     * @return A binding instance.
     */
    @Deprecated
    public static AdvActivitySelectWxSingStatusBinding bind(@NonNull View view, @Nullable Object component) {
            // The view must be the root of this layout; the result is cast to this type.
            return (AdvActivitySelectWxSingStatusBinding)bind(component, view, com.zalvarex.module.advance.R.layout.adv_activity_select_wx_sing_status);
    }
}
