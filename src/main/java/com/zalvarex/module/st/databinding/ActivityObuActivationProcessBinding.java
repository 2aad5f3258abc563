/*
 * Gives a screen typed, non-null handles to the button, RecyclerView and SmartRefreshLayout of the
 * activity_obu_activation_process layout. Every static factory ends in a ViewDataBinding helper
 * called with that one layout id. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, so both routes reach the same
 * call. The constructor is protected and the class abstract, so instances come only from these
 * factories.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.st.R;

public abstract class ActivityObuActivationProcessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivation;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  protected ActivityObuActivationProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActivation, RecyclerView rvData,
      SmartRefreshLayout viewRefreshLayout) {
    // The base class keeps the component and root and sizes its table of observed fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivation = btnActivation;
    this.rvData = rvData;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  @NonNull
  public static ActivityObuActivationProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the tree comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObuActivationProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityObuActivationProcessBinding>inflateInternal(inflater, R.layout.activity_obu_activation_process, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityObuActivationProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObuActivationProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach gives a standalone tree whose root gets no parent layout
    // params.
    return ViewDataBinding.<ActivityObuActivationProcessBinding>inflateInternal(inflater, R.layout.activity_obu_activation_process, null, false, component);
  }

  public static ActivityObuActivationProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityObuActivationProcessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id must match the one the view was inflated from, because the base bind picks the
    // binding class by that id.
    return (ActivityObuActivationProcessBinding)bind(component, view, R.layout.activity_obu_activation_process);
  }
}
