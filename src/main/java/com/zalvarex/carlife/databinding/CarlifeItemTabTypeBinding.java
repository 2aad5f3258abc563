package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.R;

/**
 * Binding for the carlife_item_tab_type layout, holding a direct reference to its tvName view so
 * callers skip findViewById.
 */
public abstract class CarlifeItemTabTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected CarlifeItemTabTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static CarlifeItemTabTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so this behaves like the four-argument overload
    // without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_tab_type, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemTabTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always matches carlife_item_tab_type.
    return ViewDataBinding.<CarlifeItemTabTypeBinding>inflateInternal(inflater, R.layout.carlife_item_tab_type, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeItemTabTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_tab_type, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemTabTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<CarlifeItemTabTypeBinding>inflateInternal(inflater, R.layout.carlife_item_tab_type, null, false, component);
  }

  public static CarlifeItemTabTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CarlifeItemTabTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed identifies this binding class.
    return (CarlifeItemTabTypeBinding)bind(component, view, R.layout.carlife_item_tab_type);
  }
}
