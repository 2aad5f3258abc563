/*
 * Declares the cancel-reason row binding, exposing a check image and a reason text and carrying a
 * CancelReasonBean plus its row position. setItem and setPosition are abstract so the concrete
 * subclass decides how each value is stored and applied; the getters return the stored references.
 * The static inflate and bind methods pass the reason-row layout to the data binding library and
 * return the typed binding.
 */
package com.zalvarex.module.service.databinding;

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

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.CancelReasonBean;

/**
 * One cancellation reason row.
 */
public abstract class ServiceItemDialogSelectReasionBinding extends ViewDataBinding {
  /**
   * Exposed so code outside the binding can reach the check image directly.
   */
  @NonNull
  public final ImageView cbReason;

  @NonNull
  public final TextView tvReason;

  @Bindable
  protected CancelReasonBean mItem;

  /**
   * A boxed Integer, so a position can be left unset as null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Receives the check image and reason text already looked up by the subclass.
   */
  protected ServiceItemDialogSelectReasionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cbReason, TextView tvReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbReason = cbReason;
    this.tvReason = tvReason;
  }

  public abstract void setItem(@Nullable CancelReasonBean item);

  @Nullable
  public CancelReasonBean getItem() {
    return mItem;
  }

  /**
   * Null clears the position; how it affects the row depends on the subclass.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ServiceItemDialogSelectReasionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDialogSelectReasionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ServiceItemDialogSelectReasionBinding>inflateInternal(inflater, R.layout.service_item_dialog_select_reasion, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemDialogSelectReasionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDialogSelectReasionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters come from the container it is later added to.
    return ViewDataBinding.<ServiceItemDialogSelectReasionBinding>inflateInternal(inflater, R.layout.service_item_dialog_select_reasion, null, false, component);
  }

  /**
   * Wraps a row already inflated from this layout, using the default component.
   */
  public static ServiceItemDialogSelectReasionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemDialogSelectReasionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceItemDialogSelectReasionBinding)bind(component, view, R.layout.service_item_dialog_select_reasion);
  }
}
