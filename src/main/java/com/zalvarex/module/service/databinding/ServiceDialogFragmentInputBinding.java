/*
 * Exposes the submit Button, an EditText, a LinearLayout and a plain background View of the input
 * dialog-fragment layout as final fields. It offers static inflate and bind factories that produce
 * this binding. The component-free overloads pass the default component to the deprecated ones.
 * Those call inflateInternal or bind with service_dialog_fragment_input and cast the result. The
 * protected constructor receives the four views from a subclass and stores them.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceDialogFragmentInputBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etQuestions;

  @NonNull
  public final LinearLayout flLayout;

  @NonNull
  public final View viewBackground;

  /**
   * Stores each view as passed. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ServiceDialogFragmentInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etQuestions, LinearLayout flLayout,
      View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etQuestions = etQuestions;
    this.flLayout = flLayout;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static ServiceDialogFragmentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so the caller only supplies the parent and attachment choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceDialogFragmentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params. attachToRoot decides whether the inflated content is added to
    // root directly.
    return (ServiceDialogFragmentInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_dialog_fragment_input, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceDialogFragmentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the null-parent overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceDialogFragmentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the dialog fragment or other caller must install
    // the returned root.
    return (ServiceDialogFragmentInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_dialog_fragment_input, null, false, component);
  }

  public static ServiceDialogFragmentInputBinding bind(@NonNull View view) {
    // For views already inflated from this layout. This call does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceDialogFragmentInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the generic bind result to this type, using this layout's id.
    return (ServiceDialogFragmentInputBinding)bind(component, view, R.layout.service_dialog_fragment_input);
  }
}
