/*
 * Declares the binding for one picture entry of the use-problem and after-sale grids. It holds a
 * FunctionBean item but exposes no views, since none in the layout has an id. The inflate
 * overloads without a component supply DataBindingUtil's default one and end in inflateInternal
 * with service_item_fragment_home_use_problem. bind wraps a view already inflated from that
 * layout. setItem is left to a subclass.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.module.service.R;

/**
 * One picture entry of the use-problem and after-sale grids.
 */
public abstract class ServiceItemFragmentHomeUseProblemBinding extends ViewDataBinding {
  /**
   * The observable item, null until set, returned as it is by getItem.
   */
  @Bindable
  protected FunctionBean mItem;

  protected ServiceItemFragmentHomeUseProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; null is permitted by the annotation.
   */
  public abstract void setItem(@Nullable FunctionBean item);

  @Nullable
  public FunctionBean getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemFragmentHomeUseProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFragmentHomeUseProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload produces the same view tree.
    return ViewDataBinding.<ServiceItemFragmentHomeUseProblemBinding>inflateInternal(inflater, R.layout.service_item_fragment_home_use_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemFragmentHomeUseProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFragmentHomeUseProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root unattached.
    return ViewDataBinding.<ServiceItemFragmentHomeUseProblemBinding>inflateInternal(inflater, R.layout.service_item_fragment_home_use_problem, null, false, component);
  }

  public static ServiceItemFragmentHomeUseProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemFragmentHomeUseProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a service_item_fragment_home_use_problem layout.
    return (ServiceItemFragmentHomeUseProblemBinding)bind(component, view, R.layout.service_item_fragment_home_use_problem);
  }
}
