/*
 * Gives typed access to a web-page screen with a title bar, back icon, frame, progress bar and
 * WebView. There is no bindable variable, so the binding only exposes these seven views. Loading
 * pages, updating progress and handling the back icon are left to the code that holds it.
 * Instances come from the static inflate and bind methods, all tied to the
 * adv_activity_warning_web layout.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvActivityWarningWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewTitle;

  @NonNull
  public final ProgressBar webPb;

  @NonNull
  public final WebView wvWeb;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected AdvActivityWarningWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flLayout, ImageView ivBack, RelativeLayout rlTitle,
      TextView tvTitle, RelativeLayout viewTitle, ProgressBar webPb, WebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.viewTitle = viewTitle;
    this.webPb = webPb;
    this.wvWeb = wvWeb;
  }

  /**
   * With attachToRoot false the returned view is not added to root, and a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  public static AdvActivityWarningWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through unchanged; the overloads without it supply
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static AdvActivityWarningWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityWarningWebBinding>inflateInternal(inflater, R.layout.adv_activity_warning_web, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout attributes on the layout root are not applied against any
   * container until the caller adds the view.
   */
  @NonNull
  public static AdvActivityWarningWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityWarningWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityWarningWebBinding>inflateInternal(inflater, R.layout.adv_activity_warning_web, null, false, component);
  }

  /**
   * The view must already be the root of an inflated adv_activity_warning_web layout, because the
   * lookup uses that layout id and the result is cast to this type.
   */
  public static AdvActivityWarningWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityWarningWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvActivityWarningWebBinding)bind(component, view, R.layout.adv_activity_warning_web);
  }
}
