/*
 * Holds the typed handle for a row layout whose only state is a WithholdingSignBankType item; it
 * exposes no view fields, so views are reached through getRoot. Instances come from the inflate
 * and bind factories, and the handling of setItem is left to the subclass.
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
 * Base binding for R.layout.adv_item_activity_bank_type: one final field per view with an id, and the bound variable item.
 */
public abstract class AdvItemActivityBankTypeBinding extends ViewDataBinding {
  @Bindable
  protected com.zalvarex.module.advance.bean.WithholdingSignBankType mItem;

  /**
   * Takes no view arguments because this binding exposes no views as fields.
   */
  protected AdvItemActivityBankTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.zalvarex.module.advance.bean.WithholdingSignBankType item);

  @Nullable
  public com.zalvarex.module.advance.bean.WithholdingSignBankType getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is true, the row is added to root. When it is false, root is used only for
   * layout params.
   */
  @NonNull
  public static AdvItemActivityBankTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityBankTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityBankTypeBinding>inflateInternal(inflater, R.layout.adv_item_activity_bank_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and carries no parent layout
   * params.
   */
  @NonNull
  public static AdvItemActivityBankTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityBankTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityBankTypeBinding>inflateInternal(inflater, R.layout.adv_item_activity_bank_type, null, false, component);
  }

  /**
   * The view must be the root of adv_item_activity_bank_type, and the result is cast to this type.
   */
  public static AdvItemActivityBankTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityBankTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvItemActivityBankTypeBinding)bind(component, view, R.layout.adv_item_activity_bank_type);
  }
}
