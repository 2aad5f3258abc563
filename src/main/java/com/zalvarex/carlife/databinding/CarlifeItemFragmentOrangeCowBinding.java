/*
 * Gives typed access to eleven views of the carlife_item_fragment_orange_cow layout: a CardView,
 * an ImageView, a RecyclerView and eight TextViews. It also holds one bindable OrangeCowStoreBean,
 * mItem. A caller inflates or binds the layout through the static factories, then calls setItem. A
 * subclass implements setItem to store the bean and schedule the view update, and getItem returns
 * the stored bean. All factories use R.layout.carlife_item_fragment_orange_cow, and the
 * component-free overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.carlife.R;
import com.zalvarex.carlife.bean.OrangeCowStoreBean;

public abstract class CarlifeItemFragmentOrangeCowBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvNotOpen;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvAddrss;

  @NonNull
  public final TextView tvBusinessHours1;

  @NonNull
  public final TextView tvBusinessHours2;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenStatus;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvScore;

  @Bindable
  protected OrangeCowStoreBean mItem;

  /**
   * Takes the eleven views in this fixed order. A subclass must pass each located view in the
   * matching position, because the types alone cannot tell the eight TextViews apart.
   */
  protected CarlifeItemFragmentOrangeCowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvNotOpen, ImageView ivHead, RecyclerView rvCategories,
      TextView tvAddrss, TextView tvBusinessHours1, TextView tvBusinessHours2,
      TextView tvDistance, TextView tvName, TextView tvOpenStatus, TextView tvOrderNum,
      TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNotOpen = cvNotOpen;
    this.ivHead = ivHead;
    this.rvCategories = rvCategories;
    this.tvAddrss = tvAddrss;
    this.tvBusinessHours1 = tvBusinessHours1;
    this.tvBusinessHours2 = tvBusinessHours2;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvOpenStatus = tvOpenStatus;
    this.tvOrderNum = tvOrderNum;
    this.tvScore = tvScore;
  }

  /**
   * The shown implementation accepts null and then fills the bound views from null fields on the
   * next pass.
   */
  public abstract void setItem(@Nullable OrangeCowStoreBean Item);

  @Nullable
  public OrangeCowStoreBean getItem() {
    // Returns the last bean passed to setItem, or null before the first call.
    return mItem;
  }

  @NonNull
  public static CarlifeItemFragmentOrangeCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarlifeItemFragmentOrangeCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four-argument inflation resolves to this layout id, so every instance has the same view
    // tree.
    return ViewDataBinding.<CarlifeItemFragmentOrangeCowBinding>inflateInternal(inflater, R.layout.carlife_item_fragment_orange_cow, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeItemFragmentOrangeCowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarlifeItemFragmentOrangeCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller must place getRoot() in a
    // container.
    return ViewDataBinding.<CarlifeItemFragmentOrangeCowBinding>inflateInternal(inflater, R.layout.carlife_item_fragment_orange_cow, null, false, component);
  }

  public static CarlifeItemFragmentOrangeCowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarlifeItemFragmentOrangeCowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on bind resolving a binding for the carlife_item_fragment_orange_cow layout
    // id.
    return (CarlifeItemFragmentOrangeCowBinding)bind(component, view, R.layout.carlife_item_fragment_orange_cow);
  }
}
