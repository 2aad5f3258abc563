/*
 * Abstract base binding for the butout_item_home_etc layout. It holds the head image, the notice
 * row with its NoticeFrameLayout, and the plate, plate colour, ETC and OBU number text views as
 * public final fields. The inflate and bind overloads work as in the other bindings: the plain
 * forms add DataBindingUtil's default component and forward to deprecated Object-typed forms,
 * which pass the layout id to inflateInternal or ViewDataBinding.bind.
 */
package com.zalvarex.module.butout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.view.NoticeFrameLayout;
import com.zalvarex.module.butout.R;

/**
 * Callers reach the views through these fields and write them directly, because the fields are set
 * once in the constructor and never change.
 */
public abstract class ButoutItemHomeEtcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final TextView tvEtcNo;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final NoticeFrameLayout tvNotice;

  @NonNull
  public final TextView tvOBUNo;

  protected ButoutItemHomeEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, LinearLayout llNotice, TextView tvEtcNo, TextView tvLicensePlate,
      TextView tvLicensePlateColor, NoticeFrameLayout tvNotice, TextView tvOBUNo) {
    // The fields are assigned in the order the parameters arrive, so the subclass must pass each
    // view in this exact parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llNotice = llNotice;
    this.tvEtcNo = tvEtcNo;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvNotice = tvNotice;
    this.tvOBUNo = tvOBUNo;
  }

  @NonNull
  public static ButoutItemHomeEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached item view, which suits adapter code
    // that attaches rows itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutItemHomeEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.butout_item_home_etc and returns the binding attached to
    // that layout.
    return ViewDataBinding.<ButoutItemHomeEtcBinding>inflateInternal(inflater, R.layout.butout_item_home_etc, root, attachToRoot, component);
  }

  @NonNull
  public static ButoutItemHomeEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutItemHomeEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form always passes a null parent and false for attaching.
    return ViewDataBinding.<ButoutItemHomeEtcBinding>inflateInternal(inflater, R.layout.butout_item_home_etc, null, false, component);
  }

  public static ButoutItemHomeEtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButoutItemHomeEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a butout_item_home_etc layout; the cast assumes the binding
    // found for that id is this type.
    return (ButoutItemHomeEtcBinding)bind(component, view, R.layout.butout_item_home_etc);
  }
}
