/*
 * Declares the abstract binding for layout adv_item_change_guidance_step. It exposes two arrow
 * ImageViews, three step ImageViews and a nullable Integer variable, step. The static inflate and
 * bind overloads all resolve this layout id through ViewDataBinding, defaulting the component to
 * DataBindingUtil.getDefaultComponent(). The subclass implements setStep and turns the number into
 * icon, arrow and text-color states.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvItemChangeGuidanceStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @Bindable
  protected Integer mStep;

  /**
   * The view parameters are stored in declaration order, and the subclass passes them from its
   * mapped view array in the same order.
   */
  protected AdvItemChangeGuidanceStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow1, ImageView ivArrow2, ImageView ivStep1,
      ImageView ivStep2, ImageView ivStep3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
  }

  public abstract void setStep(@Nullable Integer step);

  @Nullable
  public Integer getStep() {
    return mStep;
  }

  @NonNull
  public static AdvItemChangeGuidanceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemChangeGuidanceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params and receives the view only when attachToRoot is true.
    return ViewDataBinding.<AdvItemChangeGuidanceStepBinding>inflateInternal(inflater, R.layout.adv_item_change_guidance_step, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemChangeGuidanceStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemChangeGuidanceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params stay unresolved until the caller attaches the view.
    return ViewDataBinding.<AdvItemChangeGuidanceStepBinding>inflateInternal(inflater, R.layout.adv_item_change_guidance_step, null, false, component);
  }

  public static AdvItemChangeGuidanceStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemChangeGuidanceStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adv_item_change_guidance_step.
    return (AdvItemChangeGuidanceStepBinding)bind(component, view, R.layout.adv_item_change_guidance_step);
  }
}
