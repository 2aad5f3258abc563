/*
 * Holds the layout's buttons as final public fields and supplies the ways to obtain an instance.
 * The inflate overloads all end in inflateInternal with R.layout.activity_vip_opened_success, and
 * bind attaches to an existing tree. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

/**
 * Binding for R.layout.activity_vip_opened_success: the three follow-up buttons.
 */
public abstract class ActivityVipOpenedSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSign;

  /**
   * Called by the concrete binding after mapBindings. Each button argument must be the view with
   * the matching id, since the fields cannot be reassigned later.
   */
  protected ActivityVipOpenedSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, Button btnBack, Button btnSign) {
    // Passes the count of observable fields through to ViewDataBinding; the concrete subclass uses
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.btnSign = btnSign;
  }

  @NonNull
  public static ActivityVipOpenedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_vip_opened_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVipOpenedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipOpenedSuccessBinding>inflateInternal(inflater, R.layout.activity_vip_opened_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipOpenedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form, but with no parent, so the tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_vip_opened_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVipOpenedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipOpenedSuccessBinding>inflateInternal(inflater, R.layout.activity_vip_opened_success, null, false, component);
  }

  public static ActivityVipOpenedSuccessBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from this layout; the default component is
    // applied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityVipOpenedSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the cast matches that id.
    return (ActivityVipOpenedSuccessBinding)bind(component, view, R.layout.activity_vip_opened_success);
  }
}
