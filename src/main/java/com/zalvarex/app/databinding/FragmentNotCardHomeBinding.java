/*
 * Gives typed access to the five views of the fragment_not_card_home layout: a background image, a
 * title container, a title bar view, a title text and a ScrollWebView. Every inflate and bind
 * factory ends in ViewDataBinding with this layout's resource id, and the final fields are filled
 * once when the binding is built. No variables are declared, so callers work with the view fields
 * directly.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.ScrollWebView;
import com.zalvarex.app.R;

/**
 * Abstract: the factories below return the concrete subclass that data binding pairs with this
 * layout, and callers use it only through these view fields.
 */
public abstract class FragmentNotCardHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ScrollWebView wvWeb;

  /**
   * Each view is stored once in a final field, so a binding never points at a different view
   * later. The superclass call comes first, as Java requires, and receives the root and the count
   * of observed fields.
   */
  protected FragmentNotCardHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, RelativeLayout rlTitle, View titleBar, TextView tvTitle,
      ScrollWebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.rlTitle = rlTitle;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static FragmentNotCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with a non-null root and attachToRoot false, root only
    // supplies layout parameters; with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_not_card_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNotCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotCardHomeBinding>inflateInternal(inflater, R.layout.fragment_not_card_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotCardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the new root view has no layout parameters
    // until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_not_card_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNotCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotCardHomeBinding>inflateInternal(inflater, R.layout.fragment_not_card_home, null, false, component);
  }

  public static FragmentNotCardHomeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_not_card_home instead of inflating a new one,
    // using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentNotCardHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds because the layout id passed is this class's own layout.
    return (FragmentNotCardHomeBinding)bind(component, view, R.layout.fragment_not_card_home);
  }
}
