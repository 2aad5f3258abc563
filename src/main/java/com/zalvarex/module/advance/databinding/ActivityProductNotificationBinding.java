/*
 * Abstract binding for the activity_product_notification layout. It combines a scrolling web view
 * with a progress bar, a recording area with an animation view and time label, a play area with a
 * progress bar and check box, and convert, re-record and submit texts. Every view is a final
 * non-null field set once by the constructor, and no bindable variable is declared. The static
 * inflate and bind overloads create or attach an instance for that layout. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.ScrollWebView;
import com.zalvarex.module.advance.R;

public abstract class ActivityProductNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animRecording;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ProgressBar pbTime;

  @NonNull
  public final TextView tvConvertInfo;

  @NonNull
  public final TextView tvConvertTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayTitle;

  @NonNull
  public final TextView tvReRecorded;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewPlay;

  @NonNull
  public final RelativeLayout viewRecording;

  @NonNull
  public final RelativeLayout viewRecordingLayout;

  @NonNull
  public final ProgressBar webPb;

  /**
   * Typed as the library's ScrollWebView, so the layout element must be that class or a subclass
   * for the cast that supplies it to succeed.
   */
  @NonNull
  public final ScrollWebView wvWeb;

  /**
   * Parameters are sorted by field name rather than by layout position. A subclass must pass views
   * in exactly this order, because swapping two of the same type compiles but binds the wrong
   * view.
   */
  protected ActivityProductNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animRecording, CheckBox cbPlay,
      FrameLayout flLayout, ImageView ivRecording, ProgressBar pbTime, TextView tvConvertInfo,
      TextView tvConvertTitle, TextView tvMessage, TextView tvPlayTime, TextView tvPlayTitle,
      TextView tvReRecorded, TextView tvRecordTime, TextView tvSubmit, TextView tvTitle,
      RelativeLayout viewPlay, RelativeLayout viewRecording, RelativeLayout viewRecordingLayout,
      ProgressBar webPb, ScrollWebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animRecording = animRecording;
    this.cbPlay = cbPlay;
    this.flLayout = flLayout;
    this.ivRecording = ivRecording;
    this.pbTime = pbTime;
    this.tvConvertInfo = tvConvertInfo;
    this.tvConvertTitle = tvConvertTitle;
    this.tvMessage = tvMessage;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayTitle = tvPlayTitle;
    this.tvReRecorded = tvReRecorded;
    this.tvRecordTime = tvRecordTime;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewPlay = viewPlay;
    this.viewRecording = viewRecording;
    this.viewRecordingLayout = viewRecordingLayout;
    this.webPb = webPb;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static ActivityProductNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductNotificationBinding>inflateInternal(inflater, R.layout.activity_product_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component, but the result is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // container, for instance through setContentView.
    return ViewDataBinding.<ActivityProductNotificationBinding>inflateInternal(inflater, R.layout.activity_product_notification, null, false, component);
  }

  public static ActivityProductNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_product_notification layout, or the cast can fail.
    return (ActivityProductNotificationBinding)bind(component, view, R.layout.activity_product_notification);
  }
}
