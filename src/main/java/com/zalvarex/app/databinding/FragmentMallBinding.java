/*
 * Gives typed handles to the views of the fragment_mall layout: a RelativeLayout, two ImageViews,
 * a TextView, a plain View, a ProgressBar and an android.webkit.WebView. The binding itself sets
 * no listeners or content. The caller gets an instance through inflate, or through bind on a tree
 * it already has. Each entry point hands the fragment_mall layout id to ViewDataBinding.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

public abstract class FragmentMallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLift;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Declared as a plain View, so any setup beyond View methods needs a cast.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar webPb;

  /**
   * A platform android.webkit.WebView, unlike the ScrollWebView used by the activity_web_ddq
   * binding.
   */
  @NonNull
  public final WebView wvWeb;

  /**
   * The seven views arrive in declaration order and are stored once in final fields.
   */
  protected FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLift, ImageView ivRight, RelativeLayout rlTitle, View titleBar, TextView tvTitle,
      ProgressBar webPb, WebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLift = ivLift;
    this.ivRight = ivRight;
    this.rlTitle = rlTitle;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.webPb = webPb;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a Fragment, the caller can pass the container with attachToRoot false. The root then
    // takes its layout parameters from the container, and the Fragment machinery adds it to the
    // container itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's own layout parameters are not applied.
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, null, false, component);
  }

  public static FragmentMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMallBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view whose root came from fragment_me... no, from fragment_mall, makes this cast
    // hold.
    return (FragmentMallBinding)bind(component, view, R.layout.fragment_mall);
  }
}
