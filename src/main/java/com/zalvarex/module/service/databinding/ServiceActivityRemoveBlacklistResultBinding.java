/*
 * Gives typed access to the four views of the remove-blacklist result screen and builds bindings
 * for the layout R.layout.service_activity_remove_blacklist_result. The inflate and bind overloads
 * without a component add DataBindingUtil's default one. They then forward to the component-taking
 * overloads, which call ViewDataBinding's inflate or bind helpers with this layout id. A concrete
 * subclass supplies the views through the protected constructor, and the public final fields then
 * point at them for the life of the binding.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityRemoveBlacklistResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * Field assignment follows parameter position. Because tvStatus and tvTips are both TextViews, a
   * caller that swaps them compiles but puts each label in the other's field.
   */
  protected ServiceActivityRemoveBlacklistResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBack, ImageView ivStatus, TextView tvStatus, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ServiceActivityRemoveBlacklistResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ServiceActivityRemoveBlacklistResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false, root only lends layout parameters, and the
    // returned view is not added to it.
    return ViewDataBinding.<ServiceActivityRemoveBlacklistResultBinding>inflateInternal(inflater, R.layout.service_activity_remove_blacklist_result, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityRemoveBlacklistResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ServiceActivityRemoveBlacklistResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<ServiceActivityRemoveBlacklistResultBinding>inflateInternal(inflater, R.layout.service_activity_remove_blacklist_result, null, false, component);
  }

  public static ServiceActivityRemoveBlacklistResultBinding bind(@NonNull View view) {
    // Routes through the component-taking bind with the same default component used by inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ServiceActivityRemoveBlacklistResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library finds or creates for a view inflated from this layout id,
    // cast to this abstract type.
    return (ServiceActivityRemoveBlacklistResultBinding)bind(component, view, R.layout.service_activity_remove_blacklist_result);
  }
}
