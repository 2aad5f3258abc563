/*
 * Exposes the single RecyclerView of the carlife_activity_third_order layout with the same inflate
 * and bind paths as the other one-list bindings. Overloads lacking a component insert
 * DataBindingUtil's default and forward to the forms calling ViewDataBinding.inflateInternal with
 * this layout id; bind looks up the binding for an existing view by that id and casts it.
 */
package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.carlife.R;

public abstract class CarlifeActivityThirdOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFunction;

  /**
   * Saves the given RecyclerView in the final field; the other arguments go straight to the base
   * class.
   */
  protected CarlifeActivityThirdOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFunction = rvFunction;
  }

  /**
   * If attachToRoot is false, root supplies only layout parameters.
   */
  @NonNull
  public static CarlifeActivityThirdOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarlifeActivityThirdOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeActivityThirdOrderBinding>inflateInternal(inflater, R.layout.carlife_activity_third_order, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeActivityThirdOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false for attaching, so the result is not placed in any container.
   */
  @Deprecated
  @NonNull
  public static CarlifeActivityThirdOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarlifeActivityThirdOrderBinding>inflateInternal(inflater, R.layout.carlife_activity_third_order, null, false, component);
  }

  public static CarlifeActivityThirdOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from carlife_activity_third_order.
   */
  @Deprecated
  public static CarlifeActivityThirdOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CarlifeActivityThirdOrderBinding)bind(component, view, R.layout.carlife_activity_third_order);
  }
}
