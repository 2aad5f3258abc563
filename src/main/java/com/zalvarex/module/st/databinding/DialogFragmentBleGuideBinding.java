/*
 * Gives typed access to five views of the BLE guide dialog layout, along with factories to inflate
 * that layout or attach to existing views. Both inflate paths reach inflateInternal with
 * R.layout.dialog_fragment_ble_guide, and both bind paths reach ViewDataBinding.bind with the same
 * id. The returned subclass has already set the final fields, and this class never changes them
 * afterward.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.st.R;

public abstract class DialogFragmentBleGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvText;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Each field is set once here from the subclass's arguments. After construction, none of them is
   * reassigned.
   */
  protected DialogFragmentBleGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RelativeLayout rlContent, RecyclerView rvData,
      TextView tvText, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.rvData = rvData;
    this.tvText = tvText;
    this.viewBackground = viewBackground;
  }

  /**
   * Falls through to the four-argument form using the default component. When attachToRoot is
   * false, the parent only lends its layout parameters.
   */
  @NonNull
  public static DialogFragmentBleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static DialogFragmentBleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two inflate chains meet here, so this layout id is the single source of the views.
    return ViewDataBinding.<DialogFragmentBleGuideBinding>inflateInternal(inflater, R.layout.dialog_fragment_ble_guide, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the dialog content comes back detached.
   */
  @NonNull
  public static DialogFragmentBleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static DialogFragmentBleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentBleGuideBinding>inflateInternal(inflater, R.layout.dialog_fragment_ble_guide, null, false, component);
  }

  /**
   * Uses the default component to bind to views already inflated from this layout.
   */
  public static DialogFragmentBleGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static DialogFragmentBleGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentBleGuideBinding)bind(component, view, R.layout.dialog_fragment_ble_guide);
  }
}
