/*
 * Declares the binding for one name and value row of a work order. It holds the tvName and tvValue
 * views and a KeyValueBean item. The overloads without a component pass DataBindingUtil's default
 * component, and the others inflate service_item_key_value through inflateInternal. bind wraps a
 * view already inflated from that layout. setItem is abstract, so the way the bean's values reach
 * the two views belongs to a subclass.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.module.service.R;

/**
 * One name/value row of a work order.
 */
public abstract class ServiceItemKeyValueBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * The observable item, read through getItem and null until set.
   */
  @Bindable
  protected KeyValueBean mItem;

  protected ServiceItemKeyValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvValue) {
    // super runs first, so both views are stored only after the base binding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  /**
   * Abstract; the annotation allows null.
   */
  public abstract void setItem(@Nullable KeyValueBean item);

  @Nullable
  public KeyValueBean getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceItemKeyValueBinding>inflateInternal(inflater, R.layout.service_item_key_value, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached.
    return ViewDataBinding.<ServiceItemKeyValueBinding>inflateInternal(inflater, R.layout.service_item_key_value, null, false, component);
  }

  public static ServiceItemKeyValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemKeyValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a service_item_key_value layout.
    return (ServiceItemKeyValueBinding)bind(component, view, R.layout.service_item_key_value);
  }
}
