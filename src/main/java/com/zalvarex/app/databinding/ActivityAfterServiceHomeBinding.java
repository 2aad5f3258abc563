/*
 * Holds the views of the after-service home layout as public final fields and offers the static
 * ways to get an instance. The protected constructor is called by the generated subclass with
 * views it has already found in the inflated tree. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which inflate
 * R.layout.activity_after_service_home through inflateInternal. The bind overloads wrap a view
 * that is already inflated instead of inflating a new one.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.LoopViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.app.R;

/**
 * Binding for R.layout.activity_after_service_home: order pager, function menu and the common
 * questions by type.
 */
public abstract class ActivityAfterServiceHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAfterDoubt;

  @NonNull
  public final RecyclerView rvDoubt;

  @NonNull
  public final RecyclerView rvFunctionMenu;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView tvAfterDoubtTitle;

  @NonNull
  public final TextView tvAllDoubt;

  @NonNull
  public final LoopViewPager vpETC;

  /**
   * Each view argument is stored unchanged in its final field; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected ActivityAfterServiceHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvAfterDoubt, RecyclerView rvDoubt,
      RecyclerView rvFunctionMenu, TabLayout tabType, TextView tvAfterDoubtTitle,
      TextView tvAllDoubt, LoopViewPager vpETC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAfterDoubt = cvAfterDoubt;
    this.rvDoubt = rvDoubt;
    this.rvFunctionMenu = rvFunctionMenu;
    this.tabType = tabType;
    this.tvAfterDoubtTitle = tvAfterDoubtTitle;
    this.tvAllDoubt = tvAllDoubt;
    this.vpETC = vpETC;
  }

  @NonNull
  public static ActivityAfterServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_after_service_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAfterServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the root of the
    // returned binding is not added to it.
    return ViewDataBinding.<ActivityAfterServiceHomeBinding>inflateInternal(inflater, R.layout.activity_after_service_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterServiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_after_service_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAfterServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityAfterServiceHomeBinding>inflateInternal(inflater, R.layout.activity_after_service_home, null, false, component);
  }

  public static ActivityAfterServiceHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAfterServiceHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class returns for view under this layout id; view is
    // expected to be the root of that layout.
    return (ActivityAfterServiceHomeBinding)bind(component, view, R.layout.activity_after_service_home);
  }
}
