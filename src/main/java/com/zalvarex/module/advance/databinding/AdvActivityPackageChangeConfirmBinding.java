/*
 * Holds typed references to the views of the adv_activity_package_change_confirm layout, including
 * a ScrollWebView with its ProgressBar, an agreement CheckBox, a change button, and a nested
 * binding for an included step layout. The inflate and bind overloads resolve that layout through
 * ViewDataBinding, with DataBindingUtil's default component when none is given. No variables are
 * declared, so callers drive the views through these fields.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.ScrollWebView;
import com.zalvarex.module.advance.R;

/**
 * Abstract; the concrete subclass supplies the views and the nested step binding.
 */
public abstract class AdvActivityPackageChangeConfirmBinding extends ViewDataBinding {
    @NonNull
    public final Button btnChange;
    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    public final FrameLayout flLayout;
    @NonNull
    public final FrameLayout flStep;
    /**
     * Binding of the included step layout; its own fields reach the views inside it.
     */
    @NonNull
    public final AdvItemChangeGuidanceStepBinding layoutStep;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final ProgressBar webPb;
    /**
     * A WebView subclass from the shared base library, paired with webPb.
     */
    @NonNull
    public final ScrollWebView wvWeb;
    /**
     * layoutStep is passed as a ready binding, unlike the other arguments, which are plain views;
     * all eight are stored unchanged.
     */
    protected AdvActivityPackageChangeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnChange
            , CheckBox cbAgreement
            , FrameLayout flLayout
            , FrameLayout flStep
            , AdvItemChangeGuidanceStepBinding layoutStep
            , LinearLayout llBtn
            , ProgressBar webPb
            , ScrollWebView wvWeb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChange = btnChange;
        this.cbAgreement = cbAgreement;
        this.flLayout = flLayout;
        this.flStep = flStep;
        this.layoutStep = layoutStep;
        this.llBtn = llBtn;
        this.webPb = webPb;
        this.wvWeb = wvWeb;
    }
    @NonNull
    public static AdvActivityPackageChangeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvActivityPackageChangeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; otherwise root only supplies layout
        // params.
        return ViewDataBinding.<AdvActivityPackageChangeConfirmBinding>inflateInternal(inflater, R.layout.adv_activity_package_change_confirm, root, attachToRoot, component);
    }
    @NonNull
    public static AdvActivityPackageChangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvActivityPackageChangeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment; the caller places the returned root view.
        return ViewDataBinding.<AdvActivityPackageChangeConfirmBinding>inflateInternal(inflater, R.layout.adv_activity_package_change_confirm, null, false, component);
    }
    public static AdvActivityPackageChangeConfirmBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvActivityPackageChangeConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root; the result is cast to this binding type.
        return (AdvActivityPackageChangeConfirmBinding)bind(component, view, R.layout.adv_activity_package_change_confirm);
    }
}
