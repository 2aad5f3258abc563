/*
 * Declares the binding for the adv_item_activity_account_details layout, exposing one key TextView
 * and a bindable KeyValueBean item. The concrete subclass implements setItem, which stores into
 * mItem, and getItem returns that field. The static inflate and bind overloads without a component
 * delegate to deprecated variants that take the component as an Object, passing DataBindingUtil's
 * default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.KeyValueBean;

public abstract class AdvItemActivityAccountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKey;

  @Bindable
  protected KeyValueBean mItem;

  protected AdvItemActivityAccountDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKey = tvKey;
  }

  /**
   * Abstract so the subclass can mark itself dirty and schedule the rebind that pushes the item
   * into the views.
   */
  public abstract void setItem(@Nullable KeyValueBean item);

  /**
   * Returns whatever setItem last stored, which may be null; no view is read back.
   */
  @Nullable
  public KeyValueBean getItem() {
    return mItem;
  }

  @NonNull
  public static AdvItemActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdvItemActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adv_item_activity_account_details and casts the result to this type; attachToRoot
    // true adds the layout to root.
    return (AdvItemActivityAccountDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_item_activity_account_details, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdvItemActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, the usual form for an item view whose container attaches
    // it later.
    return (AdvItemActivityAccountDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_item_activity_account_details, null, false, component);
  }

  public static AdvItemActivityAccountDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdvItemActivityAccountDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an adv_item_activity_account_details layout; the layout id
    // tells the superclass which binding to create for it.
    return (AdvItemActivityAccountDetailsBinding)bind(component, view, R.layout.adv_item_activity_account_details);
  }
}
