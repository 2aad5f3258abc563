/*
 * Declares typed handles for the views of the service_activity_check_cancellation_not_yx layout,
 * plus static factories that produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The concrete subclass for the layout,
 * ServiceActivityCheckCancellationNotYxBindingImpl, is therefore what callers receive. The fields
 * are final and set once by the protected constructor, so each keeps pointing at the same view for
 * the binding's whole life.
 */
package com.zalvarex.module.service.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.LicensePlateEditText;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.view.UploadImageView;

public abstract class ServiceActivityCheckCancellationNotYxBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LicensePlateEditText etLicensePlate;

  @NonNull
  public final UploadImageView ivCardBack;

  @NonNull
  public final UploadImageView ivCardFront;

  @NonNull
  public final UploadImageView ivDrivingLicenseBack;

  @NonNull
  public final UploadImageView ivDrivingLicenseFront;

  @NonNull
  public final UploadImageView ivIDCardBack;

  @NonNull
  public final UploadImageView ivIDCardFront;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llCarInput;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView rvLicensePlateColor;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCardText;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvReason;

  /**
   * Receives views that the subclass has already located and cast. Parameters follow the field
   * names in alphabetical order, so a new view must be inserted by name both here and in the
   * subclass's super call.
   */
  protected ServiceActivityCheckCancellationNotYxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, CheckBox cbAgreement,
      LicensePlateEditText etLicensePlate, UploadImageView ivCardBack, UploadImageView ivCardFront,
      UploadImageView ivDrivingLicenseBack, UploadImageView ivDrivingLicenseFront,
      UploadImageView ivIDCardBack, UploadImageView ivIDCardFront, KeyboardView keyboardView,
      LinearLayout llCarInfo, LinearLayout llCarInput, RecyclerView rvLicensePlateColor,
      TextView tvAgreement, TextView tvCardText, TextView tvLicensePlate,
      TextView tvLicensePlateColor, TextView tvReason) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding.
    // The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.cbAgreement = cbAgreement;
    this.etLicensePlate = etLicensePlate;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.ivDrivingLicenseBack = ivDrivingLicenseBack;
    this.ivDrivingLicenseFront = ivDrivingLicenseFront;
    this.ivIDCardBack = ivIDCardBack;
    this.ivIDCardFront = ivIDCardFront;
    this.keyboardView = keyboardView;
    this.llCarInfo = llCarInfo;
    this.llCarInput = llCarInput;
    this.rvLicensePlateColor = rvLicensePlateColor;
    this.tvAgreement = tvAgreement;
    this.tvCardText = tvCardText;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvReason = tvReason;
  }

  @NonNull
  public static ServiceActivityCheckCancellationNotYxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCheckCancellationNotYxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. As with LayoutInflater,
    // attachToRoot true adds the view to root, while a non-null root with false only supplies
    // layout params.
    return ViewDataBinding.<ServiceActivityCheckCancellationNotYxBinding>inflateInternal(inflater, R.layout.service_activity_check_cancellation_not_yx, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityCheckCancellationNotYxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes get no parent to be resolved against
    // until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCheckCancellationNotYxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, so the caller is responsible for adding binding.getRoot() to a
    // parent.
    return ViewDataBinding.<ServiceActivityCheckCancellationNotYxBinding>inflateInternal(inflater, R.layout.service_activity_check_cancellation_not_yx, null, false, component);
  }

  public static ServiceActivityCheckCancellationNotYxBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityCheckCancellationNotYxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id resolves to the subclass of this type.
    return (ServiceActivityCheckCancellationNotYxBinding)bind(component, view, R.layout.service_activity_check_cancellation_not_yx);
  }
}
