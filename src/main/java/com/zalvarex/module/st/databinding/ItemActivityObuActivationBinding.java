/*
 * Declares the typed binding for the item_activity_obu_activation layout. It exposes the tvVideo
 * view and an OBUActivationProcessBean item variable. Static inflate overloads create the layout
 * and bind wraps a view already inflated from it; every path ends at the same layout resource id.
 * Overloads without a component argument fetch the default binding component and forward to the
 * ones that take it. A concrete subclass supplies setItem and the logic that writes the item into
 * the views.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.OBUActivationProcessBean;

public abstract class ItemActivityObuActivationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVideo;

  @Bindable
  protected OBUActivationProcessBean mItem;

  protected ItemActivityObuActivationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVideo = tvVideo;
  }

  /**
   * The concrete binding stores the item, raises its dirty bit and requests a rebind, so the views
   * change when pending bindings execute, not during this call.
   */
  public abstract void setItem(@Nullable OBUActivationProcessBean item);

  @Nullable
  public OBUActivationProcessBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActivityObuActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, LayoutInflater adds the row to root as soon as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityObuActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityObuActivationBinding>inflateInternal(inflater, R.layout.item_activity_obu_activation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityObuActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityObuActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivityObuActivationBinding>inflateInternal(inflater, R.layout.item_activity_obu_activation, null, false, component);
  }

  public static ItemActivityObuActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityObuActivationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_activity_obu_activation, because bind
    // looks the binding up for that layout id.
    return (ItemActivityObuActivationBinding)bind(component, view, R.layout.item_activity_obu_activation);
  }
}
