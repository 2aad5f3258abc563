/*
 * Holds final, typed references to the views of the adv_activity_transfer_etc_identity_for_gz
 * layout and offers static ways to create this binding or attach it to a view. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id. Every bind overload ends
 * in the base class's bind with that same id. The overloads that take no component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them to the
 * protected constructor, which stores each one once. Callers then read the fields directly, such
 * as the license plate field, the keyboard view and the SMS code controls.
 */
package com.zalvarex.module.advance.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.LicensePlateEditText;
import com.zalvarex.module.advance.R;

public abstract class AdvActivityTransferEtcIdentityForGzBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LicensePlateEditText etLicensePlate;

  @NonNull
  public final ImageView ivLetterOfAttorney;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final RadioGroup rgLicensePlateColor;

  @NonNull
  public final RelativeLayout rlIsOwner;

  @NonNull
  public final RelativeLayout rlLetterOfAttorney;

  @NonNull
  public final RelativeLayout rlSmsVerification;

  @NonNull
  public final RecyclerView rvUserData;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvIsOwner;

  @NonNull
  public final TextView tvLetterOfAttorneyText;

  @NonNull
  public final TextView tvSample;

  /**
   * Takes each view already found by a subclass. _localFieldCount tells the base class how many
   * observable fields it tracks. All fields are final, so no view can be replaced after
   * construction, and the parameter order must match the order in which the subclass passes its
   * views.
   */
  protected AdvActivityTransferEtcIdentityForGzBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetCode, Button btnNext, EditText etCode,
      LicensePlateEditText etLicensePlate, ImageView ivLetterOfAttorney, KeyboardView keyboardView,
      RadioGroup rgLicensePlateColor, RelativeLayout rlIsOwner, RelativeLayout rlLetterOfAttorney,
      RelativeLayout rlSmsVerification, RecyclerView rvUserData, NestedScrollView scrollView,
      TextView tvIsOwner, TextView tvLetterOfAttorneyText, TextView tvSample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etLicensePlate = etLicensePlate;
    this.ivLetterOfAttorney = ivLetterOfAttorney;
    this.keyboardView = keyboardView;
    this.rgLicensePlateColor = rgLicensePlateColor;
    this.rlIsOwner = rlIsOwner;
    this.rlLetterOfAttorney = rlLetterOfAttorney;
    this.rlSmsVerification = rlSmsVerification;
    this.rvUserData = rvUserData;
    this.scrollView = scrollView;
    this.tvIsOwner = tvIsOwner;
    this.tvLetterOfAttorneyText = tvLetterOfAttorneyText;
    this.tvSample = tvSample;
  }

  @NonNull
  public static AdvActivityTransferEtcIdentityForGzBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This routes through the two-argument overload, which inflates with a null parent and
    // attachToRoot false. The returned root is therefore not added to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvActivityTransferEtcIdentityForGzBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Standard LayoutInflater rules apply: with attachToRoot true the inflated tree is added to
    // root, and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcIdentityForGzBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation and creation of the binding object are left to the base class, keyed by this
    // layout's id.
    return ViewDataBinding.<AdvActivityTransferEtcIdentityForGzBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_identity_for_gz, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcIdentityForGzBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityTransferEtcIdentityForGzBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_identity_for_gz, null, false, component);
  }

  public static AdvActivityTransferEtcIdentityForGzBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityTransferEtcIdentityForGzBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of adv_activity_transfer_etc_identity_for_gz.
    return (AdvActivityTransferEtcIdentityForGzBinding)bind(component, view, R.layout.adv_activity_transfer_etc_identity_for_gz);
  }
}
