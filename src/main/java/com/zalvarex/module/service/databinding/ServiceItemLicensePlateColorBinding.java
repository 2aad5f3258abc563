/*
 * Declares the abstract binding for the license plate color item layout, which exposes its single
 * CheckBox and declares no data variables. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.service_item_license_plate_color. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceItemLicensePlateColorBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CheckBox cbColor;

  protected ServiceItemLicensePlateColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbColor) {
    // The base class receives the root view and the count of observable local fields. The concrete
    // subclass supplies that count.
    super(_bindingComponent, _root, _localFieldCount);

    this.cbColor = cbColor;
  }

  @NonNull
  public static ServiceItemLicensePlateColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This routes to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ServiceItemLicensePlateColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class that is generated for that
    // layout id. attachToRoot has the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ServiceItemLicensePlateColorBinding>inflateInternal(inflater, R.layout.service_item_license_plate_color, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemLicensePlateColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ServiceItemLicensePlateColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is passed, the root view is inflated unattached. Layout params that depend
    // on a parent are not generated until the caller adds the view somewhere.
    return ViewDataBinding.<ServiceItemLicensePlateColorBinding>inflateInternal(inflater, R.layout.service_item_license_plate_color, null, false, component);
  }

  public static ServiceItemLicensePlateColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ServiceItemLicensePlateColorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This binds a view that was already inflated. The cast assumes the view was built from this
    // exact layout.
    return (ServiceItemLicensePlateColorBinding)bind(component, view, R.layout.service_item_license_plate_color);
  }
}
