/*
 * Declares typed handles to the seven id'd views of the activity_etc_activation_complete layout
 * and the static entry points that produce them. The inflate overloads inflate that layout,
 * optionally under a parent, and the bind overloads wrap a view that is already inflated. The
 * forms without a component argument pass DataBindingUtil's default component. A concrete subclass
 * locates the views and passes them to the protected constructor, which keeps them in final
 * fields.
 */
package com.zalvarex.module.st.databinding;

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

import com.zalvarex.module.st.R;

public abstract class ActivityEtcActivationCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivation;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llBleMessage;

  @NonNull
  public final TextView tvBleOpen;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvStatus;

  protected ActivityEtcActivationCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnActivation, ImageView ivStatus, LinearLayout llBleMessage, TextView tvBleOpen, TextView tvCardNo, TextView tvLicensePlate, TextView tvStatus) {
    // _localFieldCount is how many observable fields the subclass watches; each view field below
    // is set once here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivation = btnActivation;
    this.ivStatus = ivStatus;
    this.llBleMessage = llBleMessage;
    this.tvBleOpen = tvBleOpen;
    this.tvCardNo = tvCardNo;
    this.tvLicensePlate = tvLicensePlate;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityEtcActivationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters for the inflated tree, and attachToRoot
    // true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEtcActivationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityEtcActivationCompleteBinding>inflateInternal(inflater, R.layout.activity_etc_activation_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEtcActivationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEtcActivationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityEtcActivationCompleteBinding>inflateInternal(inflater, R.layout.activity_etc_activation_complete, null, false, component);
  }

  public static ActivityEtcActivationCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEtcActivationCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id; the cast assumes the view was inflated from
    // activity_etc_activation_complete.
    return (ActivityEtcActivationCompleteBinding)bind(component, view, R.layout.activity_etc_activation_complete);
  }
}
