/*
 * Offers typed fields for six views of the adv_dialog_refund_reason layout: a confirm button, an
 * EditText, a close image, a FrameLayout content area, a RecyclerView and a background view. It
 * also provides the static ways to obtain the binding. The inflate overloads create the tree, and
 * bind attaches to an inflated one. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated versions, which all name the same layout id.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.advance.R;

public abstract class AdvDialogRefundReasonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as FrameLayout despite the rl prefix.
   */
  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final View viewBg;

  /**
   * The subclass supplies views in this exact order. Keep it aligned with that call when adding or
   * removing a view.
   */
  protected AdvDialogRefundReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, EditText etOther, ImageView ivClose,
      FrameLayout rlContent, RecyclerView rvReason, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etOther = etOther;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.rvReason = rvReason;
    this.viewBg = viewBg;
  }

  @NonNull
  public static AdvDialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is inserted; every other argument is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvDialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root to size the layout params.
    return ViewDataBinding.<AdvDialogRefundReasonBinding>inflateInternal(inflater, R.layout.adv_dialog_refund_reason, root, attachToRoot, component);
  }

  @NonNull
  public static AdvDialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvDialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root comes back detached and without parent layout params.
    return ViewDataBinding.<AdvDialogRefundReasonBinding>inflateInternal(inflater, R.layout.adv_dialog_refund_reason, null, false, component);
  }

  public static AdvDialogRefundReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvDialogRefundReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of adv_dialog_refund_reason.
    return (AdvDialogRefundReasonBinding)bind(component, view, R.layout.adv_dialog_refund_reason);
  }
}
