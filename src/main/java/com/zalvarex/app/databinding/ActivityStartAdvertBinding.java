/*
 * Holds typed references to the three views of the activity_start_advert layout, an ImageView and
 * two TextViews. Static methods produce a binding either by inflating that layout or by attaching
 * to a view inflated elsewhere. The overloads without a component forward to the deprecated ones,
 * so every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_start_advert layout id.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

public abstract class ActivityStartAdvertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdvter;

  @NonNull
  public final TextView tvConfigure;

  @NonNull
  public final TextView tvSkip;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the life
   * of the binding.
   */
  protected ActivityStartAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdvter, TextView tvConfigure, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvter = ivAdvter;
    this.tvConfigure = tvConfigure;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityStartAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root; otherwise
    // root, when given, only supplies layout parameters.
    return ViewDataBinding.<ActivityStartAdvertBinding>inflateInternal(inflater, R.layout.activity_start_advert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached tree to place itself.
    return ViewDataBinding.<ActivityStartAdvertBinding>inflateInternal(inflater, R.layout.activity_start_advert, null, false, component);
  }

  public static ActivityStartAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view is the root of an activity_start_advert layout.
    return (ActivityStartAdvertBinding)bind(component, view, R.layout.activity_start_advert);
  }
}
