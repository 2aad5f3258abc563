/*
 * Holds the typed handle for a row layout that exposes one Button, btnWx, together with a
 * WithholdingSignConfigVehicleRes item. Callers create it with inflate or bind, reach the button
 * through the public field, and pass the record to setItem, whose handling belongs to the
 * subclass.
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
 * Base binding for R.layout.adv_item_activity_bind_wx: one final field per view with an id, and the bound variable item.
 */
public abstract class AdvItemActivityBindWxBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. Neither this class nor the subclass shown attaches a listener to
   * it.
   */
  @NonNull
  public final android.widget.Button btnWx;

  @Bindable
  protected com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes mItem;

  /**
   * The button is handed in by the subclass, which finds it by id, so the field can be final.
   */
  protected AdvItemActivityBindWxBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWx = btnWx;
  }

  public abstract void setItem(@Nullable com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes item);

  @Nullable
  public com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes getItem() {
    return mItem;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate, and the default data binding
   * component is used.
   */
  @NonNull
  public static AdvItemActivityBindWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityBindWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityBindWxBinding>inflateInternal(inflater, R.layout.adv_item_activity_bind_wx, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is unattached.
   */
  @NonNull
  public static AdvItemActivityBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityBindWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityBindWxBinding>inflateInternal(inflater, R.layout.adv_item_activity_bind_wx, null, false, component);
  }

  /**
   * Expects the root view of adv_item_activity_bind_wx and casts the result to this type.
   */
  public static AdvItemActivityBindWxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityBindWxBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvItemActivityBindWxBinding)bind(component, view, R.layout.adv_item_activity_bind_wx);
  }
}
