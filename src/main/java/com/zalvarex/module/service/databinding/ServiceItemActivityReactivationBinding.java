/*
 * Abstract binding for the service_item_activity_reactivation layout: a Button, btnActivation,
 * five TextViews and one bindable EtcOrder item. In ServiceItemActivityReactivationBindingImpl,
 * tvLicensePlate, tvLicensePlateColor, tvStart, tvStatus and tvEnd are filled from the item's
 * fields. btnActivation receives no bound value. Instances come from inflate or bind. The short
 * overloads pass DataBindingUtil's default component to the deprecated ones, which give this
 * layout id to the base class.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.EtcOrder;

public abstract class ServiceItemActivityReactivationBinding extends ViewDataBinding {
  /**
   * Located by view id rather than by tag, and no bound expression writes to it.
   */
  @NonNull
  public final Button btnActivation;

  /**
   * Shows item.etcNo after TextHandleUtil.etcNoTextHandle has processed it.
   */
  @NonNull
  public final TextView tvEnd;

  /**
   * Shows item.plateNumber after TextHandleUtil.licensePlateTextHandle has processed it.
   */
  @NonNull
  public final TextView tvLicensePlate;

  /**
   * Shows item.color unchanged.
   */
  @NonNull
  public final TextView tvLicensePlateColor;

  /**
   * Shows item.cardTypeName.
   */
  @NonNull
  public final TextView tvStart;

  /**
   * Shows item.statusDesc.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * One variable drives all five TextViews, so any setItem call refreshes all of them together.
   */
  @Bindable
  protected EtcOrder mItem;

  protected ServiceItemActivityReactivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActivation, TextView tvEnd, TextView tvLicensePlate,
      TextView tvLicensePlateColor, TextView tvStart, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivation = btnActivation;
    this.tvEnd = tvEnd;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
  }

  public abstract void setItem(@Nullable EtcOrder item);

  @Nullable
  public EtcOrder getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemActivityReactivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityReactivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ServiceItemActivityReactivationBinding>inflateInternal(inflater, R.layout.service_item_activity_reactivation, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityReactivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityReactivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceItemActivityReactivationBinding>inflateInternal(inflater, R.layout.service_item_activity_reactivation, null, false, component);
  }

  public static ServiceItemActivityReactivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityReactivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for a view already inflated from this layout and casts it to this type.
    return (ServiceItemActivityReactivationBinding)bind(component, view, R.layout.service_item_activity_reactivation);
  }
}
