/*
 * Gives typed access to the views of dialog_withdrawal_details, including a RecyclerView list, a
 * menu container, a close icon and two text views. The shorter inflate overloads fill in the
 * default component and delegate to the deprecated ones, which call inflateInternal with this
 * layout id. bind wraps a view that was already inflated from that layout. The view references
 * come from a subclass through the protected constructor.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

public abstract class DialogWithdrawalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBackground;

  /**
   * The parameter order must match the argument order that the subclass passes. Each view is
   * stored once in a final field.
   */
  protected DialogWithdrawalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMenu, ImageView ivClose, RecyclerView rvData, TextView tvHint, TextView tvTitle,
      View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMenu = flMenu;
    this.ivClose = ivClose;
    this.rvData = rvData;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static DialogWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawalDetailsBinding>inflateInternal(inflater, R.layout.dialog_withdrawal_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's XML layout parameters are dropped and the view stays
    // detached.
    return ViewDataBinding.<DialogWithdrawalDetailsBinding>inflateInternal(inflater, R.layout.dialog_withdrawal_details, null, false, component);
  }

  public static DialogWithdrawalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawalDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This works only on a view inflated from dialog_withdrawal_details, because the superclass
    // looks the binding up by that layout id.
    return (DialogWithdrawalDetailsBinding)bind(component, view, R.layout.dialog_withdrawal_details);
  }
}
