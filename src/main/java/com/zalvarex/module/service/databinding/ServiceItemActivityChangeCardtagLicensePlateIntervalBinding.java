/*
 * Declares the binding for the license-plate interval item layout, which holds a single bindable
 * String item and exposes no view fields. The subclass implements setItem. The inflate and bind
 * factories all reach ViewDataBinding with this layout's resource id. The component-free overloads
 * substitute DataBindingUtil's default component.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceItemActivityChangeCardtagLicensePlateIntervalBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read back by getItem; null is allowed and leaves the text
   * empty after binding.
   */
  @Bindable
  protected String mItem;

  protected ServiceItemActivityChangeCardtagLicensePlateIntervalBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must mark the value dirty and request a rebind; otherwise the displayed text
   * keeps its old value.
   */
  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemActivityChangeCardtagLicensePlateIntervalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload taking a component, so both inflate-with-parent paths produce the
    // same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityChangeCardtagLicensePlateIntervalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // The generic inflateInternal result is cast to this type; the parent and attach flag are
    // passed through to the inflater.
    return (ServiceItemActivityChangeCardtagLicensePlateIntervalBinding)ViewDataBinding.<ServiceItemActivityChangeCardtagLicensePlateIntervalBinding>inflateInternal(inflater, R.layout.service_item_activity_change_cardtag_license_plate_interval, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ServiceItemActivityChangeCardtagLicensePlateIntervalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityChangeCardtagLicensePlateIntervalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent with attach set to false yields a detached view that the caller has to place
    // in a container.
    return (ServiceItemActivityChangeCardtagLicensePlateIntervalBinding)ViewDataBinding.<ServiceItemActivityChangeCardtagLicensePlateIntervalBinding>inflateInternal(inflater, R.layout.service_item_activity_change_cardtag_license_plate_interval, null, false, _bindingComponent);
  }

  public static ServiceItemActivityChangeCardtagLicensePlateIntervalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityChangeCardtagLicensePlateIntervalBinding bind(
      @NonNull View view, @Nullable Object _bindingComponent) {
    // Binds an existing view from this layout rather than inflating, resolving the binding through
    // the layout id.
    return (ServiceItemActivityChangeCardtagLicensePlateIntervalBinding)bind(_bindingComponent, view, R.layout.service_item_activity_change_cardtag_license_plate_interval);
  }
}
