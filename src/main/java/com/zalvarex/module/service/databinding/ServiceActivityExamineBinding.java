/*
 * Exposes five views of the service_activity_examine layout: an activation Button, a status
 * ImageView, a LinearLayout and two TextViews. Static factories route through
 * ViewDataBinding.inflateInternal to build a new tree, or through ViewDataBinding.bind to attach
 * to an existing one, always with R.layout.service_activity_examine. Overloads without a component
 * argument delegate to the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityExamineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivation;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameter order is fixed and must match the arguments a subclass passes; the two TextViews
   * share a type, so swapping tvMessage and tvStatus would still compile.
   */
  protected ServiceActivityExamineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActivation, ImageView ivStatus, LinearLayout llBtn,
      TextView tvMessage, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivation = btnActivation;
    this.ivStatus = ivStatus;
    this.llBtn = llBtn;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ServiceActivityExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot then has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceActivityExamineBinding>inflateInternal(inflater, R.layout.service_activity_examine, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityExamineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<ServiceActivityExamineBinding>inflateInternal(inflater, R.layout.service_activity_examine, null, false, component);
  }

  public static ServiceActivityExamineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityExamineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was inflated earlier, for example through setContentView or an adapter,
    // instead of creating new views.
    return (ServiceActivityExamineBinding)bind(component, view, R.layout.service_activity_examine);
  }
}
