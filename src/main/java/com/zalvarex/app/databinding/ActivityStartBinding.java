/*
 * Wraps the activity_start layout, whose only named view is the tvConfigure TextView, and exposes
 * the same inflate and bind entry points as the other layout bindings. Callers use inflate to
 * create the view tree and bind to attach to one that already exists. Both routes pass the
 * activity_start layout id to ViewDataBinding.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfigure;

  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfigure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfigure = tvConfigure;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, supplying the default
    // DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the layout is inflated detached, with no parent
    // to size it.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The component, when non-null, supplies the binding adapter instances used for this layout.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
