/*
 * Gives typed access to five views of the activity_change_phone_step1 layout (two Buttons, an
 * EditText and two TextViews) and the static factories that return the binding. inflate overloads
 * pass R.layout.activity_change_phone_step1 to ViewDataBinding.inflateInternal, and bind overloads
 * pass it to ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

public abstract class ActivityChangePhoneStep1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only subclasses construct this. btnGetCode and btnSend share a type, as do tvCode and tvPhone,
   * so swapping either pair of arguments compiles and silently misassigns the views; keep the
   * parameter order.
   */
  protected ActivityChangePhoneStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetCode, Button btnSend, EditText etCode, TextView tvCode,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnSend = btnSend;
    this.etCode = etCode;
    this.tvCode = tvCode;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityChangePhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views join root; when it is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneStep1Binding>inflateInternal(inflater, R.layout.activity_change_phone_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneStep1Binding>inflateInternal(inflater, R.layout.activity_change_phone_step1, null, false, component);
  }

  public static ActivityChangePhoneStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view being the root of an inflated activity_change_phone_step1 layout.
    return (ActivityChangePhoneStep1Binding)bind(component, view, R.layout.activity_change_phone_step1);
  }
}
