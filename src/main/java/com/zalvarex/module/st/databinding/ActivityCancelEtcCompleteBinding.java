/*
 * Binds the cancellation result layout to typed references for a status image, a result list, a
 * plate text and a status text. Every static inflate and bind method loads or wraps
 * R.layout.activity_cancel_etc_complete. When no binding component is passed, DataBindingUtil's
 * default component is used. No bindable variables are declared, so the screen's code must fill
 * these views itself.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.st.R;

public abstract class ActivityCancelEtcCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Keeps the four views handed in by the concrete binding as final fields.
   */
  protected ActivityCancelEtcCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStatus, RecyclerView rvData, TextView tvLicensePlate,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.rvData = rvData;
    this.tvLicensePlate = tvLicensePlate;
    this.tvStatus = tvStatus;
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static ActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component-taking form that honours the given parent and attach choice.
   */
  @NonNull
  @Deprecated
  public static ActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelEtcCompleteBinding>inflateInternal(inflater, R.layout.activity_cancel_etc_complete, root, attachToRoot, component);
  }

  /**
   * Detached inflation with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelEtcCompleteBinding>inflateInternal(inflater, R.layout.activity_cancel_etc_complete, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_cancel_etc_complete, using the default component.
   */
  public static ActivityCancelEtcCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id selects this binding type.
   */
  @Deprecated
  public static ActivityCancelEtcCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCancelEtcCompleteBinding)bind(component, view, R.layout.activity_cancel_etc_complete);
  }
}
