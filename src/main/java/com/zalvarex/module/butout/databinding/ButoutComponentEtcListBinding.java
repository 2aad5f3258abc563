/*
 * Abstract base binding for the butout_component_etc_list layout, which exposes its one
 * LoopViewPager as vpETC. There are two plain inflate overloads: one takes a parent and an attach
 * flag, and one takes neither. Each fills in DataBindingUtil's default component and forwards to
 * its deprecated Object-typed twin. The twins call inflateInternal with the layout id. bind()
 * wraps a view already inflated from the same layout.
 */
package com.zalvarex.module.butout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.base.library.widget.LoopViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.butout.R;

public abstract class ButoutComponentEtcListBinding extends ViewDataBinding {
  @NonNull
  public final LoopViewPager vpETC;

  protected ButoutComponentEtcListBinding(Object _bindingComponent, View _root, int _localFieldCount, LoopViewPager vpETC) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // layout's implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.vpETC = vpETC;
  }

  @NonNull
  public static ButoutComponentEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ButoutComponentEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.butout_component_etc_list and returns the binding attached
    // to it, typed by the explicit type argument.
    return ViewDataBinding.<ButoutComponentEtcListBinding>inflateInternal(inflater, R.layout.butout_component_etc_list, root, attachToRoot, component);
  }

  @NonNull
  public static ButoutComponentEtcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ButoutComponentEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view that the caller must add to a
    // container.
    return ViewDataBinding.<ButoutComponentEtcListBinding>inflateInternal(inflater, R.layout.butout_component_etc_list, null, false, component);
  }

  public static ButoutComponentEtcListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ButoutComponentEtcListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from butout_component_etc_list; the cast relies on the binding found for
    // that layout id being this type.
    return (ButoutComponentEtcListBinding)bind(component, view, R.layout.butout_component_etc_list);
  }
}
