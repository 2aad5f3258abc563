/*
 * Exposes typed references to the 23 identified views of the service_activity_change_cardtag_step1
 * layout: two buttons, three image views, eight text views, seven linear layouts, two relative
 * layouts and a RecyclerView. Instances are never constructed directly. The static inflate and
 * bind methods hand the layout id to ViewDataBinding, which builds the matching subclass and
 * passes the located views into the protected constructor. Methods without a component argument
 * use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityChangeCardtagStep1Binding extends ViewDataBinding {
  /**
   * Like every field below, this is final and set once by the constructor from the view the
   * subclass located by id.
   */
  @NonNull
  public final Button btnMail;

  @NonNull
  public final Button btnScene;

  /**
   * The four cb fields are declared as TextView, so CheckBox or CompoundButton methods are not
   * reachable through them without a cast.
   */
  @NonNull
  public final TextView cbAIO;

  @NonNull
  public final TextView cbCard;

  @NonNull
  public final TextView cbCardAndOBU;

  @NonNull
  public final TextView cbOBU;

  @NonNull
  public final ImageView ivIDCardFront;

  @NonNull
  public final ImageView ivIDCardFrontDelete;

  @NonNull
  public final ImageView ivTrapezoid;

  @NonNull
  public final LinearLayout llAIO;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCardAndOBU;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llOBU;

  @NonNull
  public final RelativeLayout rlChangeLayout;

  @NonNull
  public final RelativeLayout rlIDCardFront;

  /**
   * Only the view reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLicensePlate;

  @NonNull
  public final TextView tvAIOText;

  @NonNull
  public final TextView tvChangeCardcodeText;

  @NonNull
  public final TextView tvColorOrWarranty;

  @NonNull
  public final TextView tvIDCardText;

  @NonNull
  public final LinearLayout viewAioLayout;

  /**
   * Parameter order is the contract with subclasses: each caller must pass views in exactly this
   * sequence. Because several parameters share a type, a swap would still compile and silently
   * wire the wrong view to a field. _localFieldCount tells the base class how many fields it
   * observes.
   */
  protected ServiceActivityChangeCardtagStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMail, Button btnScene, TextView cbAIO, TextView cbCard,
      TextView cbCardAndOBU, TextView cbOBU, ImageView ivIDCardFront, ImageView ivIDCardFrontDelete,
      ImageView ivTrapezoid, LinearLayout llAIO, LinearLayout llBtn, LinearLayout llCard,
      LinearLayout llCardAndOBU, LinearLayout llCheck, LinearLayout llOBU,
      RelativeLayout rlChangeLayout, RelativeLayout rlIDCardFront, RecyclerView rvLicensePlate,
      TextView tvAIOText, TextView tvChangeCardcodeText, TextView tvColorOrWarranty,
      TextView tvIDCardText, LinearLayout viewAioLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMail = btnMail;
    this.btnScene = btnScene;
    this.cbAIO = cbAIO;
    this.cbCard = cbCard;
    this.cbCardAndOBU = cbCardAndOBU;
    this.cbOBU = cbOBU;
    this.ivIDCardFront = ivIDCardFront;
    this.ivIDCardFrontDelete = ivIDCardFrontDelete;
    this.ivTrapezoid = ivTrapezoid;
    this.llAIO = llAIO;
    this.llBtn = llBtn;
    this.llCard = llCard;
    this.llCardAndOBU = llCardAndOBU;
    this.llCheck = llCheck;
    this.llOBU = llOBU;
    this.rlChangeLayout = rlChangeLayout;
    this.rlIDCardFront = rlIDCardFront;
    this.rvLicensePlate = rvLicensePlate;
    this.tvAIOText = tvAIOText;
    this.tvChangeCardcodeText = tvChangeCardcodeText;
    this.tvColorOrWarranty = tvColorOrWarranty;
    this.tvIDCardText = tvIDCardText;
    this.viewAioLayout = viewAioLayout;
  }

  @NonNull
  public static ServiceActivityChangeCardtagStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityChangeCardtagStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the step1 layout and returns the binding DataBindingUtil creates
    // for it; the type argument only fixes the static return type.
    return ViewDataBinding.<ServiceActivityChangeCardtagStep1Binding>inflateInternal(inflater, R.layout.service_activity_change_cardtag_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityChangeCardtagStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityChangeCardtagStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and the caller attaches the root
    // itself.
    return ViewDataBinding.<ServiceActivityChangeCardtagStep1Binding>inflateInternal(inflater, R.layout.service_activity_change_cardtag_step1, null, false, component);
  }

  public static ServiceActivityChangeCardtagStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityChangeCardtagStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from step1; ViewDataBinding builds the binding from the layout
    // id, and the cast narrows the result to this type.
    return (ServiceActivityChangeCardtagStep1Binding)bind(component, view, R.layout.service_activity_change_cardtag_step1);
  }
}
