/*
 * Gives typed access to the two buttons, the list and the text view of
 * service_activity_base_problem. The shorter inflate overloads add the default component and
 * delegate to the deprecated ones, which call inflateInternal with this layout id. bind wraps a
 * view that was already inflated from that layout. A subclass passes the views into the protected
 * constructor, and each is kept in a final field.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityBaseProblemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvHide;

  /**
   * The subclass must pass the views in this exact parameter order; _localFieldCount goes
   * unchanged to the superclass.
   */
  protected ServiceActivityBaseProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLeft, Button btnRight, RecyclerView rvData, TextView tvHide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.rvData = rvData;
    this.tvHide = tvHide;
  }

  @NonNull
  public static ServiceActivityBaseProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root now; root still supplies layout
    // parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityBaseProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceActivityBaseProblemBinding>inflateInternal(inflater, R.layout.service_activity_base_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityBaseProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityBaseProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached and without its XML root layout
    // parameters.
    return ViewDataBinding.<ServiceActivityBaseProblemBinding>inflateInternal(inflater, R.layout.service_activity_base_problem, null, false, component);
  }

  public static ServiceActivityBaseProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityBaseProblemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from service_activity_base_problem, because the superclass
    // resolves the binding by that layout id.
    return (ServiceActivityBaseProblemBinding)bind(component, view, R.layout.service_activity_base_problem);
  }
}
