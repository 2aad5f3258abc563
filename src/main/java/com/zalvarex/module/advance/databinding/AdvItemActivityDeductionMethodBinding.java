/*
 * Abstract binding for the adv_item_activity_deduction_method layout. It exposes an icon image, a
 * second image named ivTouch, a name text view and the bound UserSignBank item. A concrete class
 * implements setItem. Instances are created through inflate or attached to an existing root with
 * bind.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.UserSignBank;

public abstract class AdvItemActivityDeductionMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTouch;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last value given to setItem; getItem returns it, null included.
   */
  @Bindable
  protected UserSignBank mItem;

  /**
   * The argument order ivIcon, ivTouch, tvName must match the subclass call, because the two
   * images share a type and a swap would still compile.
   */
  protected AdvItemActivityDeductionMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ImageView ivTouch, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivTouch = ivTouch;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable UserSignBank item);

  @Nullable
  public UserSignBank getItem() {
    return mItem;
  }

  @NonNull
  public static AdvItemActivityDeductionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is non-null it supplies layout parameters, and
    // attachToRoot decides whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityDeductionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityDeductionMethodBinding>inflateInternal(inflater, R.layout.adv_item_activity_deduction_method, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivityDeductionMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityDeductionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<AdvItemActivityDeductionMethodBinding>inflateInternal(inflater, R.layout.adv_item_activity_deduction_method, null, false, component);
  }

  public static AdvItemActivityDeductionMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityDeductionMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of the deduction-method layout; the layout id selects the binding and
    // the cast narrows it to this type.
    return (AdvItemActivityDeductionMethodBinding)bind(component, view, R.layout.adv_item_activity_deduction_method);
  }
}
