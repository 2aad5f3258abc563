/*
 * Holds typed references to the views of the change-guidance layout, including a web view with a
 * progress bar, a scroll container, a step area, an agreement check box and a change button.
 * layoutStep is the binding object of an included step layout rather than a plain view, so that
 * layout's own views are reached through it. No bindable variables are declared. The static
 * helpers inflate or bind the layout through the data binding library, using the default component
 * when none is given.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.ScrollWebView;
import com.zalvarex.module.advance.R;

public abstract class AdvActivityChangeGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChange;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout flLayout;

  @NonNull
  public final ImageView ivImage;

  /**
   * A nested binding, not a view; its fields give access to the views of the included step layout.
   */
  @NonNull
  public final AdvItemChangeGuidanceStepBinding layoutStep;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvStartMessage;

  @NonNull
  public final ProgressBar webPb;

  @NonNull
  public final ScrollWebView wvWeb;

  /**
   * Stores the views and the nested step binding passed in by the concrete subclass after it has
   * located them.
   */
  protected AdvActivityChangeGuidanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChange, CheckBox cbAgreement, LinearLayout flLayout,
      ImageView ivImage, AdvItemChangeGuidanceStepBinding layoutStep, LinearLayout llStep,
      NestedScrollView scrollView, TextView tvStartMessage, ProgressBar webPb,
      ScrollWebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.cbAgreement = cbAgreement;
    this.flLayout = flLayout;
    this.ivImage = ivImage;
    this.layoutStep = layoutStep;
    this.llStep = llStep;
    this.scrollView = scrollView;
    this.tvStartMessage = tvStartMessage;
    this.webPb = webPb;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static AdvActivityChangeGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvActivityChangeGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityChangeGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate paths end here with the change-guidance layout resource, and the result is cast
    // to this type.
    return (AdvActivityChangeGuidanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_activity_change_guidance, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AdvActivityChangeGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent for the root's layout parameters.
    return (AdvActivityChangeGuidanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_activity_change_guidance, null, false, bindingComponent);
  }

  public static AdvActivityChangeGuidanceBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityChangeGuidanceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout resource lets the library match the view to this binding type before the cast.
    return (AdvActivityChangeGuidanceBinding)bind(bindingComponent, view, R.layout.adv_activity_change_guidance);
  }
}
