package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;
import com.zalvarex.app.bean.AfterSalesOrdersInfo;

/**
 * Binding for one order page of item_activity_after_service_order. Its variable order is the
 * AfterSalesOrdersInfo shown.
 */
public abstract class ItemActivityAfterServiceOrderBinding extends ViewDataBinding {
  @Bindable
  protected AfterSalesOrdersInfo mOrder;

  protected ItemActivityAfterServiceOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrder(@Nullable AfterSalesOrdersInfo order);

  @Nullable
  public AfterSalesOrdersInfo getOrder() {
    return mOrder;
  }

  @NonNull
  public static ItemActivityAfterServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_after_service_order, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityAfterServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityAfterServiceOrderBinding>inflateInternal(inflater, R.layout.item_activity_after_service_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityAfterServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_after_service_order, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityAfterServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivityAfterServiceOrderBinding>inflateInternal(inflater, R.layout.item_activity_after_service_order, null, false, component);
  }

  public static ItemActivityAfterServiceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemActivityAfterServiceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActivityAfterServiceOrderBinding)bind(component, view, R.layout.item_activity_after_service_order);
  }
}
