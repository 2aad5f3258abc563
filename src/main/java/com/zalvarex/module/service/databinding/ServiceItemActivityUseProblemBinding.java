/*
 * Presents the service_item_activity_use_problem layout as a binding with one bindable value, a
 * KeyValueBean item, and no public view fields. The static inflate and bind factories resolve the
 * layout id through ViewDataBinding and return the concrete subclass. The item goes in through the
 * abstract setItem and comes back out through getItem, which stays null until setItem has run.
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

import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.module.service.R;

/**
 * Subclasses own all view references and implement setItem, which must write mItem so that getItem
 * reflects it.
 */
public abstract class ServiceItemActivityUseProblemBinding extends ViewDataBinding {
  @Bindable
  protected KeyValueBean mItem;

  /**
   * Keeps no view references, so the views are reached only through the subclass. _localFieldCount
   * is passed straight to the base class.
   */
  protected ServiceItemActivityUseProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable KeyValueBean item);

  @Nullable
  public KeyValueBean getItem() {
    // Returns the last item given to setItem, or null before the first call.
    return mItem;
  }

  @NonNull
  public static ServiceItemActivityUseProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. attachToRoot decides whether
    // the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the binding class
   */
  @NonNull
  @Deprecated
  public static ServiceItemActivityUseProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this fixed layout id and returns the binding the library maps to it.
    return ViewDataBinding.<ServiceItemActivityUseProblemBinding>inflateInternal(inflater, R.layout.service_item_activity_use_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityUseProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the binding class
   */
  @NonNull
  @Deprecated
  public static ServiceItemActivityUseProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree.
    return ViewDataBinding.<ServiceItemActivityUseProblemBinding>inflateInternal(inflater, R.layout.service_item_activity_use_problem, null, false, component);
  }

  public static ServiceItemActivityUseProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives View and returns the binding class
   */
  @Deprecated
  public static ServiceItemActivityUseProblemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of service_item_activity_use_problem for the cast to hold.
    return (ServiceItemActivityUseProblemBinding)bind(component, view, R.layout.service_item_activity_use_problem);
  }
}
