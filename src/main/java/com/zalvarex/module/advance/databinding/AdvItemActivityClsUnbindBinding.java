/*
 * Abstract binding for the adv_item_activity_cls_unbind layout. It exposes an unbind button, a
 * licence-plate text view and the bound ThirdWithholdEtcBean. The subclass implements setData to
 * store the bean and refresh the plate text. Callers create the binding with inflate or wrap an
 * existing root with bind.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.ThirdWithholdEtcBean;

public abstract class AdvItemActivityClsUnbindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final TextView tvLicensePlate;

  /**
   * Holds the last value given to setData, which may be null; getData returns it as is.
   */
  @Bindable
  protected ThirdWithholdEtcBean mData;

  /**
   * The button and text view are passed in this order by the subclass, which finds them in the
   * inflated tree.
   */
  protected AdvItemActivityClsUnbindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUnbind, TextView tvLicensePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnbind = btnUnbind;
    this.tvLicensePlate = tvLicensePlate;
  }

  public abstract void setData(@Nullable ThirdWithholdEtcBean data);

  @Nullable
  public ThirdWithholdEtcBean getData() {
    return mData;
  }

  @NonNull
  public static AdvItemActivityClsUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the component overload with the default component. A non-null root provides
    // layout parameters whether or not the tree is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityClsUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityClsUnbindBinding>inflateInternal(inflater, R.layout.adv_item_activity_cls_unbind, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivityClsUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityClsUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller is responsible for placing the returned root.
    return ViewDataBinding.<AdvItemActivityClsUnbindBinding>inflateInternal(inflater, R.layout.adv_item_activity_cls_unbind, null, false, component);
  }

  public static AdvItemActivityClsUnbindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityClsUnbindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of the unbind item layout, since the lookup uses that layout id
    // before the cast.
    return (AdvItemActivityClsUnbindBinding)bind(component, view, R.layout.adv_item_activity_cls_unbind);
  }
}
