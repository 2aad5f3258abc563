/*
 * Exposes six views of the adv_dialog_edit_expressnum layout as final fields: a confirm button, an
 * edit text, a close image, two frames and a background view. The static inflate and bind methods
 * create or attach a binding for that one layout. Overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated variants, which call
 * inflateInternal or ViewDataBinding.bind.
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

import com.zalvarex.module.advance.R;

public abstract class AdvDialogEditExpressnumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etTrackNo;

  @NonNull
  public final FrameLayout fmModify;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a FrameLayout despite its rl prefix.
   */
  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final View viewBg;

  /**
   * Parameters follow the field order. AdvDialogEditExpressnumBindingImpl passes its array slots
   * positionally in this same order, so changing one means changing the other.
   */
  protected AdvDialogEditExpressnumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, EditText etTrackNo, FrameLayout fmModify,
      ImageView ivClose, FrameLayout rlContent, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etTrackNo = etTrackNo;
    this.fmModify = fmModify;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.viewBg = viewBg;
  }

  @NonNull
  public static AdvDialogEditExpressnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvDialogEditExpressnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvDialogEditExpressnumBinding>inflateInternal(inflater, R.layout.adv_dialog_edit_expressnum, root, attachToRoot, component);
  }

  @NonNull
  public static AdvDialogEditExpressnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvDialogEditExpressnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without parent layout params.
    return ViewDataBinding.<AdvDialogEditExpressnumBinding>inflateInternal(inflater, R.layout.adv_dialog_edit_expressnum, null, false, component);
  }

  public static AdvDialogEditExpressnumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvDialogEditExpressnumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view is the root of adv_dialog_edit_expressnum.
    return (AdvDialogEditExpressnumBinding)bind(component, view, R.layout.adv_dialog_edit_expressnum);
  }
}
