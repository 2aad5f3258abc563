/*
 * Describes the activity_change_app layout as seventeen typed view fields (a LottieAnimationView,
 * two Buttons, two TextInputEditTexts, eight RadioButtons, two RadioGroups and two TextViews) and
 * provides the static factories that return a binding for it. inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.activity_change_app, and bind overloads call
 * ViewDataBinding.bind with the same id. Overloads with no component argument substitute
 * DataBindingUtil.getDefaultComponent(). ActivityChangeAppBindingImpl is the subclass that locates
 * each view and passes it to the constructor.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvarex.app.R;

public abstract class ActivityChangeAppBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnDeleteUmp;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etCustomUrl;

  @NonNull
  public final TextInputEditText etWhiteList;

  @NonNull
  public final RadioButton rbtnCustom;

  @NonNull
  public final RadioButton rbtnDev;

  @NonNull
  public final RadioButton rbtnObuFalse;

  @NonNull
  public final RadioButton rbtnObuTrue;

  @NonNull
  public final RadioButton rbtnPreRelease;

  @NonNull
  public final RadioButton rbtnRelease;

  @NonNull
  public final RadioButton rbtnTest;

  @NonNull
  public final RadioButton rbtnTestV2;

  /**
   * rgOBU and rgUrl are the only RadioGroup fields; ActivityChangeAppBindingImpl fills them from
   * binding slots 10 and 1 respectively.
   */
  @NonNull
  public final RadioGroup rgOBU;

  @NonNull
  public final RadioGroup rgUrl;

  @NonNull
  public final TextView tvCopyInfo;

  @NonNull
  public final TextView tvInfo;

  /**
   * Parameters follow the alphabetical order of the field names, and ActivityChangeAppBindingImpl
   * depends on that order when it passes bindings[] entries by position. Inserting or reordering a
   * parameter would hand views to the wrong fields. For example, the second and third arguments
   * are bindings[16] and bindings[15], which become btnDeleteUmp and btnSave.
   */
  protected ActivityChangeAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, Button btnDeleteUmp, Button btnSave,
      TextInputEditText etCustomUrl, TextInputEditText etWhiteList, RadioButton rbtnCustom,
      RadioButton rbtnDev, RadioButton rbtnObuFalse, RadioButton rbtnObuTrue,
      RadioButton rbtnPreRelease, RadioButton rbtnRelease, RadioButton rbtnTest,
      RadioButton rbtnTestV2, RadioGroup rgOBU, RadioGroup rgUrl, TextView tvCopyInfo,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.btnDeleteUmp = btnDeleteUmp;
    this.btnSave = btnSave;
    this.etCustomUrl = etCustomUrl;
    this.etWhiteList = etWhiteList;
    this.rbtnCustom = rbtnCustom;
    this.rbtnDev = rbtnDev;
    this.rbtnObuFalse = rbtnObuFalse;
    this.rbtnObuTrue = rbtnObuTrue;
    this.rbtnPreRelease = rbtnPreRelease;
    this.rbtnRelease = rbtnRelease;
    this.rbtnTest = rbtnTest;
    this.rbtnTestV2 = rbtnTestV2;
    this.rgOBU = rgOBU;
    this.rgUrl = rgUrl;
    this.tvCopyInfo = tvCopyInfo;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static ActivityChangeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeAppBinding>inflateInternal(inflater, R.layout.activity_change_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned unattached for
    // the caller to place, for instance with setContentView.
    return ViewDataBinding.<ActivityChangeAppBinding>inflateInternal(inflater, R.layout.activity_change_app, null, false, component);
  }

  public static ActivityChangeAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of an inflated activity_change_app layout; otherwise
    // the cast cannot hold.
    return (ActivityChangeAppBinding)bind(component, view, R.layout.activity_change_app);
  }
}
