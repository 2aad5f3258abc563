/*
 * Declares the binding for the adv_fragment_sign_web layout, which exposes one WebView. Its static
 * inflate and bind factories create or attach the binding through ViewDataBinding. Each overload
 * without a component passes DataBindingUtil's default component to the matching deprecated
 * overload that takes one as an Object.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

/**
 * Abstract; the concrete subclass made by data binding supplies executeBindings and the other
 * required overrides.
 */
public abstract class AdvFragmentSignWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView wvWeb;

  protected AdvFragmentSignWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static AdvFragmentSignWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot values pass straight through to inflation; with attachToRoot true,
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdvFragmentSignWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adv_fragment_sign_web and casts the result, so the inflated layout must produce a
    // binding of this type.
    return (AdvFragmentSignWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_fragment_sign_web, root, attachToRoot, component);
  }

  @NonNull
  public static AdvFragmentSignWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdvFragmentSignWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return (AdvFragmentSignWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_fragment_sign_web, null, false, component);
  }

  public static AdvFragmentSignWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdvFragmentSignWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree that must come from adv_fragment_sign_web; the layout id lets
    // the superclass check and create the matching binding.
    return (AdvFragmentSignWebBinding)bind(component, view, R.layout.adv_fragment_sign_web);
  }
}
