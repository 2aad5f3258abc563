/*
 * Holds final references to the views of the adv_activity_upload_car_image layout: a car-front
 * image, a close icon beside it, a message text and a next button. The static inflate overloads
 * pass this layout's id to ViewDataBinding.inflateInternal. The bind overloads wrap an existing
 * view tree. Any overload without a component uses DataBindingUtil.getDefaultComponent(). A
 * subclass supplies the views through the protected constructor.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvActivityUploadCarImageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivCarFront;

  @NonNull
  public final ImageView ivCloseCarFront;

  @NonNull
  public final TextView tvMessage;

  /**
   * ivCarFront and ivCloseCarFront share a type, so their argument order is what keeps them
   * distinct.
   */
  protected AdvActivityUploadCarImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageView ivCarFront, ImageView ivCloseCarFront,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivCarFront = ivCarFront;
    this.ivCloseCarFront = ivCloseCarFront;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static AdvActivityUploadCarImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvActivityUploadCarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityUploadCarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false with a non-null root uses root only for layout parameters.
    return ViewDataBinding.<AdvActivityUploadCarImageBinding>inflateInternal(inflater, R.layout.adv_activity_upload_car_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdvActivityUploadCarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityUploadCarImageBinding>inflateInternal(inflater, R.layout.adv_activity_upload_car_image, null, false, component);
  }

  public static AdvActivityUploadCarImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityUploadCarImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from adv_activity_upload_car_image.
    return (AdvActivityUploadCarImageBinding)bind(component, view, R.layout.adv_activity_upload_car_image);
  }
}
