package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

/**
 * Exposes only the cbColor checkbox. The layout declares no bindable variable, so there is no item
 * setter.
 */
public abstract class AdvItemLicensePlateColorBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbColor;

    protected AdvItemLicensePlateColorBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbColor = cbColor;
    }

    @NonNull
    public static AdvItemLicensePlateColorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that don't use data binding.
     */
    @NonNull
    @Deprecated
    public static AdvItemLicensePlateColorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AdvItemLicensePlateColorBinding>inflateInternal(inflater, R.layout.adv_item_license_plate_color, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdvItemLicensePlateColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that don't use data binding.
     */
    @NonNull
    @Deprecated
    public static AdvItemLicensePlateColorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        // The view is inflated with no parent and is not attached. Layout params from a parent do
        // not apply to the root.
        return ViewDataBinding.<AdvItemLicensePlateColorBinding>inflateInternal(inflater, R.layout.adv_item_license_plate_color, null, false, bindingComponent);
    }

    public static AdvItemLicensePlateColorBinding bind(@NonNull View view) {
        // The view must be the root inflated from adv_item_license_plate_color.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that don't use data binding.
     */
    @Deprecated
    public static AdvItemLicensePlateColorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the view matching adv_item_license_plate_color.
        return (AdvItemLicensePlateColorBinding) bind(bindingComponent, view, R.layout.adv_item_license_plate_color);
    }
}
