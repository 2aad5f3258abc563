/*
 * Gives typed access to the views of the adv_activity_transfer_etc_check_car layout: input fields,
 * two image views, a next button and several text and container views. Twelve of the inputs are
 * ItemInputView, while etHeight, etLength and etWidth are plain EditText, so code that reads them
 * must use the API of the matching type. Instances come from the inflate overloads or from bind,
 * which resolve the layout id through ViewDataBinding. No bindable variables exist, so all content
 * is read from and written to the views directly.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.ItemInputView;
import com.zalvarex.module.advance.R;

public abstract class AdvActivityTransferEtcCheckCarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ItemInputView etAddress;

  @NonNull
  public final ItemInputView etBrand;

  @NonNull
  public final ItemInputView etCarID;

  @NonNull
  public final ItemInputView etCarType;

  @NonNull
  public final ItemInputView etEngineID;

  /**
   * etHeight, etLength and etWidth are the only plain EditText inputs, and the other twelve input
   * fields are ItemInputView.
   */
  @NonNull
  public final EditText etHeight;

  @NonNull
  public final ItemInputView etIssueDate;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final ItemInputView etLicensePlate;

  @NonNull
  public final ItemInputView etMaintenanceMass;

  @NonNull
  public final ItemInputView etOwner;

  @NonNull
  public final ItemInputView etPeopleNum;

  @NonNull
  public final ItemInputView etRegisterDate;

  @NonNull
  public final ItemInputView etTotalMass;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final ImageView ivDrivingPositive;

  @NonNull
  public final ImageView ivDrivingSide;

  @NonNull
  public final LinearLayout llHiehgt;

  @NonNull
  public final LinearLayout llWidth;

  /**
   * rlUseType is the only RelativeLayout. Together with llHiehgt and llWidth it is one of three
   * container views rather than inputs.
   */
  @NonNull
  public final RelativeLayout rlUseType;

  @NonNull
  public final TextView tvCarSize;

  @NonNull
  public final TextView tvIDHint;

  @NonNull
  public final TextView tvIDText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvUseType;

  @NonNull
  public final TextView tvUseTypeText;

  /**
   * Parameters follow the field order, which is alphabetical by name. A subclass must pass the
   * views in exactly this order, because many parameters share a type and a swapped pair would
   * still compile.
   */
  protected AdvActivityTransferEtcCheckCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ItemInputView etAddress, ItemInputView etBrand,
      ItemInputView etCarID, ItemInputView etCarType, ItemInputView etEngineID, EditText etHeight,
      ItemInputView etIssueDate, EditText etLength, ItemInputView etLicensePlate,
      ItemInputView etMaintenanceMass, ItemInputView etOwner, ItemInputView etPeopleNum,
      ItemInputView etRegisterDate, ItemInputView etTotalMass, EditText etWidth,
      ImageView ivDrivingPositive, ImageView ivDrivingSide, LinearLayout llHiehgt,
      LinearLayout llWidth, RelativeLayout rlUseType, TextView tvCarSize, TextView tvIDHint,
      TextView tvIDText, TextView tvText, TextView tvText1, TextView tvUseType,
      TextView tvUseTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etAddress = etAddress;
    this.etBrand = etBrand;
    this.etCarID = etCarID;
    this.etCarType = etCarType;
    this.etEngineID = etEngineID;
    this.etHeight = etHeight;
    this.etIssueDate = etIssueDate;
    this.etLength = etLength;
    this.etLicensePlate = etLicensePlate;
    this.etMaintenanceMass = etMaintenanceMass;
    this.etOwner = etOwner;
    this.etPeopleNum = etPeopleNum;
    this.etRegisterDate = etRegisterDate;
    this.etTotalMass = etTotalMass;
    this.etWidth = etWidth;
    this.ivDrivingPositive = ivDrivingPositive;
    this.ivDrivingSide = ivDrivingSide;
    this.llHiehgt = llHiehgt;
    this.llWidth = llWidth;
    this.rlUseType = rlUseType;
    this.tvCarSize = tvCarSize;
    this.tvIDHint = tvIDHint;
    this.tvIDText = tvIDText;
    this.tvText = tvText;
    this.tvText1 = tvText1;
    this.tvUseType = tvUseType;
    this.tvUseTypeText = tvUseTypeText;
  }

  @NonNull
  public static AdvActivityTransferEtcCheckCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvActivityTransferEtcCheckCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // that root.
    return ViewDataBinding.<AdvActivityTransferEtcCheckCarBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_check_car, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityTransferEtcCheckCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvActivityTransferEtcCheckCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is returned detached with no parent
    // layout params.
    return ViewDataBinding.<AdvActivityTransferEtcCheckCarBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_check_car, null, false, component);
  }

  public static AdvActivityTransferEtcCheckCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityTransferEtcCheckCarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id and casts it, so the view is expected to be this
    // layout's root.
    return (AdvActivityTransferEtcCheckCarBinding)bind(component, view, R.layout.adv_activity_transfer_etc_check_car);
  }
}
