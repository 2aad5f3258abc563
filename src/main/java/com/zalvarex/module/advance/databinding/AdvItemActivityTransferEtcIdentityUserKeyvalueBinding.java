/*
 * Declares the binding for a key–value row whose layout exposes one view, tvStart, along with the
 * KeyValueBean it shows. setItem is abstract, so a subclass decides how the item reaches the view.
 * The static inflate and bind overloads load or attach
 * adv_item_activity_transfer_etc_identity_user_keyvalue. Those without a component argument
 * forward to the ones passing DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.module.advance.R;

public abstract class AdvItemActivityTransferEtcIdentityUserKeyvalueBinding extends ViewDataBinding {
  @Bindable
  protected KeyValueBean mItem;

  public final TextView tvStart;

  /**
   * Stores the single view handed in by the subclass after it casts it from its bindings array.
   */
  protected AdvItemActivityTransferEtcIdentityUserKeyvalueBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStart = tvStart;
  }

  /**
   * Abstract here; assigning mItem alone does not update tvStart, only the subclass's binding pass
   * does.
   */
  public abstract void setItem(@Nullable KeyValueBean item);

  @Nullable
  public KeyValueBean getItem() {
    return mItem;
  }

  @NonNull
  public static AdvItemActivityTransferEtcIdentityUserKeyvalueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityTransferEtcIdentityUserKeyvalueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityTransferEtcIdentityUserKeyvalueBinding>inflateInternal(inflater, R.layout.adv_item_activity_transfer_etc_identity_user_keyvalue, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivityTransferEtcIdentityUserKeyvalueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not applied at inflate time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityTransferEtcIdentityUserKeyvalueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityTransferEtcIdentityUserKeyvalueBinding>inflateInternal(inflater, R.layout.adv_item_activity_transfer_etc_identity_user_keyvalue, null, false, component);
  }

  public static AdvItemActivityTransferEtcIdentityUserKeyvalueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityTransferEtcIdentityUserKeyvalueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from
    // adv_item_activity_transfer_etc_identity_user_keyvalue.
    return (AdvItemActivityTransferEtcIdentityUserKeyvalueBinding)bind(component, view, R.layout.adv_item_activity_transfer_etc_identity_user_keyvalue);
  }
}
