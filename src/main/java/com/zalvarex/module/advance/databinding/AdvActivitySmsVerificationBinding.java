/*
 * Holds typed references to the three views of the adv_activity_sms_verification layout. A caller
 * gets an instance in one of two ways: by inflating the layout with an inflate overload, or by
 * wrapping an existing root view with bind. Both paths go through ViewDataBinding, which creates
 * the concrete subclass and passes the views it finds to the protected constructor.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.VerificationCodeEditText;
import com.zalvarex.module.advance.R;

public abstract class AdvActivitySmsVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final VerificationCodeEditText etVerification;

  @NonNull
  public final TextView tvPhone;

  /**
   * Called only from a subclass. Each view is stored in a final field, so the references stay
   * fixed for the binding's lifetime.
   */
  protected AdvActivitySmsVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetCode, VerificationCodeEditText etVerification,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.etVerification = etVerification;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static AdvActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivitySmsVerificationBinding>inflateInternal(inflater, R.layout.adv_activity_sms_verification, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and no parent layout
    // params are applied.
    return ViewDataBinding.<AdvActivitySmsVerificationBinding>inflateInternal(inflater, R.layout.adv_activity_sms_verification, null, false, component);
  }

  public static AdvActivitySmsVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivitySmsVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id and casts the result to this type.
    return (AdvActivitySmsVerificationBinding)bind(component, view, R.layout.adv_activity_sms_verification);
  }
}
