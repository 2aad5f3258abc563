/*
 * Declares the binding for a list item that shows one OBUActivationProcessBean and exposes the
 * item's image, text, title and video views as public final fields. The static inflate and bind
 * methods either inflate the adv_item_activity_obu_activation layout or attach to a view already
 * inflated from it, both through ViewDataBinding. The instance they return supplies setItem.
 * getItem returns whatever setItem last stored, which is null until an item is set.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.OBUActivationProcessBean;

public abstract class AdvItemActivityObuActivationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  @Bindable
  protected OBUActivationProcessBean mItem;

  /**
   * Takes the views already cast from the mapped array. _localFieldCount is the number of
   * observable fields the concrete binding watches.
   */
  protected AdvItemActivityObuActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvText, TextView tvTitle,
      TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  public abstract void setItem(@Nullable OBUActivationProcessBean item);

  @Nullable
  public OBUActivationProcessBean getItem() {
    return mItem;
  }

  @NonNull
  public static AdvItemActivityObuActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityObuActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityObuActivationBinding>inflateInternal(inflater, R.layout.adv_item_activity_obu_activation, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivityObuActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityObuActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityObuActivationBinding>inflateInternal(inflater, R.layout.adv_item_activity_obu_activation, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static AdvItemActivityObuActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityObuActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdvItemActivityObuActivationBinding)bind(component, view, R.layout.adv_item_activity_obu_activation);
  }
}
