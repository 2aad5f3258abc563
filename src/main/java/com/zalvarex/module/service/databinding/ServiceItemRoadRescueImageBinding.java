/*
 * Declares the abstract binding for the road rescue image item, which exposes a close ImageView
 * and an image ImageView plus one bindable String, image. Only the getter is implemented here, and
 * the concrete subclass must provide setImage, which turns the value into view updates. The static
 * inflate and bind overloads all target R.layout.service_item_road_rescue_image, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceItemRoadRescueImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  // variables
  @Bindable
  protected String mImage;

  protected ServiceItemRoadRescueImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivImage) {
    // The caller passes the two views in close-then-image order, and they are assigned directly.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
  }

  /**
   * The implementation must store the value, mark the binding dirty and request a rebind for the
   * views to change.
   */
  public abstract void setImage(@Nullable String Image);

  @Nullable
  public String getImage() {
    // Returns the stored field as it is, with no re-read from the views.
    return mImage;
  }

  @NonNull
  public static ServiceItemRoadRescueImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ServiceItemRoadRescueImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater rule: when it is true, the root view is added
    // to root.
    return ViewDataBinding.<ServiceItemRoadRescueImageBinding>inflateInternal(inflater, R.layout.service_item_road_rescue_image, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemRoadRescueImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ServiceItemRoadRescueImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so the caller must attach it.
    return ViewDataBinding.<ServiceItemRoadRescueImageBinding>inflateInternal(inflater, R.layout.service_item_road_rescue_image, null, false, component);
  }

  public static ServiceItemRoadRescueImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ServiceItemRoadRescueImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from the road rescue image layout.
    return (ServiceItemRoadRescueImageBinding)bind(component, view, R.layout.service_item_road_rescue_image);
  }
}
