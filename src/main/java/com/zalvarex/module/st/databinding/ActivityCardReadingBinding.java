/*
 * Base type for the card reading screen's binding. It exposes five views as final fields and holds
 * four String variables: the button text, a help text, a hint and a message. Subclasses assign the
 * views through the protected constructor and implement the abstract setters, which both store a
 * value and schedule its display. The static inflate and bind methods create or attach the
 * concrete binding for the activity_card_reading layout. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalvarex.module.st.R;

public abstract class ActivityCardReadingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivation;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBleOpen;

  @NonNull
  public final TextView tvStep2;

  @Bindable
  protected String mBtnText;

  @Bindable
  protected String mHelp;

  @Bindable
  protected String mHint;

  @Bindable
  protected String mMessage;

  /**
   * The views arrive already cast by the subclass constructor; _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected ActivityCardReadingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnActivation, LinearLayout llTab, TabLayout tabLayout, TextView tvBleOpen, TextView tvStep2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivation = btnActivation;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.tvBleOpen = tvBleOpen;
    this.tvStep2 = tvStep2;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so assigning mBtnText
   * directly would not update the button.
   */
  public abstract void setBtnText(@Nullable String btnText);

  @Nullable
  public String getBtnText() {
    return mBtnText;
  }

  public abstract void setHelp(@Nullable String help);

  @Nullable
  public String getHelp() {
    return mHelp;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static ActivityCardReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the deprecated overload; when
    // attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_card_reading and returns the binding built for it, typed
    // as this class.
    return ViewDataBinding.<ActivityCardReadingBinding>inflateInternal(inflater, R.layout.activity_card_reading, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityCardReadingBinding>inflateInternal(inflater, R.layout.activity_card_reading, null, false, component);
  }

  public static ActivityCardReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy of activity_card_reading and casts the result to this type.
    return (ActivityCardReadingBinding)bind(component, view, R.layout.activity_card_reading);
  }
}
