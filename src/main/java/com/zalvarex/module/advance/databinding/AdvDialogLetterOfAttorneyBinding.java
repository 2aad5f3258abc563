/*
 * Holds four views of the adv_dialog_letter_of_attorney layout: two buttons, a background view and
 * a LinearLayout container. It also supplies the static factory methods that produce such a
 * binding. The inflate overloads create the view tree, and bind wraps an existing one. Calls
 * without a component use DataBindingUtil.getDefaultComponent() and then reach the deprecated
 * overloads, which name the layout id.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvDialogLetterOfAttorneyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKnow;

  @NonNull
  public final Button btnSample;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * A subclass passes the views in this parameter order; btnKnow and btnSample are both Button, so
   * a swapped argument would not be caught at compile time.
   */
  protected AdvDialogLetterOfAttorneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnKnow, Button btnSample, View viewBackground,
      LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKnow = btnKnow;
    this.btnSample = btnSample;
    this.viewBackground = viewBackground;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static AdvDialogLetterOfAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here; all other arguments pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvDialogLetterOfAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root; if false, root only supplies layout
    // params.
    return ViewDataBinding.<AdvDialogLetterOfAttorneyBinding>inflateInternal(inflater, R.layout.adv_dialog_letter_of_attorney, root, attachToRoot, component);
  }

  @NonNull
  public static AdvDialogLetterOfAttorneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvDialogLetterOfAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<AdvDialogLetterOfAttorneyBinding>inflateInternal(inflater, R.layout.adv_dialog_letter_of_attorney, null, false, component);
  }

  public static AdvDialogLetterOfAttorneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvDialogLetterOfAttorneyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for the root view of adv_dialog_letter_of_attorney.
    return (AdvDialogLetterOfAttorneyBinding)bind(component, view, R.layout.adv_dialog_letter_of_attorney);
  }
}
