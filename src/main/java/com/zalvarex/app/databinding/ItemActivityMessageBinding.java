/*
 * Exposes the views of the item_activity_message layout along with two bindable variables, a
 * Message and its Integer position. Both setters are abstract, so a concrete subclass stores the
 * values and pushes them into the views, while the getters return the stored fields directly.
 * Instances come from the inflate overloads, which inflate the layout, or from bind, which wraps
 * an existing view; overloads without a component use DataBindingUtil's default one.
 */
package com.zalvarex.app.databinding;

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

import com.zalvarex.app.R;
import com.zalvarex.app.bean.Message;

public abstract class ItemActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDot;

  /**
   * A boxed Integer, so it can be null; ItemActivityMessageBindingImpl treats null the same as 0.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Message mMessage;

  protected ItemActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, TextView tvDate, TextView tvMessage, TextView tvName, View viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.viewDot = viewDot;
  }

  /**
   * Abstract: the implementing class records the change and schedules a rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only measured against it.
    return ViewDataBinding.<ItemActivityMessageBinding>inflateInternal(inflater, R.layout.item_activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemActivityMessageBinding>inflateInternal(inflater, R.layout.item_activity_message, null, false, component);
  }

  public static ItemActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the message layout id; the cast assumes view came from that layout.
    return (ItemActivityMessageBinding)bind(component, view, R.layout.item_activity_message);
  }
}
