/*
 * Typed handle to the fragment_to_do layout that exposes its LinearLayout as viewLayout. Every
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_to_do; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.R;

/**
 * Binding for layout fragment_to_do; viewLayout is the vertical LinearLayout that holds the
 * components.
 */
public abstract class FragmentToDoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Subclasses pass the LinearLayout they found in the inflated view; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected FragmentToDoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToDoBinding>inflateInternal(inflater, R.layout.fragment_to_do, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root's layout_ attributes get no LayoutParams until the
    // caller adds the view to a parent.
    return ViewDataBinding.<FragmentToDoBinding>inflateInternal(inflater, R.layout.fragment_to_do, null, false, component);
  }

  public static FragmentToDoBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_to_do view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToDoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToDoBinding)bind(component, view, R.layout.fragment_to_do);
  }
}
