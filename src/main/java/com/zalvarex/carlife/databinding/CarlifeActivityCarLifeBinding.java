/*
 * Holds typed references to the thirteen views of the carlife_activity_car_life layout, among them
 * a WebView, a ProgressBar, a RecyclerView inside a CardView and the title-bar images and text.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this one layout id, and
 * every bind overload ends in the base bind call followed by a cast, so callers always get this
 * type back. The constructor only stores the views it is handed; which found view lands in which
 * field is decided by the subclass that calls it.
 */
package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.carlife.R;

public abstract class CarlifeActivityCarLifeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final CardView menuCard;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewHead;

  @NonNull
  public final ProgressBar webPb;

  @NonNull
  public final WebView wvWeb;

  /**
   * Protected, so it is reached through a subclass or this package; _localFieldCount goes to the
   * base class as the number of observed fields, and each view argument is stored unchanged in the
   * final field of the same name.
   */
  protected CarlifeActivityCarLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout flLayout, ImageView ivBack, ImageView ivClose, ImageView ivTitleBg,
      LinearLayout llHead, CardView menuCard, RelativeLayout rlTitle, RecyclerView rvMenu,
      View titleBar, TextView tvTitle, RelativeLayout viewHead, ProgressBar webPb, WebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivTitleBg = ivTitleBg;
    this.llHead = llHead;
    this.menuCard = menuCard;
    this.rlTitle = rlTitle;
    this.rvMenu = rvMenu;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewHead = viewHead;
    this.webPb = webPb;
    this.wvWeb = wvWeb;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the four-argument form; when
   * attachToRoot is false, root only lends layout parameters and the new views are not added to
   * it.
   */
  @NonNull
  public static CarlifeActivityCarLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarlifeActivityCarLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeActivityCarLifeBinding>inflateInternal(inflater, R.layout.carlife_activity_car_life, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the returned root view has no container layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static CarlifeActivityCarLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarlifeActivityCarLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarlifeActivityCarLifeBinding>inflateInternal(inflater, R.layout.carlife_activity_car_life, null, false, component);
  }

  /**
   * Wraps views already inflated from carlife_activity_car_life rather than creating new ones.
   */
  public static CarlifeActivityCarLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarlifeActivityCarLifeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup for this layout id yields this binding type.
    return (CarlifeActivityCarLifeBinding)bind(component, view, R.layout.carlife_activity_car_life);
  }
}
