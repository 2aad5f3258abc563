/*
 * Gives typed access to the views of the dialog_logout_sms_checking layout through a
 * ViewDataBinding. The inflate overloads differ only in whether a parent, attach flag or binding
 * component is supplied. The short ones pass the default component to the deprecated ones, which
 * call inflateInternal with the layout id. bind attaches the same type to a view that is already
 * inflated. A concrete subclass supplies the views through the protected constructor.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class DialogLogoutSmsCheckingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final FrameLayout viewLayout;

  /**
   * Each view reference is assigned here once and kept in a final field; _localFieldCount goes
   * unchanged to the superclass.
   */
  protected DialogLogoutSmsCheckingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetCode, Button btnNext, EditText etCode, ImageView ivClose, TextView tvPhone,
      View viewBackground, FrameLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.tvPhone = tvPhone;
    this.viewBackground = viewBackground;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static DialogLogoutSmsCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component is given, the default component held by DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutSmsCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutSmsCheckingBinding>inflateInternal(inflater, R.layout.dialog_logout_sms_checking, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutSmsCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutSmsCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's XML layout parameters are not applied and
    // the view is left detached.
    return ViewDataBinding.<DialogLogoutSmsCheckingBinding>inflateInternal(inflater, R.layout.dialog_logout_sms_checking, null, false, component);
  }

  public static DialogLogoutSmsCheckingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutSmsCheckingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_logout_sms_checking, since the
    // superclass looks the binding up by that layout id.
    return (DialogLogoutSmsCheckingBinding)bind(component, view, R.layout.dialog_logout_sms_checking);
  }
}
