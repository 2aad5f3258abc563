/*
 * Declares the binding for one configured service entry in the home screen. It keeps the
 * ServiceConfigBean item but exposes no view fields, since the layout gives none an id. The
 * inflate overloads without a component fill in DataBindingUtil's default component and then
 * inflate service_item_fragment_home_service_config through inflateInternal. bind wraps an
 * existing view of that layout. A subclass implements setItem to pass a new bean to the views.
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
import com.zalvarex.module.service.bean.ServiceConfigBean;

/**
 * One configured service entry: its picture and name.
 */
public abstract class ServiceItemFragmentHomeServiceConfigBinding extends ViewDataBinding {
  /**
   * The observable item property. It is null until setItem is called and is read back through
   * getItem.
   */
  @Bindable
  protected ServiceConfigBean mItem;

  protected ServiceItemFragmentHomeServiceConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; the annotation permits null.
   */
  public abstract void setItem(@Nullable ServiceConfigBean item);

  @Nullable
  public ServiceConfigBean getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemFragmentHomeServiceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFragmentHomeServiceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root at
    // once.
    return ViewDataBinding.<ServiceItemFragmentHomeServiceConfigBinding>inflateInternal(inflater, R.layout.service_item_fragment_home_service_config, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemFragmentHomeServiceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFragmentHomeServiceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is not attached, which suits adapters that attach item views
    // themselves.
    return ViewDataBinding.<ServiceItemFragmentHomeServiceConfigBinding>inflateInternal(inflater, R.layout.service_item_fragment_home_service_config, null, false, component);
  }

  public static ServiceItemFragmentHomeServiceConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemFragmentHomeServiceConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a service_item_fragment_home_service_config layout, or the cast
    // does not hold.
    return (ServiceItemFragmentHomeServiceConfigBinding)bind(component, view, R.layout.service_item_fragment_home_service_config);
  }
}
