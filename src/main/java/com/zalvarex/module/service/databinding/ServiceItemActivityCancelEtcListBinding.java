/*
 * Declares the binding for one ETC row of the cancellation list, exposing its cancel and transfer
 * buttons and holding one EtcOrder item. The inflate and bind factories all resolve to the same
 * layout. The component-free ones pass DataBindingUtil's default component on to the deprecated
 * forms. The subclass implements setItem and fills the row's text views from the item.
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
import com.zalvarex.module.service.bean.EtcOrder;

/**
 * One ETC of the cancellation list: plate, card and the cancel / transfer buttons.
 */
public abstract class ServiceItemActivityCancelEtcListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelETC;

  @NonNull
  public final Button btnTransferETC;

  @Bindable
  protected EtcOrder mItem;

  protected ServiceItemActivityCancelEtcListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancelETC, Button btnTransferETC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelETC = btnCancelETC;
    this.btnTransferETC = btnTransferETC;
  }

  public abstract void setItem(@Nullable EtcOrder item);

  @Nullable
  public EtcOrder getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the row gets the parent's layout params without
    // being added, as a list adapter needs.
    return ViewDataBinding.<ServiceItemActivityCancelEtcListBinding>inflateInternal(inflater, R.layout.service_item_activity_cancel_etc_list, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceItemActivityCancelEtcListBinding>inflateInternal(inflater, R.layout.service_item_activity_cancel_etc_list, null, false, component);
  }

  /**
   * Binds an existing view of this layout rather than inflating one.
   */
  public static ServiceItemActivityCancelEtcListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityCancelEtcListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceItemActivityCancelEtcListBinding)bind(component, view, R.layout.service_item_activity_cancel_etc_list);
  }
}
