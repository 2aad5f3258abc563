/*
 * Abstract binding for the activity_etc_express layout. It holds the name and number rows, their
 * label and value text views and a copy button as final fields. It declares no bindable variable,
 * so binding expressions push nothing into these views. The static inflate and bind overloads
 * build or attach an instance through ViewDataBinding, using DataBindingUtil's default component
 * or a given one.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class ActivityEtcExpressBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlExpressName;

  @NonNull
  public final RelativeLayout rlExpressNum;

  /**
   * Held as a Button, so callers get button behaviour such as click handling through this field.
   */
  @NonNull
  public final Button tvCopy;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressNameText;

  @NonNull
  public final TextView tvExpressNum;

  @NonNull
  public final TextView tvExpressNumText;

  /**
   * Fields are final and assigned once here, and the layout views are resolved before this
   * constructor runs.
   */
  protected ActivityEtcExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlExpressName, RelativeLayout rlExpressNum, Button tvCopy,
      TextView tvExpressName, TextView tvExpressNameText, TextView tvExpressNum,
      TextView tvExpressNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlExpressName = rlExpressName;
    this.rlExpressNum = rlExpressNum;
    this.tvCopy = tvCopy;
    this.tvExpressName = tvExpressName;
    this.tvExpressNameText = tvExpressNameText;
    this.tvExpressNum = tvExpressNum;
    this.tvExpressNumText = tvExpressNumText;
  }

  @NonNull
  public static ActivityEtcExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEtcExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated. Passing attachToRoot true adds the new root to
    // root.
    return ViewDataBinding.<ActivityEtcExpressBinding>inflateInternal(inflater, R.layout.activity_etc_express, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEtcExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEtcExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved against a parent and
    // the view stays detached.
    return ViewDataBinding.<ActivityEtcExpressBinding>inflateInternal(inflater, R.layout.activity_etc_express, null, false, component);
  }

  public static ActivityEtcExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEtcExpressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_etc_express layout, or the cast can fail.
    return (ActivityEtcExpressBinding)bind(component, view, R.layout.activity_etc_express);
  }
}
