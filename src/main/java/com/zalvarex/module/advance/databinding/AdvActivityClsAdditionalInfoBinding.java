/*
 * Abstract binding for the additional-info layout. It holds nine view references, among them two
 * car photo images, their close icons, a list and an error text, and it offers factory methods.
 * Each inflate overload ends in inflateInternal with this layout's resource id, and bind wraps a
 * view that already exists. Both cast the result to this type.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.advance.R;

public abstract class AdvActivityClsAdditionalInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivCarBodyPhoto;

  @NonNull
  public final ImageView ivCarFrontPhoto;

  @NonNull
  public final ImageView ivCloseCarBody;

  @NonNull
  public final ImageView ivCloseCarFront;

  @NonNull
  public final LinearLayout llBtnLayout;

  @NonNull
  public final RecyclerView rvCarInfo;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvIDText;

  /**
   * Only stores the views that a subclass passes in, in a fixed order. The local field count tells
   * the base class how many observable fields the subclass watches.
   */
  protected AdvActivityClsAdditionalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageView ivCarBodyPhoto, ImageView ivCarFrontPhoto,
      ImageView ivCloseCarBody, ImageView ivCloseCarFront, LinearLayout llBtnLayout,
      RecyclerView rvCarInfo, TextView tvErrorMessage, TextView tvIDText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivCarBodyPhoto = ivCarBodyPhoto;
    this.ivCarFrontPhoto = ivCarFrontPhoto;
    this.ivCloseCarBody = ivCloseCarBody;
    this.ivCloseCarFront = ivCloseCarFront;
    this.llBtnLayout = llBtnLayout;
    this.rvCarInfo = rvCarInfo;
    this.tvErrorMessage = tvErrorMessage;
    this.tvIDText = tvIDText;
  }

  /**
   * Uses whatever default component DataBindingUtil holds, which may be null.
   */
  @NonNull
  public static AdvActivityClsAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies the
   * layout params.
   */
  @Deprecated
  @NonNull
  public static AdvActivityClsAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityClsAdditionalInfoBinding>inflateInternal(inflater, R.layout.adv_activity_cls_additional_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityClsAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view comes back detached and without layout params from
   * any parent.
   */
  @Deprecated
  @NonNull
  public static AdvActivityClsAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityClsAdditionalInfoBinding>inflateInternal(inflater, R.layout.adv_activity_cls_additional_info, null, false, component);
  }

  /**
   * Expects the root view of this layout; a view from another layout fails the cast or the layout
   * check.
   */
  public static AdvActivityClsAdditionalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityClsAdditionalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Takes the generic result of ViewDataBinding.bind for this layout id and casts it to this
    // type.
    return (AdvActivityClsAdditionalInfoBinding)bind(component, view, R.layout.adv_activity_cls_additional_info);
  }
}
