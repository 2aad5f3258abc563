/*
 * Base type for the ETC activation screen's binding. It exposes a scan image and two text views,
 * one for Bluetooth status and one for tips, as final fields set by the subclass constructor. It
 * declares no variables. The static inflate and bind overloads create or attach the binding for
 * activity_etc_activation. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent().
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

import com.zalvarex.module.st.R;

public abstract class ActivityEtcActivationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvBleStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * The subclass passes the views already cast, in the order ivScan, tvBleStatus, tvTips.
   */
  protected ActivityEtcActivationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivScan, TextView tvBleStatus, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.tvBleStatus = tvBleStatus;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityEtcActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEtcActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_etc_activation, optionally attaching it to root, and
    // returns its binding as this type.
    return ViewDataBinding.<ActivityEtcActivationBinding>inflateInternal(inflater, R.layout.activity_etc_activation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEtcActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEtcActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller adds the returned root view.
    return ViewDataBinding.<ActivityEtcActivationBinding>inflateInternal(inflater, R.layout.activity_etc_activation, null, false, component);
  }

  public static ActivityEtcActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEtcActivationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_etc_activation and casts the result to this
    // type.
    return (ActivityEtcActivationBinding)bind(component, view, R.layout.activity_etc_activation);
  }
}
