package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;

/**
 * Binding for item_dialog_fragment_ble_guide. It has three id'd views and no bindable variables,
 * so no data is ever pushed into these views through binding.
 */
public abstract class ItemDialogFragmentBleGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvText;

  /**
   * The three views are fixed at construction and never reassigned.
   */
  protected ItemDialogFragmentBleGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvHint, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvHint = tvHint;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemDialogFragmentBleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemDialogFragmentBleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, which then must not be null.
    return ViewDataBinding.<ItemDialogFragmentBleGuideBinding>inflateInternal(inflater, R.layout.item_dialog_fragment_ble_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogFragmentBleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemDialogFragmentBleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so no parent layout params are applied.
    return ViewDataBinding.<ItemDialogFragmentBleGuideBinding>inflateInternal(inflater, R.layout.item_dialog_fragment_ble_guide, null, false, component);
  }

  @NonNull
  public static ItemDialogFragmentBleGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemDialogFragmentBleGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_dialog_fragment_ble_guide.
    return (ItemDialogFragmentBleGuideBinding)bind(component, view, R.layout.item_dialog_fragment_ble_guide);
  }
}
