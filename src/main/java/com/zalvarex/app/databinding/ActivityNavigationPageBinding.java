package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

/**
 * Binding for R.layout.activity_navigation_page: one image tapped through the guide pages.
 */
public abstract class ActivityNavigationPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  protected ActivityNavigationPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ActivityNavigationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_navigation_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNavigationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNavigationPageBinding>inflateInternal(inflater, R.layout.activity_navigation_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavigationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_navigation_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNavigationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNavigationPageBinding>inflateInternal(inflater, R.layout.activity_navigation_page, null, false, component);
  }

  public static ActivityNavigationPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNavigationPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNavigationPageBinding)bind(component, view, R.layout.activity_navigation_page);
  }
}
