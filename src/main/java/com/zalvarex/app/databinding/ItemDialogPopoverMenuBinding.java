/*
 * Declares the binding for the item_dialog_popover_menu layout. It carries one bindable
 * CharSequence item and exposes no view fields, so callers reach the row only through that
 * variable. setItem is abstract and is left to ItemDialogPopoverMenuBindingImpl, which writes the
 * value into the row's text. Instances come from the inflate overloads or from bind.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

public abstract class ItemDialogPopoverMenuBinding extends ViewDataBinding {
  /**
   * Starts null; getItem returns it unchanged.
   */
  @Bindable
  protected CharSequence mItem;

  protected ItemDialogPopoverMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable CharSequence item);

  @Nullable
  public CharSequence getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDialogPopoverMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogPopoverMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the row is added to root or only measured against it.
    return ViewDataBinding.<ItemDialogPopoverMenuBinding>inflateInternal(inflater, R.layout.item_dialog_popover_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogPopoverMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogPopoverMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, leaving the result detached.
    return ViewDataBinding.<ItemDialogPopoverMenuBinding>inflateInternal(inflater, R.layout.item_dialog_popover_menu, null, false, component);
  }

  public static ItemDialogPopoverMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogPopoverMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the popover menu layout id; the cast assumes a matching view.
    return (ItemDialogPopoverMenuBinding)bind(component, view, R.layout.item_dialog_popover_menu);
  }
}
