/*
 * Declares the binding for one entry of the home function grid: it keeps the tvText view and a
 * FunctionBean item, and offers static factories. Each inflate overload without a component passes
 * DataBindingUtil's default component to the matching overload, which inflates
 * service_item_fragment_home_fun through inflateInternal. bind wraps a view that is already
 * inflated. setItem is abstract, so a subclass decides how a new item reaches the views.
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

import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.module.service.R;

/**
 * One entry of the service home function grid.
 */
public abstract class ServiceItemFragmentHomeFunBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final TextView tvText;

  @Bindable
  protected FunctionBean mItem;

  protected ServiceItemFragmentHomeFunBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  /**
   * Abstract; the annotation allows null, and getItem returns whatever was last stored.
   */
  public abstract void setItem(@Nullable FunctionBean item);

  @Nullable
  public FunctionBean getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemFragmentHomeFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default DataBindingComponent registered with DataBindingUtil, which may be null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFragmentHomeFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceItemFragmentHomeFunBinding>inflateInternal(inflater, R.layout.service_item_fragment_home_fun, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemFragmentHomeFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFragmentHomeFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root stays detached and takes no layout params
    // from a parent.
    return ViewDataBinding.<ServiceItemFragmentHomeFunBinding>inflateInternal(inflater, R.layout.service_item_fragment_home_fun, null, false, component);
  }

  public static ServiceItemFragmentHomeFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemFragmentHomeFunBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a service_item_fragment_home_fun layout.
    return (ServiceItemFragmentHomeFunBinding)bind(component, view, R.layout.service_item_fragment_home_fun);
  }
}
