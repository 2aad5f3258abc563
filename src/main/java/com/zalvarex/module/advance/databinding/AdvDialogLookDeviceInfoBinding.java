/*
 * Wraps four views of the adv_dialog_look_device_info layout: a confirm button, a close image, a
 * FrameLayout content area and a background view. The static methods create a binding for that
 * layout. The inflate overloads build the tree, and bind attaches to an existing one. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * versions that call into ViewDataBinding.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvDialogLookDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  /**
   * A FrameLayout, whatever its rl prefix suggests.
   */
  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final View viewBg;

  /**
   * The parameter order is the contract with the subclass that passes the found views
   * positionally.
   */
  protected AdvDialogLookDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ImageView ivClose, FrameLayout rlContent,
      View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.viewBg = viewBg;
  }

  @NonNull
  public static AdvDialogLookDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root and attachToRoot are unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvDialogLookDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvDialogLookDeviceInfoBinding>inflateInternal(inflater, R.layout.adv_dialog_look_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdvDialogLookDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvDialogLookDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is detached and has no parent layout
    // params.
    return ViewDataBinding.<AdvDialogLookDeviceInfoBinding>inflateInternal(inflater, R.layout.adv_dialog_look_device_info, null, false, component);
  }

  public static AdvDialogLookDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvDialogLookDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of adv_dialog_look_device_info.
    return (AdvDialogLookDeviceInfoBinding)bind(component, view, R.layout.adv_dialog_look_device_info);
  }
}
