/*
 * Holds the six TextViews of one ETC card layout and offers static factories that inflate or bind
 * that layout. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated counterpart. The inflating overloads then call
 * ViewDataBinding.inflateInternal with the card layout id.
 */
package com.zalvarex.module.butout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.butout.R;

/**
 * Every view field is final and set once in the constructor; ETCListComponent writes the plate,
 * colour, ETC and OBU numbers and the risk status into them.
 */
public abstract class ButoutItemComponentEtcListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEtcNo;

  @NonNull
  public final TextView tvEtcStatus;

  @NonNull
  public final TextView tvEtcStatusText;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvObuNo;

  /**
   * Takes views already located in the root layout; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ButoutItemComponentEtcListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvEtcNo, TextView tvEtcStatus, TextView tvEtcStatusText,
      TextView tvLicensePlate, TextView tvLicensePlateColor, TextView tvObuNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEtcNo = tvEtcNo;
    this.tvEtcStatus = tvEtcStatus;
    this.tvEtcStatusText = tvEtcStatusText;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvObuNo = tvObuNo;
  }

  @NonNull
  public static ButoutItemComponentEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutItemComponentEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so with attachToRoot true the new view is
    // added to root.
    return ViewDataBinding.<ButoutItemComponentEtcListBinding>inflateInternal(inflater, R.layout.butout_item_component_etc_list, root, attachToRoot, component);
  }

  @NonNull
  public static ButoutItemComponentEtcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutItemComponentEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with a null root and attachToRoot false, so the view stays
    // detached.
    return ViewDataBinding.<ButoutItemComponentEtcListBinding>inflateInternal(inflater, R.layout.butout_item_component_etc_list, null, false, component);
  }

  public static ButoutItemComponentEtcListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButoutItemComponentEtcListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the card layout; the cast relies on the view coming from
    // that layout.
    return (ButoutItemComponentEtcListBinding)bind(component, view, R.layout.butout_item_component_etc_list);
  }
}
