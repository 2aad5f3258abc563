/*
 * Exposes eleven views of the adv_dialog_license_plate_check layout. These include a
 * LicensePlateEditText, an on-screen KeyboardView, a RecyclerView, four text views, a close image,
 * a next button, a background view and a FrameLayout container. The inflate overloads build the
 * tree from that layout, and bind attaches to one already built. Overloads without a component add
 * DataBindingUtil's default component and delegate to the deprecated ones, so all creation paths
 * share the same layout id.
 */
package com.zalvarex.module.advance.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.LicensePlateEditText;
import com.zalvarex.module.advance.R;

public abstract class AdvDialogLicensePlateCheckBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * Typed as the library's LicensePlateEditText rather than a plain EditText, so callers reach its
   * own API directly.
   */
  @NonNull
  public final LicensePlateEditText etLicensePlate;

  @NonNull
  public final ImageView ivClose;

  /**
   * The platform KeyboardView from android.inputmethodservice.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final RecyclerView rvLicensePlateColor;

  @NonNull
  public final TextView tvInputLicensePlate;

  @NonNull
  public final TextView tvOcrLicensePlate;

  @NonNull
  public final TextView tvTips;

  /**
   * Same type as tvTips; the two are told apart only by their position in the constructor.
   */
  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final FrameLayout viewLayout;

  /**
   * Arguments are positional, and five of them are TextView (tvInputLicensePlate,
   * tvOcrLicensePlate, tvTips, tvTips1) or View. Any change to this order must be copied exactly
   * in the subclass call; otherwise the fields silently point at the wrong views.
   */
  protected AdvDialogLicensePlateCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, LicensePlateEditText etLicensePlate, ImageView ivClose,
      KeyboardView keyboardView, RecyclerView rvLicensePlateColor, TextView tvInputLicensePlate,
      TextView tvOcrLicensePlate, TextView tvTips, TextView tvTips1, View viewBackground,
      FrameLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etLicensePlate = etLicensePlate;
    this.ivClose = ivClose;
    this.keyboardView = keyboardView;
    this.rvLicensePlateColor = rvLicensePlateColor;
    this.tvInputLicensePlate = tvInputLicensePlate;
    this.tvOcrLicensePlate = tvOcrLicensePlate;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.viewBackground = viewBackground;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static AdvDialogLicensePlateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvDialogLicensePlateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to create layout params for the inflated root.
    return ViewDataBinding.<AdvDialogLicensePlateCheckBinding>inflateInternal(inflater, R.layout.adv_dialog_license_plate_check, root, attachToRoot, component);
  }

  @NonNull
  public static AdvDialogLicensePlateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvDialogLicensePlateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return ViewDataBinding.<AdvDialogLicensePlateCheckBinding>inflateInternal(inflater, R.layout.adv_dialog_license_plate_check, null, false, component);
  }

  public static AdvDialogLicensePlateCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvDialogLicensePlateCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only if view is the root of adv_dialog_license_plate_check, because the result is cast
    // to this type.
    return (AdvDialogLicensePlateCheckBinding)bind(component, view, R.layout.adv_dialog_license_plate_check);
  }
}
