/*
 * Gives typed access to three views of the carlife_fragment_xiaoju_oil layout: a RecyclerView and
 * two TextViews (tvOilType and tvSort). It also provides static factories to inflate or bind that
 * layout. Every inflate overload ends in inflateInternal with
 * R.layout.carlife_fragment_xiaoju_oil, and both bind overloads use the same id. The
 * component-free overloads supply DataBindingUtil.getDefaultComponent(). A subclass passes in the
 * located views, which are then stored as final fields.
 */
package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.carlife.R;

public abstract class CarlifeFragmentXiaojuOilBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvOilType;

  @NonNull
  public final TextView tvSort;

  /**
   * Stores the views exactly as the subclass located them. Fields are final, so each binding keeps
   * pointing at one inflated tree for its whole life.
   */
  protected CarlifeFragmentXiaojuOilBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvData, TextView tvOilType, TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
    this.tvOilType = tvOilType;
    this.tvSort = tvSort;
  }

  @NonNull
  public static CarlifeFragmentXiaojuOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Passing a non-null root with attachToRoot true adds
    // the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarlifeFragmentXiaojuOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeFragmentXiaojuOilBinding>inflateInternal(inflater, R.layout.carlife_fragment_xiaoju_oil, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeFragmentXiaojuOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarlifeFragmentXiaojuOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated tree unattached. The caller adds
    // getRoot() to a container.
    return ViewDataBinding.<CarlifeFragmentXiaojuOilBinding>inflateInternal(inflater, R.layout.carlife_fragment_xiaoju_oil, null, false, component);
  }

  public static CarlifeFragmentXiaojuOilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarlifeFragmentXiaojuOilBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of bind for the carlife_fragment_xiaoju_oil layout id, so the view should
    // come from that layout.
    return (CarlifeFragmentXiaojuOilBinding)bind(component, view, R.layout.carlife_fragment_xiaoju_oil);
  }
}
