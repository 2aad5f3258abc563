/*
 * Gives a binding type for a layout with no views that have ids, so it declares no fields and only
 * forwards the component, root and local field count to ViewDataBinding. Its static inflate and
 * bind factories resolve through inflateInternal or bind with this layout id. The short overloads
 * supply DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

/**
 * Base binding for R.layout.adv_activity_transfer_etc_explain: one final field per view with an id.
 */
public abstract class AdvActivityTransferEtcExplainBinding extends ViewDataBinding {
  /**
   * There are no view fields, so nothing is kept beyond what ViewDataBinding stores.
   */
  protected AdvActivityTransferEtcExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdvActivityTransferEtcExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<AdvActivityTransferEtcExplainBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_explain, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityTransferEtcExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityTransferEtcExplainBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_explain, null, false, component);
  }

  public static AdvActivityTransferEtcExplainBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityTransferEtcExplainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvActivityTransferEtcExplainBinding)bind(component, view, R.layout.adv_activity_transfer_etc_explain);
  }
}
