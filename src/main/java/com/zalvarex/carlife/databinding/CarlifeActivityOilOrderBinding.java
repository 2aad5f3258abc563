/*
 * Exposes the single RecyclerView of the carlife_activity_oil_order layout along with inflate and
 * bind entry points. Component-free overloads add DataBindingUtil's default component and forward
 * to the overloads that call ViewDataBinding.inflateInternal with this layout id; bind wraps an
 * existing view through the base bind call and casts it to this type.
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

public abstract class CarlifeActivityOilOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFunction;

  /**
   * Keeps the RecyclerView it receives and forwards the remaining arguments to the base class.
   */
  protected CarlifeActivityOilOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFunction = rvFunction;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters.
   */
  @NonNull
  public static CarlifeActivityOilOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarlifeActivityOilOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeActivityOilOrderBinding>inflateInternal(inflater, R.layout.carlife_activity_oil_order, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeActivityOilOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, leaving the new views detached.
   */
  @Deprecated
  @NonNull
  public static CarlifeActivityOilOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarlifeActivityOilOrderBinding>inflateInternal(inflater, R.layout.carlife_activity_oil_order, null, false, component);
  }

  public static CarlifeActivityOilOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from carlife_activity_oil_order.
   */
  @Deprecated
  public static CarlifeActivityOilOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarlifeActivityOilOrderBinding)bind(component, view, R.layout.carlife_activity_oil_order);
  }
}
