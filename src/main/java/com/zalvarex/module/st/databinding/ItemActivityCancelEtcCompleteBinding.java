/*
 * Base binding for item_activity_cancel_etc_complete that carries one bindable AccessData item and
 * exposes no view fields. Static factories inflate that layout or attach to an existing view from
 * it; overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. The concrete subclass implements setItem, and getItem reads the protected mItem
 * field it writes.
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
import com.zalvarex.module.st.activity.etc_cancellation.CancelETCCompleteActivity;

/**
 * Abstract because setItem and the binding pass live in the concrete subclass.
 */
public abstract class ItemActivityCancelEtcCompleteBinding extends ViewDataBinding {
  @Bindable
  protected CancelETCCompleteActivity.AccessData mItem;

  /**
   * Takes no view arguments because this binding exposes no view fields.
   */
  protected ItemActivityCancelEtcCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind, so views change on the next pass.
   */
  public abstract void setItem(@Nullable CancelETCCompleteActivity.AccessData item);

  @Nullable
  public CancelETCCompleteActivity.AccessData getItem() {
    return mItem;
  }

  /**
   * With a parent, its layout parameters apply; attachToRoot decides whether the root is added to
   * it.
   */
  @NonNull
  public static ItemActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_activity_cancel_etc_complete and casts the resulting binding.
    return ViewDataBinding.<ItemActivityCancelEtcCompleteBinding>inflateInternal(inflater, R.layout.item_activity_cancel_etc_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached item view.
    return ViewDataBinding.<ItemActivityCancelEtcCompleteBinding>inflateInternal(inflater, R.layout.item_activity_cancel_etc_complete, null, false, component);
  }

  @NonNull
  public static ItemActivityCancelEtcCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityCancelEtcCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.item_activity_cancel_etc_complete.
    return (ItemActivityCancelEtcCompleteBinding)bind(component, view, R.layout.item_activity_cancel_etc_complete);
  }
}
