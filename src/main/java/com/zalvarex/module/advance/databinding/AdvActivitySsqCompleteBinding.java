/*
 * Holds typed references to the four views of the adv_activity_ssq_complete layout: a button, an
 * image view and two text views. Instances come either from the inflate overloads or from bind on
 * an existing root, and each path ends in ViewDataBinding, which builds the concrete subclass. No
 * bindable variables are declared, so callers set the views' content directly.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvActivitySsqCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only through a subclass. The four views are kept in final fields for as long as the
   * binding lives.
   */
  protected AdvActivitySsqCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPlay, ImageView ivStatus, TextView tvMessage,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.ivStatus = ivStatus;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static AdvActivitySsqCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvActivitySsqCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivitySsqCompleteBinding>inflateInternal(inflater, R.layout.adv_activity_ssq_complete, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivitySsqCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvActivitySsqCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root carries no parent
    // layout params.
    return ViewDataBinding.<AdvActivitySsqCompleteBinding>inflateInternal(inflater, R.layout.adv_activity_ssq_complete, null, false, component);
  }

  public static AdvActivitySsqCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivitySsqCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id adv_activity_ssq_complete selects the binding, which is then cast to this
    // type.
    return (AdvActivitySsqCompleteBinding)bind(component, view, R.layout.adv_activity_ssq_complete);
  }
}
