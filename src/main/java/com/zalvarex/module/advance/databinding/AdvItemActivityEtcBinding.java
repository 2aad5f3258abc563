/*
 * Abstract binding for adv_item_activity_etc, which shows one AdvEtcOrder row. It holds three
 * buttons, a warranty container and text, start and end labels, plate and plate-colour labels, a
 * status label, and the bound order in mItem. A concrete subclass implements setItem and updates
 * the views. Callers get an instance through inflate or bind and then assign an order.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvEtcOrder;

public abstract class AdvItemActivityEtcBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivation;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnExpress;

  @NonNull
  public final LinearLayout llWarranty;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWarranty;

  /**
   * Last order passed to setItem, possibly null; getItem returns it without rebinding.
   */
  @Bindable
  protected AdvEtcOrder mItem;

  /**
   * Takes ten view arguments, several of the same type. The six TextView parameters must stay in
   * this order, because a swap still compiles but wires the wrong labels.
   */
  protected AdvItemActivityEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnActivation, Button btnDetails, Button btnExpress, LinearLayout llWarranty,
      TextView tvEnd, TextView tvLicensePlate, TextView tvLicensePlateColor, TextView tvStart,
      TextView tvStatus, TextView tvWarranty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivation = btnActivation;
    this.btnDetails = btnDetails;
    this.btnExpress = btnExpress;
    this.llWarranty = llWarranty;
    this.tvEnd = tvEnd;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
    this.tvWarranty = tvWarranty;
  }

  public abstract void setItem(@Nullable AdvEtcOrder item);

  @Nullable
  public AdvEtcOrder getItem() {
    return mItem;
  }

  @NonNull
  public static AdvItemActivityEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A non-null root gives layout parameters, and
    // attachToRoot true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityEtcBinding>inflateInternal(inflater, R.layout.adv_item_activity_etc, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivityEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving the new root unattached for the caller to place.
    return ViewDataBinding.<AdvItemActivityEtcBinding>inflateInternal(inflater, R.layout.adv_item_activity_etc, null, false, component);
  }

  public static AdvItemActivityEtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the etc item layout, since the lookup is keyed by
    // that layout id before the cast.
    return (AdvItemActivityEtcBinding)bind(component, view, R.layout.adv_item_activity_etc);
  }
}
