/*
 * Exposes the NestedScrollView of the activity_change_bind_phone layout as scrollView and offers
 * the static factories that create the binding. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_change_bind_phone, and every bind
 * overload reaches ViewDataBinding.bind with that id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

public abstract class ActivityChangeBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * scrollView is the only view reference; ActivityChangeBindPhoneBindingImpl passes the layout
   * root in here.
   */
  protected ActivityChangeBindPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new views are added to root; if it is false, root is used only
    // for layout parameters.
    return ViewDataBinding.<ActivityChangeBindPhoneBinding>inflateInternal(inflater, R.layout.activity_change_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeBindPhoneBinding>inflateInternal(inflater, R.layout.activity_change_bind_phone, null, false, component);
  }

  public static ActivityChangeBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeBindPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an inflated activity_change_bind_phone layout.
    return (ActivityChangeBindPhoneBinding)bind(component, view, R.layout.activity_change_bind_phone);
  }
}
