/*
 * Abstract binding for the service_item_activity_order_btn layout, which holds one Button, btn,
 * and one bindable AfterSalesOrderBtnItem variable. Callers get an instance from an inflate
 * overload or from bind. The short overloads pass DataBindingUtil's default component to the
 * deprecated overloads, and those call ViewDataBinding.inflateInternal or the base bind with this
 * layout id. setItem is abstract, and getItem returns the mItem field that an implementation of
 * setItem writes.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.item.AfterSalesOrderBtnItem;

public abstract class ServiceItemActivityOrderBtnBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument. Nothing in this class changes its content.
   */
  @NonNull
  public final Button btn;

  @Bindable
  protected AfterSalesOrderBtnItem mItem;

  protected ServiceItemActivityOrderBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
  }

  public abstract void setItem(@Nullable AfterSalesOrderBtnItem item);

  @Nullable
  public AfterSalesOrderBtnItem getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemActivityOrderBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityOrderBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, as in LayoutInflater.inflate.
    return ViewDataBinding.<ServiceItemActivityOrderBtnBinding>inflateInternal(inflater, R.layout.service_item_activity_order_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityOrderBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityOrderBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<ServiceItemActivityOrderBtnBinding>inflateInternal(inflater, R.layout.service_item_activity_order_btn, null, false, component);
  }

  public static ServiceItemActivityOrderBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityOrderBtnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build for a view that is already
    // inflated, and the result is cast to this type.
    return (ServiceItemActivityOrderBtnBinding)bind(component, view, R.layout.service_item_activity_order_btn);
  }
}
