/*
 * Holds the seven views of the product-notification video layout, including the ProductJzvdStd
 * player, two buttons, a timer row, an operation row and the message and remaining-time texts. The
 * class creates or attaches the binding through static factories. The inflate overloads inflate
 * adv_activity_product_notification_video through ViewDataBinding.inflateInternal, and bind wraps
 * a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so any player or
 * timer updates go through these fields directly.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.view.ProductJzvdStd;

public abstract class AdvActivityProductNotificationVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ProductJzvdStd jzVideo;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final RelativeLayout rlOperate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTimeRemaining;

  /**
   * The superclass receives _localFieldCount to size its observable tracking. Each view reference
   * is final and set once here from the inflated tree.
   */
  protected AdvActivityProductNotificationVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, Button btnPlay, ProductJzvdStd jzVideo,
      LinearLayout llTimer, RelativeLayout rlOperate, TextView tvMessage,
      TextView tvTimeRemaining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.jzVideo = jzVideo;
    this.llTimer = llTimer;
    this.rlOperate = rlOperate;
    this.tvMessage = tvMessage;
    this.tvTimeRemaining = tvTimeRemaining;
  }

  @NonNull
  public static AdvActivityProductNotificationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityProductNotificationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityProductNotificationVideoBinding>inflateInternal(inflater, R.layout.adv_activity_product_notification_video, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityProductNotificationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityProductNotificationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the returned view has no parent until a container adds it.
    return ViewDataBinding.<AdvActivityProductNotificationVideoBinding>inflateInternal(inflater, R.layout.adv_activity_product_notification_video, null, false, component);
  }

  public static AdvActivityProductNotificationVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityProductNotificationVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is of this type.
    return (AdvActivityProductNotificationVideoBinding)bind(component, view, R.layout.adv_activity_product_notification_video);
  }
}
