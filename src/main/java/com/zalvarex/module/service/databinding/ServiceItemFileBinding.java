/*
 * Declares the binding for the service_item_file layout, which exposes one ImageView, ivImage, and
 * has no bindable variables, so it only gives typed access to the image view. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceItemFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * The subclass constructor passes in ivImage from its mapped views.
   */
  protected ServiceItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ServiceItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and attachToRoot decides whether the root is added to it.
    return ViewDataBinding.<ServiceItemFileBinding>inflateInternal(inflater, R.layout.service_item_file, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent and is not attached.
    return ViewDataBinding.<ServiceItemFileBinding>inflateInternal(inflater, R.layout.service_item_file, null, false, component);
  }

  public static ServiceItemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of service_item_file for the cast to hold.
    return (ServiceItemFileBinding)bind(component, view, R.layout.service_item_file);
  }
}
