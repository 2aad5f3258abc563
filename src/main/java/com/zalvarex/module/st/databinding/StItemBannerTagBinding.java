/*
 * Binding for the st_item_banner_tag layout. It exposes no views as fields and carries a single
 * Boolean, mIsSelect, that decides which dot drawable the tag shows. The concrete subclass
 * implements setIsSelect to store the value and schedule a rebind. The static inflate and bind
 * methods build that subclass through ViewDataBinding.
 */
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

public abstract class StItemBannerTagBinding extends ViewDataBinding {
  /**
   * A null value is read as not selected, because the subclass unboxes it with safeUnbox.
   */
  @Bindable
  protected Boolean mIsSelect;

  /**
   * Only the base binding state is set here; the views the subclass binds stay private to it.
   */
  protected StItemBannerTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsSelect(@Nullable Boolean isSelect);

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  @NonNull
  public static StItemBannerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StItemBannerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StItemBannerTagBinding>inflateInternal(inflater, R.layout.st_item_banner_tag, root, attachToRoot, component);
  }

  @NonNull
  public static StItemBannerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StItemBannerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StItemBannerTagBinding>inflateInternal(inflater, R.layout.st_item_banner_tag, null, false, component);
  }

  public static StItemBannerTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StItemBannerTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated st_item_banner_tag layout, because the lookup is
    // keyed by that layout id.
    return (StItemBannerTagBinding)bind(component, view, R.layout.st_item_banner_tag);
  }
}
