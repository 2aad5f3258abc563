package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.HelpInfo;

/**
 * Binding for item_fragment_service_help. It has no id'd view fields, only three bindable
 * variables: item, isTop and isBottom. The flags are boxed Booleans and may be null.
 */
public abstract class ItemFragmentServiceHelpBinding extends ViewDataBinding {
  @Bindable
  protected HelpInfo mItem;

  @Bindable
  protected Boolean mIsBottom;

  @Bindable
  protected Boolean mIsTop;

  /**
   * No views are passed in; the subclass keeps its own references to the bound views.
   */
  protected ItemFragmentServiceHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public HelpInfo getItem() {
    return mItem;
  }

  /**
   * The subclass stores the value and schedules a rebind that refreshes the question and answer
   * text.
   */
  public abstract void setItem(@Nullable HelpInfo item);

  @Nullable
  public Boolean getIsBottom() {
    return mIsBottom;
  }

  /**
   * A null value is accepted here; how null is treated is decided when binding runs.
   */
  public abstract void setIsBottom(@Nullable Boolean isBottom);

  @Nullable
  public Boolean getIsTop() {
    return mIsTop;
  }

  /**
   * Stored as a nullable Boolean, like isBottom.
   */
  public abstract void setIsTop(@Nullable Boolean isTop);

  @NonNull
  public static ItemFragmentServiceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemFragmentServiceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, which must then be non-null.
    return ViewDataBinding.<ItemFragmentServiceHelpBinding>inflateInternal(inflater, R.layout.item_fragment_service_help, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentServiceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemFragmentServiceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so parent layout params are not applied.
    return ViewDataBinding.<ItemFragmentServiceHelpBinding>inflateInternal(inflater, R.layout.item_fragment_service_help, null, false, component);
  }

  @NonNull
  public static ItemFragmentServiceHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemFragmentServiceHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from item_fragment_service_help.
    return (ItemFragmentServiceHelpBinding)bind(component, view, R.layout.item_fragment_service_help);
  }
}
