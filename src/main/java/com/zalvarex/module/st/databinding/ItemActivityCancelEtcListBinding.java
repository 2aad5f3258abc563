/*
 * Declares the base binding for the list row layout. It exposes the button and the plate-colour
 * TextView as public final fields and holds the bound CancelETCBean in a bindable field. Static
 * inflate and bind methods return an instance for the item_activity_cancel_etc_list layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, or use it directly. The subclass implements setItem and keeps the views in step with
 * mItem.
 */
package com.zalvarex.module.st.databinding;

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

import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.CancelETCBean;

public abstract class ItemActivityCancelEtcListBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final TextView tvLicensePlateColor;

  @Bindable
  protected CancelETCBean mItem;

  protected ItemActivityCancelEtcListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn, TextView tvLicensePlateColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.tvLicensePlateColor = tvLicensePlateColor;
  }

  public abstract void setItem(@Nullable CancelETCBean item);

  @Nullable
  public CancelETCBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the overload that takes an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id; attachToRoot decides whether the inflated view is added
    // to root.
    return ViewDataBinding.<ItemActivityCancelEtcListBinding>inflateInternal(inflater, R.layout.item_activity_cancel_etc_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<ItemActivityCancelEtcListBinding>inflateInternal(inflater, R.layout.item_activity_cancel_etc_list, null, false, component);
  }

  public static ItemActivityCancelEtcListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityCancelEtcListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already-inflated view of this layout and casts it to this type.
    return (ItemActivityCancelEtcListBinding)bind(component, view, R.layout.item_activity_cancel_etc_list);
  }
}
