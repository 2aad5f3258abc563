/*
 * Declares the binding type for one refund-reason row. It holds the ivCheck view and a bindable
 * RefundReason item. Its static inflate and bind factories all resolve to the
 * adv_item_refund_reason layout. setItem is abstract, so the concrete subclass decides how the
 * item reaches the views.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.RefundReason;

public abstract class AdvItemRefundReasonBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and exposed so callers can drive the check image themselves.
   */
  @NonNull
  public final ImageView ivCheck;

  @Bindable
  protected RefundReason mItem;

  protected AdvItemRefundReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
  }

  public abstract void setItem(@Nullable RefundReason item);

  @Nullable
  public RefundReason getItem() {
    return mItem;
  }

  /**
   * Delegates with the default component. With attachToRoot true the row is added to root at once;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static AdvItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemRefundReasonBinding>inflateInternal(inflater, R.layout.adv_item_refund_reason, root, attachToRoot, component);
  }

  /**
   * Uses no parent and false, so the returned view is detached.
   */
  @NonNull
  public static AdvItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvItemRefundReasonBinding>inflateInternal(inflater, R.layout.adv_item_refund_reason, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from adv_item_refund_reason.
   */
  @NonNull
  public static AdvItemRefundReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemRefundReasonBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvItemRefundReasonBinding)bind(component, view, R.layout.adv_item_refund_reason);
  }
}
