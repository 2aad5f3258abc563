/*
 * Gives typed access to a signing result screen: four buttons, two images, a LinearLayout holding
 * buttons and four text views. It has no bindable variable, so it only exposes views. Setting
 * texts and images, showing or hiding the buttons and wiring clicks are all up to the caller.
 * Instances come from the static inflate and bind methods, all tied to the
 * adv_activity_withholding_sign_success layout. Each field is assigned once in the constructor.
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

public abstract class AdvActivityWithholdingSignSuccessBinding extends ViewDataBinding {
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
   * Parameters come in alphabetical field order, and several share a type (four Buttons, four
   * TextViews). A subclass that swaps two same-typed arguments still compiles but fills the wrong
   * fields.
   */
  protected AdvActivityWithholdingSignSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActivatioHelp, Button btnActivationSelf, Button btnNext,
      Button btnOK, ImageView ivImage, ImageView ivWarranty, LinearLayout llBtn,
      TextView tvLicensePlate, TextView tvMessage, TextView tvMessageTitle, TextView tvStatus) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; with no bindable
    // variable there are none to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivatioHelp = btnActivatioHelp;
    this.btnActivationSelf = btnActivationSelf;
    this.btnNext = btnNext;
    this.btnOK = btnOK;
    this.ivImage = ivImage;
    this.ivWarranty = ivWarranty;
    this.llBtn = llBtn;
    this.tvLicensePlate = tvLicensePlate;
    this.tvMessage = tvMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.tvStatus = tvStatus;
  }

  /**
   * With attachToRoot false the view is not added to root, which only supplies layout parameters;
   * with true it is added and the binding still refers to the inflated layout.
   */
  @NonNull
  public static AdvActivityWithholdingSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through unchanged; the overloads without it use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static AdvActivityWithholdingSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityWithholdingSignSuccessBinding>inflateInternal(inflater, R.layout.adv_activity_withholding_sign_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AdvActivityWithholdingSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityWithholdingSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityWithholdingSignSuccessBinding>inflateInternal(inflater, R.layout.adv_activity_withholding_sign_success, null, false, component);
  }

  /**
   * Binds an already inflated tree; the view must be the root of the
   * adv_activity_withholding_sign_success layout.
   */
  public static AdvActivityWithholdingSignSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is made against the layout id and the result is cast, so a view from another layout
   * does not yield a usable binding of this type.
   */
  @Deprecated
  public static AdvActivityWithholdingSignSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdvActivityWithholdingSignSuccessBinding)bind(component, view, R.layout.adv_activity_withholding_sign_success);
  }
}
