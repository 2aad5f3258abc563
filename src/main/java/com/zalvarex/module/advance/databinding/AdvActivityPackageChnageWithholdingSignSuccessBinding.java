/*
 * Holds typed references to the views of the withholding-sign-success layout and offers static
 * factories that either inflate that layout or bind one already inflated. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated twin, which passes the layout resource id to the data binding library. A concrete
 * subclass locates the views and hands them to the protected constructor, so every final field is
 * fixed once the binding exists. layoutStep is itself a binding for an included layout rather than
 * a plain view.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvActivityPackageChnageWithholdingSignSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivatioHelp;

  @NonNull
  public final Button btnActivationSelf;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivWarranty;

  @NonNull
  public final AdvItemChangeGuidanceStepBinding layoutStep;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Views arrive in alphabetical order of their field names. Several share a type, so swapping two
   * Button or TextView arguments still compiles but wires the wrong view. _localFieldCount tells
   * the base class how many observed fields the subclass tracks.
   */
  protected AdvActivityPackageChnageWithholdingSignSuccessBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnActivatioHelp, Button btnActivationSelf,
      Button btnNext, Button btnOK, ImageView ivImage, ImageView ivWarranty,
      AdvItemChangeGuidanceStepBinding layoutStep, LinearLayout llBtn, TextView tvLicensePlate,
      TextView tvMessage, TextView tvMessageTitle, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivatioHelp = btnActivatioHelp;
    this.btnActivationSelf = btnActivationSelf;
    this.btnNext = btnNext;
    this.btnOK = btnOK;
    this.ivImage = ivImage;
    this.ivWarranty = ivWarranty;
    this.layoutStep = layoutStep;
    this.llBtn = llBtn;
    this.tvLicensePlate = tvLicensePlate;
    this.tvMessage = tvMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static AdvActivityPackageChnageWithholdingSignSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    // Otherwise root, if given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityPackageChnageWithholdingSignSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityPackageChnageWithholdingSignSuccessBinding>inflateInternal(inflater, R.layout.adv_activity_package_chnage_withholding_sign_success, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityPackageChnageWithholdingSignSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityPackageChnageWithholdingSignSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<AdvActivityPackageChnageWithholdingSignSuccessBinding>inflateInternal(inflater, R.layout.adv_activity_package_chnage_withholding_sign_success, null, false, component);
  }

  public static AdvActivityPackageChnageWithholdingSignSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityPackageChnageWithholdingSignSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of this layout. The base bind returns a general binding, hence the
    // cast.
    return (AdvActivityPackageChnageWithholdingSignSuccessBinding)bind(component, view, R.layout.adv_activity_package_chnage_withholding_sign_success);
  }
}
