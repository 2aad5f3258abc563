/*
 * Gives typed access to the change_token_activity layout: the btnChange Button and four
 * TextInputEditText fields, etPhone, etPwd, etToken and etUserId. The binding holds only view
 * references, and no listeners or text handling are set here. The static inflate overloads create
 * the view tree and bind wraps one that already exists. All of them pass the change_token_activity
 * layout id to ViewDataBinding.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalvarex.app.R;

public abstract class ChangeTokenActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChange;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextInputEditText etToken;

  @NonNull
  public final TextInputEditText etUserId;

  /**
   * Receives the five views in declaration order. Each is kept in a public final field so callers
   * read it directly, for example etToken.getText().
   */
  protected ChangeTokenActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChange, TextInputEditText etPhone, TextInputEditText etPwd,
      TextInputEditText etToken, TextInputEditText etUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etToken = etToken;
    this.etUserId = etUserId;
  }

  @NonNull
  public static ChangeTokenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component are the ones not marked deprecated. They fetch the default
    // DataBindingComponent and forward it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeTokenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true but root is null, nothing is attached and the detached tree is
    // returned.
    return ViewDataBinding.<ChangeTokenActivityBinding>inflateInternal(inflater, R.layout.change_token_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeTokenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeTokenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; an Activity can pass the root view of the result to setContentView.
    return ViewDataBinding.<ChangeTokenActivityBinding>inflateInternal(inflater, R.layout.change_token_activity, null, false, component);
  }

  public static ChangeTokenActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeTokenActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which picks the binding type from the layout id.
    return (ChangeTokenActivityBinding)bind(component, view, R.layout.change_token_activity);
  }
}
