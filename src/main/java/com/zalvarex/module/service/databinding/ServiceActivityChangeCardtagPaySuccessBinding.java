/*
 * Gives typed handles to the button, status image and tips text of the
 * service_activity_change_cardtag_pay_success layout, and makes instances either by inflating that
 * layout or by wrapping a view already inflated from it. All six factories end in ViewDataBinding,
 * which builds the binding for the layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityChangeCardtagPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvTips;

  protected ServiceActivityChangeCardtagPaySuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageView ivStatus, TextView tvTips) {
    // The base class records the root view and the observed field count. The three views come from
    // the subclass that located them in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivStatus = ivStatus;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ServiceActivityChangeCardtagPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true the new views are added to root, and
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityChangeCardtagPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceActivityChangeCardtagPaySuccessBinding>inflateInternal(inflater, R.layout.service_activity_change_cardtag_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityChangeCardtagPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityChangeCardtagPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root gets no parent layout parameters and is left detached for
    // the caller to place.
    return ViewDataBinding.<ServiceActivityChangeCardtagPaySuccessBinding>inflateInternal(inflater, R.layout.service_activity_change_cardtag_pay_success, null, false, component);
  }

  public static ServiceActivityChangeCardtagPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityChangeCardtagPaySuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for an existing view of this
    // layout, and the cast narrows the result to this type.
    return (ServiceActivityChangeCardtagPaySuccessBinding)bind(component, view, R.layout.service_activity_change_cardtag_pay_success);
  }
}
