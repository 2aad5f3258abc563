/*
 * Declares the base binding for the choice list row. It exposes the re-activation button as a
 * public final field and keeps the bound EtcOrderBean in a bindable field. Static inflate and bind
 * overloads return an instance for item_activity_choice_etc. The overloads that take no component
 * pass the default component on. setItem is left to the subclass, which also redraws the row.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.EtcOrderBean;

public abstract class ItemActivityChoiceEtcBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReActivation;

  @Bindable
  protected EtcOrderBean mItem;

  protected ItemActivityChoiceEtcBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnReActivation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReActivation = btnReActivation;
  }

  public abstract void setItem(@Nullable EtcOrderBean item);

  @Nullable
  public EtcOrderBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActivityChoiceEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityChoiceEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; with attachToRoot true the view is added to root.
    return ViewDataBinding.<ItemActivityChoiceEtcBinding>inflateInternal(inflater, R.layout.item_activity_choice_etc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityChoiceEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityChoiceEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from a parent are not applied and nothing is
    // attached.
    return ViewDataBinding.<ItemActivityChoiceEtcBinding>inflateInternal(inflater, R.layout.item_activity_choice_etc, null, false, component);
  }

  public static ItemActivityChoiceEtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityChoiceEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (ItemActivityChoiceEtcBinding)bind(component, view, R.layout.item_activity_choice_etc);
  }
}
