/*
 * Abstract binding for the deduction-method layout. It holds twenty view references and a bindable
 * AdvCardInfo variable. The views cover card details (number, name, plate, plate colour, status),
 * an OBU row, an add-bank row, a custom-order switch and list, and a deduction-method list. A
 * subclass passes every view through the constructor in a fixed order and implements setCard,
 * which writes mCard, and getCard reads it back. The inflate and bind overloads resolve this
 * layout id through ViewDataBinding and cast the result, using DataBindingUtil's default component
 * when none is given.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvCardInfo;

public abstract class AdvActivityDeductionMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddBank;

  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final LinearLayout llCustomOrderList;

  @NonNull
  public final LinearLayout llObuNum;

  @NonNull
  public final RelativeLayout rlAddBank;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RecyclerView rvDeductionMethod;

  /**
   * A platform Switch widget, exposed so the screen can read or set the custom-order state
   * directly.
   */
  @NonNull
  public final Switch swCustomOrder;

  @NonNull
  public final TextView tvAddDeductionMethod;

  @NonNull
  public final TextView tvCardID;

  @NonNull
  public final TextView tvCardText;

  @NonNull
  public final TextView tvCustomOrderList;

  @NonNull
  public final TextView tvDragText;

  @NonNull
  public final TextView tvEtcStatus;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObuNo;

  @NonNull
  public final TextView tvObuText;

  /**
   * Its type is Button even though the name starts with tv.
   */
  @NonNull
  public final Button tvSwitch;

  /**
   * Bindable, so property-change notifications can be sent for it when the card changes; only the
   * subclass's setCard writes it.
   */
  @Bindable
  protected AdvCardInfo mCard;

  /**
   * Parameters follow the field order exactly, and a subclass casting its binding array must keep
   * that order, or views get bound to the wrong fields.
   */
  protected AdvActivityDeductionMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddBank, LinearLayout llCardInfo,
      LinearLayout llCustomOrderList, LinearLayout llObuNum, RelativeLayout rlAddBank,
      RelativeLayout rlCard, RecyclerView rvDeductionMethod, Switch swCustomOrder,
      TextView tvAddDeductionMethod, TextView tvCardID, TextView tvCardText,
      TextView tvCustomOrderList, TextView tvDragText, TextView tvEtcStatus,
      TextView tvLicensePlate, TextView tvLicensePlateColor, TextView tvName, TextView tvObuNo,
      TextView tvObuText, Button tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddBank = ivAddBank;
    this.llCardInfo = llCardInfo;
    this.llCustomOrderList = llCustomOrderList;
    this.llObuNum = llObuNum;
    this.rlAddBank = rlAddBank;
    this.rlCard = rlCard;
    this.rvDeductionMethod = rvDeductionMethod;
    this.swCustomOrder = swCustomOrder;
    this.tvAddDeductionMethod = tvAddDeductionMethod;
    this.tvCardID = tvCardID;
    this.tvCardText = tvCardText;
    this.tvCustomOrderList = tvCustomOrderList;
    this.tvDragText = tvDragText;
    this.tvEtcStatus = tvEtcStatus;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvName = tvName;
    this.tvObuNo = tvObuNo;
    this.tvObuText = tvObuText;
    this.tvSwitch = tvSwitch;
  }

  /**
   * Implementations store the card and schedule a rebind; null is allowed.
   */
  public abstract void setCard(@Nullable AdvCardInfo card);

  @Nullable
  public AdvCardInfo getCard() {
    // Returns null until setCard has been called.
    return mCard;
  }

  @NonNull
  public static AdvActivityDeductionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A true attachToRoot adds the view to root; false uses root only for its layout params.
   */
  @Deprecated
  @NonNull
  public static AdvActivityDeductionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityDeductionMethodBinding>inflateInternal(inflater, R.layout.adv_activity_deduction_method, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityDeductionMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static AdvActivityDeductionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityDeductionMethodBinding>inflateInternal(inflater, R.layout.adv_activity_deduction_method, null, false, component);
  }

  public static AdvActivityDeductionMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding finds or creates for this view and layout id; the view
   * must be the root of this layout.
   */
  @Deprecated
  public static AdvActivityDeductionMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdvActivityDeductionMethodBinding)bind(component, view, R.layout.adv_activity_deduction_method);
  }
}
