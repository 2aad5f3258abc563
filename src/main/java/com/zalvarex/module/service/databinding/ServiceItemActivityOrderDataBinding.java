/*
 * Abstract binding for the service_item_activity_order_data layout, with three TextViews and two
 * bindable variables: a KeyValueBean item and a Boolean isCopy flag.
 * ServiceItemActivityOrderDataBindingImpl writes item.key to tvName and item.value to tvValue, and
 * it shows tvCopy only when isCopy unboxes to true. The inflate and bind overloads follow one
 * pattern: the short forms pass DataBindingUtil's default component to the deprecated forms, which
 * hand this layout id to the base class.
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

public abstract class ServiceItemActivityOrderDataBinding extends ViewDataBinding {
  /**
   * Only its visibility is bound, from isCopy. The Impl sets no text on it.
   */
  @NonNull
  public final TextView tvCopy;

  /**
   * Shows item.key after a rebind.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Shows item.value after a rebind.
   */
  @NonNull
  public final TextView tvValue;

  @Bindable
  protected KeyValueBean mItem;

  /**
   * Boxed, so it can hold null. The Impl unboxes null as false, which hides tvCopy.
   */
  @Bindable
  protected Boolean mIsCopy;

  protected ServiceItemActivityOrderDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCopy, TextView tvName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  public abstract void setItem(@Nullable KeyValueBean item);

  @Nullable
  public KeyValueBean getItem() {
    return mItem;
  }

  /**
   * Setting isCopy alone does not touch tvName or tvValue on the next rebind.
   */
  public abstract void setIsCopy(@Nullable Boolean isCopy);

  @Nullable
  public Boolean getIsCopy() {
    return mIsCopy;
  }

  @NonNull
  public static ServiceItemActivityOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return ViewDataBinding.<ServiceItemActivityOrderDataBinding>inflateInternal(inflater, R.layout.service_item_activity_order_data, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceItemActivityOrderDataBinding>inflateInternal(inflater, R.layout.service_item_activity_order_data, null, false, component);
  }

  public static ServiceItemActivityOrderDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityOrderDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for a view already inflated from this layout and casts it to this type.
    return (ServiceItemActivityOrderDataBinding)bind(component, view, R.layout.service_item_activity_order_data);
  }
}
