/*
 * Gives typed access to the views of the item_activity_equity_license_plate layout and holds the
 * CarEquityBean item bound to it. Callers get an instance in one of two ways: an inflate overload,
 * which inflates that layout, or bind, which wraps a view that is already inflated. Each overload
 * without a component argument forwards to its counterpart, passing DataBindingUtil's default
 * component. setItem is abstract, so storing the item and refreshing the views is left to a
 * concrete subclass, while getItem returns whatever mItem holds.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.R;
import com.zalvarex.app.bean.CarEquityBean;

public abstract class ItemActivityEquityLicensePlateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final RelativeLayout rlCarInfo;

  @NonNull
  public final RecyclerView rvEquity;

  @NonNull
  public final TextView tvEquityNum;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvTips;

  @Bindable
  protected CarEquityBean mItem;

  /**
   * Protected, so instances come only from the static factories and subclasses, which hand in
   * views already found inside _root.
   */
  protected ItemActivityEquityLicensePlateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMarker, RelativeLayout rlCarInfo, RecyclerView rvEquity,
      TextView tvEquityNum, TextView tvLicensePlate, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMarker = ivMarker;
    this.rlCarInfo = rlCarInfo;
    this.rvEquity = rvEquity;
    this.tvEquityNum = tvEquityNum;
    this.tvLicensePlate = tvLicensePlate;
    this.tvTips = tvTips;
  }

  public abstract void setItem(@Nullable CarEquityBean item);

  @Nullable
  public CarEquityBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActivityEquityLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // parameters, which is the usual choice for list items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityEquityLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityEquityLicensePlateBinding>inflateInternal(inflater, R.layout.item_activity_equity_license_plate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityEquityLicensePlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityEquityLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new hierarchy is attached nowhere and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemActivityEquityLicensePlateBinding>inflateInternal(inflater, R.layout.item_activity_equity_license_plate, null, false, component);
  }

  public static ItemActivityEquityLicensePlateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityEquityLicensePlateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast relies on view
    // having been inflated from this layout.
    return (ItemActivityEquityLicensePlateBinding)bind(component, view, R.layout.item_activity_equity_license_plate);
  }
}
