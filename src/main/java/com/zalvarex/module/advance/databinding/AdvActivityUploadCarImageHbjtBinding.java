/*
 * Holds final references to the views of the adv_activity_upload_car_image_hbjt layout: two images
 * with a close icon each, a message text and a next button. The static inflate and bind overloads
 * pass this layout's id to the base class and fall back to DataBindingUtil.getDefaultComponent()
 * when no component is given. AdvActivityUploadCarImageHbjtBindingImpl is a subclass that maps the
 * views by index and passes them to the protected constructor.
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

public abstract class AdvActivityUploadCarImageHbjtBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvMessage;

  /**
   * The Impl passes bindings[6], [2], [4], [3], [5] and [1] here. These match btnNext, ivCarFront,
   * ivCarHandle, ivCloseCarFront, ivCloseCarHandle and tvMessage in that order.
   */
  protected AdvActivityUploadCarImageHbjtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageView ivCarFront, ImageView ivCarHandle,
      ImageView ivCloseCarFront, ImageView ivCloseCarHandle, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivCarFront = ivCarFront;
    this.ivCarHandle = ivCarHandle;
    this.ivCloseCarFront = ivCloseCarFront;
    this.ivCloseCarHandle = ivCloseCarHandle;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static AdvActivityUploadCarImageHbjtBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvActivityUploadCarImageHbjtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityUploadCarImageHbjtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityUploadCarImageHbjtBinding>inflateInternal(inflater, R.layout.adv_activity_upload_car_image_hbjt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdvActivityUploadCarImageHbjtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is left detached, so the caller must add it to a hierarchy itself.
    return ViewDataBinding.<AdvActivityUploadCarImageHbjtBinding>inflateInternal(inflater, R.layout.adv_activity_upload_car_image_hbjt, null, false, component);
  }

  public static AdvActivityUploadCarImageHbjtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityUploadCarImageHbjtBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of adv_activity_upload_car_image_hbjt.
    return (AdvActivityUploadCarImageHbjtBinding)bind(component, view, R.layout.adv_activity_upload_car_image_hbjt);
  }
}
