/*
 * Declares the step-row binding, which carries one FunctionBean whose fields the concrete subclass
 * writes into the row's views. setItem is abstract so the subclass can store the bean, flag it
 * dirty and schedule a rebind, while getItem just returns the stored reference. The static inflate
 * and bind methods give the step layout to the data binding library and return the typed binding.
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
 * One step of the device replacement process: icon, name, note and arrow.
 */
public abstract class ServiceItemDialogChangeCardtagProcessBinding extends ViewDataBinding {
  /**
   * Null until setItem is called.
   */
  @Bindable
  protected FunctionBean mItem;

  protected ServiceItemDialogChangeCardtagProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Assigning an item only schedules the update; the views change when pending bindings run.
   */
  public abstract void setItem(@Nullable FunctionBean item);

  @Nullable
  public FunctionBean getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemDialogChangeCardtagProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDialogChangeCardtagProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceItemDialogChangeCardtagProcessBinding>inflateInternal(inflater, R.layout.service_item__dialog_change_cardtag_process, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemDialogChangeCardtagProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDialogChangeCardtagProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so layout parameters come from wherever the view is later
    // added.
    return ViewDataBinding.<ServiceItemDialogChangeCardtagProcessBinding>inflateInternal(inflater, R.layout.service_item__dialog_change_cardtag_process, null, false, component);
  }

  /**
   * Re-binds an existing view from this layout using the default component.
   */
  public static ServiceItemDialogChangeCardtagProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemDialogChangeCardtagProcessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceItemDialogChangeCardtagProcessBinding)bind(component, view, R.layout.service_item__dialog_change_cardtag_process);
  }
}
