/*
 * Exposes nine views with ids from its layout as public final fields: two Buttons, an EditText, a
 * LicensePlateEditText, a KeyboardView, a RadioGroup, a RelativeLayout, a RecyclerView and a
 * NestedScrollView. A subclass supplies them through the protected constructor. The static inflate
 * and bind factories return a binding of this type through ViewDataBinding.inflateInternal or bind
 * with this layout id, and the short overloads pass DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

/**
 * Base binding for R.layout.adv_activity_transfer_etc_identity: one final field per view with an id.
 */
public abstract class AdvActivityTransferEtcIdentityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnGetCode;

  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final com.base.library.widget.LicensePlateEditText etLicensePlate;

  /**
   * A KeyboardView draws keys only once a Keyboard is set on it; this class sets none.
   */
  @NonNull
  public final android.inputmethodservice.KeyboardView keyboardView;

  @NonNull
  public final android.widget.RadioGroup rgLicensePlateColor;

  @NonNull
  public final android.widget.RelativeLayout rlSmsVerification;

  /**
   * Needs a layout manager and adapter from its caller before any row appears.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUserData;

  /**
   * This class never scrolls it; any scrolling goes through this field.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * The nine views arrive in declaration order, and each lands in the field of the same name; the
   * local field count goes straight to ViewDataBinding.
   */
  protected AdvActivityTransferEtcIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnGetCode, android.widget.Button btnNext, android.widget.EditText etCode, com.base.library.widget.LicensePlateEditText etLicensePlate, android.inputmethodservice.KeyboardView keyboardView, android.widget.RadioGroup rgLicensePlateColor, android.widget.RelativeLayout rlSmsVerification, androidx.recyclerview.widget.RecyclerView rvUserData, androidx.core.widget.NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etLicensePlate = etLicensePlate;
    this.keyboardView = keyboardView;
    this.rgLicensePlateColor = rgLicensePlateColor;
    this.rlSmsVerification = rlSmsVerification;
    this.rvUserData = rvUserData;
    this.scrollView = scrollView;
  }

  @NonNull
  public static AdvActivityTransferEtcIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root is only used to
    // build the layout params.
    return ViewDataBinding.<AdvActivityTransferEtcIdentityBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_identity, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityTransferEtcIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, LayoutInflater drops the root's layout_ attributes.
    return ViewDataBinding.<AdvActivityTransferEtcIdentityBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_identity, null, false, component);
  }

  public static AdvActivityTransferEtcIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityTransferEtcIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (AdvActivityTransferEtcIdentityBinding)bind(component, view, R.layout.adv_activity_transfer_etc_identity);
  }
}
