package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;
import com.zalvarex.common.bean.FunctionBean;

/**
 * Binding for one item_activity_after_service_menu cell. Its variable data is the FunctionBean
 * whose icon and name are shown.
 */
public abstract class ItemActivityAfterServiceMenuBinding extends ViewDataBinding {
  @Bindable
  protected FunctionBean mData;

  protected ItemActivityAfterServiceMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable FunctionBean data);

  @Nullable
  public FunctionBean getData() {
    return mData;
  }

  @NonNull
  public static ItemActivityAfterServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_after_service_menu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityAfterServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityAfterServiceMenuBinding>inflateInternal(inflater, R.layout.item_activity_after_service_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityAfterServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_after_service_menu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityAfterServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivityAfterServiceMenuBinding>inflateInternal(inflater, R.layout.item_activity_after_service_menu, null, false, component);
  }

  public static ItemActivityAfterServiceMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemActivityAfterServiceMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActivityAfterServiceMenuBinding)bind(component, view, R.layout.item_activity_after_service_menu);
  }
}
