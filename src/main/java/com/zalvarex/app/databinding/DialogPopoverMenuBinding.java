/*
 * Binds the dialog_popover_menu layout, exposing a LinearLayout, a RecyclerView and a plain View
 * as non-null final fields. Callers build it with inflate to get a new tree, or with bind on an
 * existing one. The dialog_popover_menu layout id routes both through ViewDataBinding.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.R;

public abstract class DialogPopoverMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flLayout;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Passes the component and root up to ViewDataBinding before the three views are stored.
   */
  protected DialogPopoverMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flLayout, RecyclerView rvMenu, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.rvMenu = rvMenu;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static DialogPopoverMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopoverMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters for
    // the inflated tree.
    return ViewDataBinding.<DialogPopoverMenuBinding>inflateInternal(inflater, R.layout.dialog_popover_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopoverMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopoverMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout parameters declared on the root view are dropped until the
    // caller adds it to a parent.
    return ViewDataBinding.<DialogPopoverMenuBinding>inflateInternal(inflater, R.layout.dialog_popover_menu, null, false, component);
  }

  public static DialogPopoverMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopoverMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view is the root of a dialog_popover_menu layout.
    return (DialogPopoverMenuBinding)bind(component, view, R.layout.dialog_popover_menu);
  }
}
