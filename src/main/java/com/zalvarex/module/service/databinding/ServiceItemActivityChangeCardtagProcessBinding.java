/*
 * Declares the binding for the change-cardtag process item layout, which exposes a single
 * TextView, tvProcess, and has no bindable variable. Callers therefore set its text directly
 * rather than through binding expressions. The static inflate and bind factories all reach
 * ViewDataBinding with this layout's resource id. Overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceItemActivityChangeCardtagProcessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProcess;

  protected ServiceItemActivityChangeCardtagProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvProcess) {
    super(_bindingComponent, _root, _localFieldCount);
    // tvProcess is the only view kept; nothing here writes to it, so its content is entirely up to
    // the caller.
    this.tvProcess = tvProcess;
  }

  @NonNull
  public static ServiceItemActivityChangeCardtagProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so both parent-taking inflate paths give the same
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityChangeCardtagProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // Casts the generic inflateInternal result; the parent and attach flag are passed through to
    // the inflater unchanged.
    return (ServiceItemActivityChangeCardtagProcessBinding)ViewDataBinding.<ServiceItemActivityChangeCardtagProcessBinding>inflateInternal(inflater, R.layout.service_item_activity_change_cardtag_process, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ServiceItemActivityChangeCardtagProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityChangeCardtagProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent with attach set to false returns a detached root that the caller must add to a
    // container.
    return (ServiceItemActivityChangeCardtagProcessBinding)ViewDataBinding.<ServiceItemActivityChangeCardtagProcessBinding>inflateInternal(inflater, R.layout.service_item_activity_change_cardtag_process, null, false, _bindingComponent);
  }

  public static ServiceItemActivityChangeCardtagProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityChangeCardtagProcessBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps a view already inflated from this layout, resolving the binding through the layout id
    // instead of inflating again.
    return (ServiceItemActivityChangeCardtagProcessBinding)bind(_bindingComponent, view, R.layout.service_item_activity_change_cardtag_process);
  }
}
