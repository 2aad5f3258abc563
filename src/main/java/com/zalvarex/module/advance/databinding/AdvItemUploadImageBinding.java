/*
 * Declares the binding type for an upload-image tile with a close icon, a SquareImageView and a
 * bindable image string. Static inflate and bind factories resolve to adv_item_upload_image. The
 * abstract setImage leaves to the subclass how the string reaches the views.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.view.SquareImageView;

public abstract class AdvItemUploadImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as SquareImageView so callers reach it without a cast.
   */
  @NonNull
  public final SquareImageView ivImage;

  @Bindable
  protected String mImage;

  protected AdvItemUploadImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SquareImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
  }

  public abstract void setImage(@Nullable String image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  /**
   * Uses the default component. attachToRoot decides whether the tile is added to root at once.
   */
  @NonNull
  public static AdvItemUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemUploadImageBinding>inflateInternal(inflater, R.layout.adv_item_upload_image, root, attachToRoot, component);
  }

  /**
   * No parent and false, so the tile comes back detached.
   */
  @NonNull
  public static AdvItemUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvItemUploadImageBinding>inflateInternal(inflater, R.layout.adv_item_upload_image, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from adv_item_upload_image.
   */
  @NonNull
  public static AdvItemUploadImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemUploadImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvItemUploadImageBinding)bind(component, view, R.layout.adv_item_upload_image);
  }
}
