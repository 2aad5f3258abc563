/*
 * Holds typed references to a Button and four ImageViews from the upload car image layout, plus
 * factories that create or attach the binding. Every inflate overload ends in inflateInternal with
 * R.layout.activity_upload_car_image, and every bind overload ends in ViewDataBinding.bind with
 * that id. Callers therefore receive a subclass with all five fields already set by its
 * constructor.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;

public abstract class ActivityUploadCarImageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivCarFront;

  @NonNull
  public final ImageView ivCarHandle;

  @NonNull
  public final ImageView ivCloseCarFront;

  @NonNull
  public final ImageView ivCloseCarHandle;

  /**
   * Stores the five views exactly as passed. Subclasses supply them in this order, so a swapped
   * argument would land in the wrong field without a compile error whenever the types match, as
   * the four ImageView parameters do.
   */
  protected ActivityUploadCarImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageView ivCarFront, ImageView ivCarHandle,
      ImageView ivCloseCarFront, ImageView ivCloseCarHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivCarFront = ivCarFront;
    this.ivCarHandle = ivCarHandle;
    this.ivCloseCarFront = ivCloseCarFront;
    this.ivCloseCarHandle = ivCloseCarHandle;
  }

  /**
   * Uses the default binding component. attachToRoot controls whether the inflated root is added
   * to root or only measured against its layout parameters.
   */
  @NonNull
  public static ActivityUploadCarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityUploadCarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the same layout id.
    return ViewDataBinding.<ActivityUploadCarImageBinding>inflateInternal(inflater, R.layout.activity_upload_car_image, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and the root's layout_ attributes are not
   * applied yet.
   */
  @NonNull
  public static ActivityUploadCarImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityUploadCarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadCarImageBinding>inflateInternal(inflater, R.layout.activity_upload_car_image, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout rather than inflating again.
   */
  public static ActivityUploadCarImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static ActivityUploadCarImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUploadCarImageBinding)bind(component, view, R.layout.activity_upload_car_image);
  }
}
