/*
 * Exposes six views with ids from its layout (two Buttons, an ImageView and three TextViews) as
 * public final fields, plus static inflate and bind factories. Every factory resolves to
 * ViewDataBinding.inflateInternal or bind with the layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

/**
 * Base binding for R.layout.adv_activity_transfer_etc_examine: one final field per view with an id.
 */
public abstract class AdvActivityTransferEtcExamineBinding extends ViewDataBinding {
  /**
   * Fields are assigned once in the constructor and hold the views for the life of the binding.
   */
  @NonNull
  public final android.widget.Button btnBack;

  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvOtherInfo;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * Parameters come in the order the subclass supplies them, so swapping two of the same type
   * would swap the fields without any error.
   */
  protected AdvActivityTransferEtcExamineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnBack, android.widget.Button btnNext, android.widget.ImageView ivStatus, android.widget.TextView tvMessage, android.widget.TextView tvOtherInfo, android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.ivStatus = ivStatus;
    this.tvMessage = tvMessage;
    this.tvOtherInfo = tvOtherInfo;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static AdvActivityTransferEtcExamineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcExamineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityTransferEtcExamineBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_examine, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityTransferEtcExamineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcExamineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form, with no parent and no attach.
    return ViewDataBinding.<AdvActivityTransferEtcExamineBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_examine, null, false, component);
  }

  public static AdvActivityTransferEtcExamineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityTransferEtcExamineBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding built for the view's layout, cast to this type; the view is expected to
    // come from this layout.
    return (AdvActivityTransferEtcExamineBinding)bind(component, view, R.layout.adv_activity_transfer_etc_examine);
  }
}
