/*
 * Holds typed references to the preorder layout's bottom FrameLayout, its RecyclerView and a
 * SmartRefreshLayout, and offers static factories to inflate or bind that layout. Overloads
 * without a component fill in the default component and delegate to the deprecated versions, which
 * pass R.layout.adv_activity_preorder to the data binding library. No layout variables are
 * declared.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.advance.R;

public abstract class AdvActivityPreorderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fmBot;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * A concrete subclass supplies the three views in alphabetical order of field name. They are
   * final once set.
   */
  protected AdvActivityPreorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fmBot, RecyclerView rvData, SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmBot = fmBot;
    this.rvData = rvData;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  @NonNull
  public static AdvActivityPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the tree is added to root. Otherwise root only
    // lends layout parameters.
    return ViewDataBinding.<AdvActivityPreorderBinding>inflateInternal(inflater, R.layout.adv_activity_preorder, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityPreorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with no parent and no parent layout parameters.
    return ViewDataBinding.<AdvActivityPreorderBinding>inflateInternal(inflater, R.layout.adv_activity_preorder, null, false, component);
  }

  public static AdvActivityPreorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityPreorderBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of this layout. The cast narrows the base class result.
    return (AdvActivityPreorderBinding)bind(component, view, R.layout.adv_activity_preorder);
  }
}
