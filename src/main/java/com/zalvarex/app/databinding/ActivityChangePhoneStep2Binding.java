/*
 * Holds the four views of the second phone-change step, the new-phone and code inputs and the two
 * buttons, as public final fields, and provides the static inflate and bind entry points. The
 * protected constructor is called by the generated subclass with views it has already found. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which either inflate R.layout.activity_change_phone_step2 via inflateInternal or bind a view
 * that is already inflated.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

/**
 * Binding for R.layout.activity_change_phone_step2: new phone, SMS code and the two buttons.
 */
public abstract class ActivityChangePhoneStep2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  protected ActivityChangePhoneStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetCode, Button btnSend, EditText etCode, EditText etPhone) {
    // _localFieldCount tells the base class how many observable fields to track; the fields below
    // are each set once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnSend = btnSend;
    this.etCode = etCode;
    this.etPhone = etPhone;
  }

  @NonNull
  public static ActivityChangePhoneStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_change_phone_step2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChangePhoneStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityChangePhoneStep2Binding>inflateInternal(inflater, R.layout.activity_change_phone_step2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_change_phone_step2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChangePhoneStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root is created without a parent's layout parameters.
    return ViewDataBinding.<ActivityChangePhoneStep2Binding>inflateInternal(inflater, R.layout.activity_change_phone_step2, null, false, component);
  }

  public static ActivityChangePhoneStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityChangePhoneStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for view under this layout id, and it is cast here to this
    // type.
    return (ActivityChangePhoneStep2Binding)bind(component, view, R.layout.activity_change_phone_step2);
  }
}
