/*
 * Holds typed references to the 13 identified views of the service_activity_change_cardtag_step2
 * layout: five text views, four linear layouts, a relative layout, an image view and two buttons.
 * The inflate and bind factories pass the layout id to ViewDataBinding, which builds the concrete
 * subclass and supplies the located views through the protected constructor. Overloads with no
 * component use DataBindingUtil's default.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityChangeCardtagStep2Binding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor.
   */
  @NonNull
  public final Button btnMail;

  @NonNull
  public final Button btnScene;

  @NonNull
  public final ImageView ivObu;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llObuImage;

  @NonNull
  public final RelativeLayout rlAddressTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressText;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Subclasses must pass views in this exact order. With five TextView parameters in a row,
   * swapping two would compile and attach text to the wrong view. _localFieldCount goes to the
   * base class as the number of observed fields.
   */
  protected ServiceActivityChangeCardtagStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMail, Button btnScene, ImageView ivObu,
      LinearLayout layoutAddress, LinearLayout llAddress, LinearLayout llBtn,
      LinearLayout llObuImage, RelativeLayout rlAddressTitle, TextView tvAddress,
      TextView tvAddressText, TextView tvAddressTitle, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMail = btnMail;
    this.btnScene = btnScene;
    this.ivObu = ivObu;
    this.layoutAddress = layoutAddress;
    this.llAddress = llAddress;
    this.llBtn = llBtn;
    this.llObuImage = llObuImage;
    this.rlAddressTitle = rlAddressTitle;
    this.tvAddress = tvAddress;
    this.tvAddressText = tvAddressText;
    this.tvAddressTitle = tvAddressTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ServiceActivityChangeCardtagStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; both this and the four-argument form inflate step2.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityChangeCardtagStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the views to root, while false uses root only
    // for layout parameters.
    return ViewDataBinding.<ServiceActivityChangeCardtagStep2Binding>inflateInternal(inflater, R.layout.service_activity_change_cardtag_step2, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityChangeCardtagStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityChangeCardtagStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<ServiceActivityChangeCardtagStep2Binding>inflateInternal(inflater, R.layout.service_activity_change_cardtag_step2, null, false, component);
  }

  public static ServiceActivityChangeCardtagStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityChangeCardtagStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from step2; the layout id selects the binding class and the
    // cast narrows it.
    return (ServiceActivityChangeCardtagStep2Binding)bind(component, view, R.layout.service_activity_change_cardtag_step2);
  }
}
