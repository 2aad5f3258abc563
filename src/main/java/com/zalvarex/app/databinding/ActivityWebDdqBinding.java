/*
 * Binds the activity_web_ddq layout: a FrameLayout root holding a ScrollWebView from the base
 * library, a ProgressBar and an ImageView. This abstract class declares the view fields and the
 * static factories. ActivityWebDdqBindingImpl is the shown subclass that fills those fields from
 * the inflated tree.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.ScrollWebView;
import com.zalvarex.app.R;

public abstract class ActivityWebDdqBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivGoHome;

  @NonNull
  public final ProgressBar webPb;

  @NonNull
  public final ScrollWebView wvWeb;

  /**
   * ActivityWebDdqBindingImpl passes these views by index from its bindings array. If the
   * parameters are reordered, its call must be reordered to match, or the casts there will fail.
   */
  protected ActivityWebDdqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, ImageView ivGoHome, ProgressBar webPb, ScrollWebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.ivGoHome = ivGoHome;
    this.webPb = webPb;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static ActivityWebDdqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, which is null unless one has been registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebDdqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given to inflateInternal decides which binding class is built, so it must stay
    // R.layout.activity_web_ddq for the result to be of this type.
    return ViewDataBinding.<ActivityWebDdqBinding>inflateInternal(inflater, R.layout.activity_web_ddq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebDdqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebDdqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; root is null, so attachToRoot has no effect here.
    return ViewDataBinding.<ActivityWebDdqBinding>inflateInternal(inflater, R.layout.activity_web_ddq, null, false, component);
  }

  public static ActivityWebDdqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebDdqBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which is expected to be the root inflated from activity_web_ddq.
    return (ActivityWebDdqBinding)bind(component, view, R.layout.activity_web_ddq);
  }
}
