/*
 * Declares the typed handle that callers hold for the change-success layout: a public layoutStep
 * field for the included step-indicator binding, plus static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout's id, and bind works on an already
 * inflated view through ViewDataBinding.bind. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the binding logic and passes the
 * child in through the protected constructor.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

/**
 * Base binding for R.layout.adv_activity_package_change_success: the included step indicator.
 */
public abstract class AdvActivityPackageChangeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding layoutStep;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field slots from
   * it. The child binding is stored as given.
   */
  protected AdvActivityPackageChangeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding layoutStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutStep = layoutStep;
  }

  @NonNull
  public static AdvActivityPackageChangeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityPackageChangeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the result can be typed as this class.
    return ViewDataBinding.<AdvActivityPackageChangeSuccessBinding>inflateInternal(inflater, R.layout.adv_activity_package_change_success, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityPackageChangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view gets no layout parameters until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityPackageChangeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityPackageChangeSuccessBinding>inflateInternal(inflater, R.layout.adv_activity_package_change_success, null, false, component);
  }

  public static AdvActivityPackageChangeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityPackageChangeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of adv_activity_package_change_success.
    return (AdvActivityPackageChangeSuccessBinding)bind(component, view, R.layout.adv_activity_package_change_success);
  }
}
