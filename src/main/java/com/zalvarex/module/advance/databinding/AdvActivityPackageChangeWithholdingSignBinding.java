/*
 * Declares the typed handle for the withholding-sign layout: public fields for two TextView
 * buttons and the included step-indicator binding, plus static factories. Every inflate overload
 * routes to ViewDataBinding.inflateInternal with this layout's id. bind attaches to a view that is
 * already inflated, through ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass fills the fields through the protected
 * constructor.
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
 * Base binding for R.layout.adv_activity_package_change_withholding_sign: the abandon and skip buttons and the included step indicator (the signing views are looked up by the screen).
 */
public abstract class AdvActivityPackageChangeWithholdingSignBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAbandonChange;

  @NonNull
  public final android.widget.TextView btnSkipSign;

  @NonNull
  public final com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding layoutStep;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its observed-field slots from it.
   * The three views are stored in the order given, and the subclass must pass them in this
   * parameter order.
   */
  protected AdvActivityPackageChangeWithholdingSignBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnAbandonChange, android.widget.TextView btnSkipSign, com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding layoutStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbandonChange = btnAbandonChange;
    this.btnSkipSign = btnSkipSign;
    this.layoutStep = layoutStep;
  }

  @NonNull
  public static AdvActivityPackageChangeWithholdingSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. When it is non-null and attachToRoot is true, the inflated layout is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityPackageChangeWithholdingSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what lets the result be typed as this class.
    return ViewDataBinding.<AdvActivityPackageChangeWithholdingSignBinding>inflateInternal(inflater, R.layout.adv_activity_package_change_withholding_sign, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityPackageChangeWithholdingSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's layout parameters stay unset until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityPackageChangeWithholdingSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityPackageChangeWithholdingSignBinding>inflateInternal(inflater, R.layout.adv_activity_package_change_withholding_sign, null, false, component);
  }

  public static AdvActivityPackageChangeWithholdingSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityPackageChangeWithholdingSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of adv_activity_package_change_withholding_sign.
    return (AdvActivityPackageChangeWithholdingSignBinding)bind(component, view, R.layout.adv_activity_package_change_withholding_sign);
  }
}
