/*
 * Exposes the views of one equity row from item_activity_equity_details together with a bindable
 * EquityInfo. A caller inflates or binds the row and passes the entry to setItem. The concrete
 * subclass keeps it in mItem and from it loads the icon, fills the name and description, and shows
 * or hides ivMore. getItem returns the last entry set, which may be null.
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
import com.zalvarex.app.bean.EquityInfo;

/**
 * setItem is abstract so the subclass can record the change and schedule a rebind each time the
 * entry is replaced.
 */
public abstract class ItemActivityEquityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvEquityDescribe;

  @NonNull
  public final TextView tvEquityName;

  @Nullable
  @Bindable
  protected EquityInfo mItem;

  protected ItemActivityEquityDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ImageView ivMore, TextView tvEquityDescribe,
      TextView tvEquityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.tvEquityDescribe = tvEquityDescribe;
    this.tvEquityName = tvEquityName;
  }

  /**
   * Implementations must store the value in mItem so that getItem agrees with the views.
   */
  public abstract void setItem(@Nullable EquityInfo item);

  @Nullable
  public EquityInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActivityEquityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot follow the usual LayoutInflater
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_equity_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityEquityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityEquityDetailsBinding>inflateInternal(inflater, R.layout.item_activity_equity_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityEquityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent, so it has no layout parameters until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_equity_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityEquityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivityEquityDetailsBinding>inflateInternal(inflater, R.layout.item_activity_equity_details, null, false, component);
  }

  public static ItemActivityEquityDetailsBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_activity_equity_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemActivityEquityDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own layout.
    return (ItemActivityEquityDetailsBinding)bind(component, view, R.layout.item_activity_equity_details);
  }
}
