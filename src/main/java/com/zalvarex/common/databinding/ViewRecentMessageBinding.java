/*
 * Data-binding class for the view_recent_message layout that exposes its two TextViews as final
 * fields. The inflate overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal with
 * the layout id. bind(View) works the same way through ViewDataBinding.bind and casts the result.
 */
package com.zalvarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.R;

public abstract class ViewRecentMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSystemNotice;

  @NonNull
  public final TextView tvSystemNoticeView;

  /**
   * The caller supplies both views, and they are stored unchanged once the base ViewDataBinding is
   * set up.
   */
  protected ViewRecentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSystemNotice, TextView tvSystemNoticeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSystemNotice = tvSystemNotice;
    this.tvSystemNoticeView = tvSystemNoticeView;
  }

  @NonNull
  public static ViewRecentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecentMessageBinding>inflateInternal(inflater, R.layout.view_recent_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it inflates with a null root and attachToRoot false. The
    // root's layout params from a parent are therefore not applied until the view is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecentMessageBinding>inflateInternal(inflater, R.layout.view_recent_message, null, false, component);
  }

  public static ViewRecentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_recent_message.
    return (ViewRecentMessageBinding)bind(component, view, R.layout.view_recent_message);
  }
}
