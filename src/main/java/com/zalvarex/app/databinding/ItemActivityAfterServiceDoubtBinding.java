/*
 * Declares the two named views and the item of a doubt row. Static factories either inflate the
 * layout or attach to a view that already exists, and each one ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this row's layout id. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;
import com.zalvarex.app.bean.AfterServiceDoubt;

/**
 * Binding for one item_activity_after_service_doubt row. Its variable item is the question shown,
 * with its answer in tvAnswer.
 */
public abstract class ItemActivityAfterServiceDoubtBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final View viewDiving;

  @Bindable
  protected AfterServiceDoubt mItem;

  protected ItemActivityAfterServiceDoubtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAnswer, View viewDiving) {
    // The local field count tells the base class how many observable fields to track, and the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswer = tvAnswer;
    this.viewDiving = viewDiving;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the views change on
   * the next binding pass rather than during this call.
   */
  public abstract void setItem(@Nullable AfterServiceDoubt item);

  @Nullable
  public AfterServiceDoubt getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActivityAfterServiceDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_after_service_doubt, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityAfterServiceDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding that the library
    // creates for it, typed by the explicit type argument.
    return ViewDataBinding.<ItemActivityAfterServiceDoubtBinding>inflateInternal(inflater, R.layout.item_activity_after_service_doubt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityAfterServiceDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_after_service_doubt, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityAfterServiceDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ItemActivityAfterServiceDoubtBinding>inflateInternal(inflater, R.layout.item_activity_after_service_doubt, null, false, component);
  }

  public static ItemActivityAfterServiceDoubtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemActivityAfterServiceDoubtBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for a view that was inflated
    // without data binding.
    return (ItemActivityAfterServiceDoubtBinding)bind(component, view, R.layout.item_activity_after_service_doubt);
  }
}
