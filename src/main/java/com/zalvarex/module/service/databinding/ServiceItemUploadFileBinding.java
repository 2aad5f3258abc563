/*
 * Declares the abstract binding for the upload file item layout, which exposes one UploadImageView
 * and no data variables. Each inflate and bind overload resolves to
 * R.layout.service_item_upload_file, through inflateInternal or bind. The variants without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.view.UploadImageView;

public abstract class ServiceItemUploadFileBinding extends ViewDataBinding {
  // views
  @NonNull
  public final UploadImageView ivImage;

  protected ServiceItemUploadFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UploadImageView ivImage) {
    // The root view and the observable field count are handed to ViewDataBinding, and the subclass
    // supplies that count.
    super(_bindingComponent, _root, _localFieldCount);

    this.ivImage = ivImage;
  }

  @NonNull
  public static ServiceItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ServiceItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding generated for this layout id. When attachToRoot is true,
    // the view is added to root.
    return ViewDataBinding.<ServiceItemUploadFileBinding>inflateInternal(inflater, R.layout.service_item_upload_file, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ServiceItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false returns a detached view for the caller to place.
    return ViewDataBinding.<ServiceItemUploadFileBinding>inflateInternal(inflater, R.layout.service_item_upload_file, null, false, component);
  }

  public static ServiceItemUploadFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ServiceItemUploadFileBinding bind(@NonNull View view, @Nullable Object component) {
    // This is valid only for a view that was inflated from the upload file layout, or the cast
    // fails.
    return (ServiceItemUploadFileBinding)bind(component, view, R.layout.service_item_upload_file);
  }
}
