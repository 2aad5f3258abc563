/*
 * Declares the abstract binding for layout adv_item_etc_details_text. It has three TextViews
 * (tvName, tvTips, tvValue) and a nullable KeyValueBean variable, item. The static inflate and
 * bind factories all resolve this layout id through ViewDataBinding. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The implementing subclass
 * supplies setItem, which stores the bean and schedules the pass that writes the text views.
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

public abstract class AdvItemEtcDetailsTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvValue;

  @Bindable
  protected KeyValueBean mItem;

  /**
   * The three text views are stored in declaration order, and the subclass passes them from its
   * mapped view array in the same order.
   */
  protected AdvItemEtcDetailsTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, TextView tvTips, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.tvValue = tvValue;
  }

  /**
   * Implementations are expected to store the bean in mItem and request a rebind. getItem returns
   * whatever was last stored, which may be null.
   */
  public abstract void setItem(@Nullable KeyValueBean item);

  @Nullable
  public KeyValueBean getItem() {
    return mItem;
  }

  @NonNull
  public static AdvItemEtcDetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemEtcDetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params and receives the view only when attachToRoot is true.
    return ViewDataBinding.<AdvItemEtcDetailsTextBinding>inflateInternal(inflater, R.layout.adv_item_etc_details_text, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemEtcDetailsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemEtcDetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are resolved only once the caller
    // attaches the view.
    return ViewDataBinding.<AdvItemEtcDetailsTextBinding>inflateInternal(inflater, R.layout.adv_item_etc_details_text, null, false, component);
  }

  public static AdvItemEtcDetailsTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemEtcDetailsTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast assumes the view came from
    // adv_item_etc_details_text.
    return (AdvItemEtcDetailsTextBinding)bind(component, view, R.layout.adv_item_etc_details_text);
  }
}
