/*
 * Holds final references to three views of the work-order progress layout: a LinearLayout, a
 * RecyclerView and a TextView. It also offers static factories that produce this binding type.
 * Each inflate overload either calls inflateInternal on that layout or forwards to one that does,
 * supplying the default component. bind instead wraps a view that is already inflated. Subclasses
 * pass the views into the protected constructor, which stores them.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityWorkOrderProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPrompt;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The three views are stored exactly as
   * passed.
   */
  protected ServiceActivityWorkOrderProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPrompt, RecyclerView rvProgress, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrompt = llPrompt;
    this.rvProgress = rvProgress;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ServiceActivityWorkOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWorkOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params for the new view, and attachToRoot decides whether the view is
    // added to root.
    return (ServiceActivityWorkOrderProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_activity_work_order_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityWorkOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component forwarding as above, for the overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWorkOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself.
    return (ServiceActivityWorkOrderProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_activity_work_order_progress, null, false, component);
  }

  public static ServiceActivityWorkOrderProgressBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout. Nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityWorkOrderProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this type for the same layout id.
    return (ServiceActivityWorkOrderProgressBinding)bind(component, view, R.layout.service_activity_work_order_progress);
  }
}
