/*
 * Exposes three views of the butout_activity_wx_sign_page layout (a button, an image and a message
 * text) and holds two bindable inputs, a plate number string and a sign flag. Each input changes
 * only through an abstract setter, which a subclass uses to mark the binding dirty and schedule a
 * rebind. The getters only read the last stored value. Every inflate and bind factory ends in
 * ViewDataBinding with this layout's resource id and, unless one is given, the default binding
 * component.
 */
package com.zalvarex.module.butout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.butout.R;

public abstract class ButoutActivityWxSignPageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWxSign;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMessage;

  /**
   * Written only through setPlateNumber in a subclass, so writing the field directly would not
   * refresh the views.
   */
  @Bindable
  protected String mPlateNumber;

  @Bindable
  protected Boolean mIsSign;

  protected ButoutActivityWxSignPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnWxSign, ImageView ivImage, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWxSign = btnWxSign;
    this.ivImage = ivImage;
    this.tvMessage = tvMessage;
  }

  /**
   * Abstract so the concrete binding can record which input changed before it rebinds.
   */
  public abstract void setPlateNumber(@Nullable String plateNumber);

  @Nullable
  public String getPlateNumber() {
    return mPlateNumber;
  }

  public abstract void setIsSign(@Nullable Boolean isSign);

  @Nullable
  public Boolean getIsSign() {
    return mIsSign;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view comes back detached.
   */
  @NonNull
  public static ButoutActivityWxSignPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutActivityWxSignPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ButoutActivityWxSignPageBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.butout_activity_wx_sign_page, null, false, component);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ButoutActivityWxSignPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutActivityWxSignPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ButoutActivityWxSignPageBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.butout_activity_wx_sign_page, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout; the cast assumes that layout.
   */
  public static ButoutActivityWxSignPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButoutActivityWxSignPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ButoutActivityWxSignPageBinding)bind(component, view, R.layout.butout_activity_wx_sign_page);
  }
}
