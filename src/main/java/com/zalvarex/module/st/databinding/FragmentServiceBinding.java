/*
 * Holds typed references to eleven views of the fragment_service layout and exposes static
 * factories that inflate that layout or attach to an existing view from it. It declares no
 * bindable variables, so the binding carries views only. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding with R.layout.fragment_service. The constructor only stores views the subclass
 * has already located.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.st.R;

/**
 * Abstract so the concrete subclass can perform the view lookup and the binding pass.
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContentTitle;

  @NonNull
  public final LinearLayout llETCVideoTutorial;

  @NonNull
  public final LinearLayout llETCdiscount;

  @NonNull
  public final LinearLayout llHlpe;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvETCVideoTutorial;

  @NonNull
  public final RecyclerView rvETCdiscount;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvHelp;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in the parameter order listed here; a subclass that passes two same-typed views
   * in swapped order would still compile but wire them to the wrong fields.
   */
  protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContentTitle, LinearLayout llETCVideoTutorial, LinearLayout llETCdiscount,
      LinearLayout llHlpe, RelativeLayout rlTitle, RecyclerView rvETCVideoTutorial,
      RecyclerView rvETCdiscount, RecyclerView rvFunction, RecyclerView rvHelp, View titleBar,
      TextView tvTitle) {
    // The superclass is initialised first with the root, the component and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContentTitle = ivContentTitle;
    this.llETCVideoTutorial = llETCVideoTutorial;
    this.llETCdiscount = llETCdiscount;
    this.llHlpe = llHlpe;
    this.rlTitle = rlTitle;
    this.rvETCVideoTutorial = rvETCVideoTutorial;
    this.rvETCdiscount = rvETCdiscount;
    this.rvFunction = rvFunction;
    this.rvHelp = rvHelp;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  /**
   * With a parent, its layout parameters apply to the inflated root; attachToRoot decides whether
   * the root is added to it.
   */
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_service and casts the resulting binding to this type.
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree with no parent.
   */
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from fragment_service, without inflating
   * again.
   */
  @NonNull
  public static FragmentServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.fragment_service.
    return (FragmentServiceBinding)bind(component, view, R.layout.fragment_service);
  }
}
