/*
 * Gives typed access to three views of the adv_activity_zs_etc_activation layout, and to the ways
 * of getting a binding for it. The inflate overloads build a new view tree from that layout, while
 * bind attaches to a tree that is already inflated. The overloads without a component forward to
 * the deprecated ones with DataBindingUtil's default component. Every path ends in inflateInternal
 * or ViewDataBinding.bind with the same layout id.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvActivityZsEtcActivationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvBleStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * A subclass supplies the views it found in the layout. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected AdvActivityZsEtcActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivScan, TextView tvBleStatus, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.tvBleStatus = tvBleStatus;
    this.tvTips = tvTips;
  }

  @NonNull
  public static AdvActivityZsEtcActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityZsEtcActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityZsEtcActivationBinding>inflateInternal(inflater, R.layout.adv_activity_zs_etc_activation, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityZsEtcActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityZsEtcActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and no parent layout
    // params are applied to it.
    return ViewDataBinding.<AdvActivityZsEtcActivationBinding>inflateInternal(inflater, R.layout.adv_activity_zs_etc_activation, null, false, component);
  }

  public static AdvActivityZsEtcActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityZsEtcActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of this layout.
    return (AdvActivityZsEtcActivationBinding)bind(component, view, R.layout.adv_activity_zs_etc_activation);
  }
}
