/*
 * Wraps layout service_activity_cancel_explain with a typed binding that exposes one Button and
 * one TextView. The static inflate overloads create the views and the binding together. The bind
 * overloads attach a binding to views already inflated. Every overload without a component
 * argument forwards DataBindingUtil's default component.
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

import com.zalvarex.module.service.R;

/**
 * Abstract: the concrete subclass returned by inflate and bind supplies the views to this
 * constructor.
 */
public abstract class ServiceActivityCancelExplainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvIllustrate;

  /**
   * The base class is initialised before the two view fields are assigned.
   */
  protected ServiceActivityCancelExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, TextView tvIllustrate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tvIllustrate = tvIllustrate;
  }

  @NonNull
  public static ServiceActivityCancelExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCancelExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the tree from service_activity_cancel_explain. attachToRoot decides whether it is
    // added to root or only takes root's layout parameters.
    return ViewDataBinding.<ServiceActivityCancelExplainBinding>inflateInternal(inflater, R.layout.service_activity_cancel_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityCancelExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCancelExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a standalone view with no parent layout parameters.
    return ViewDataBinding.<ServiceActivityCancelExplainBinding>inflateInternal(inflater, R.layout.service_activity_cancel_explain, null, false, component);
  }

  public static ServiceActivityCancelExplainBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated service_activity_cancel_explain tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityCancelExplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type holds only for views of this layout.
    return (ServiceActivityCancelExplainBinding)bind(component, view, R.layout.service_activity_cancel_explain);
  }
}
