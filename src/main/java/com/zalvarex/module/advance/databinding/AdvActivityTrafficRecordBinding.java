/*
 * Exposes the views of the adv_activity_traffic_record layout together with one bindable variable,
 * an AdvCardInfo held in mCard. setCard is abstract, and the concrete binding in this document
 * implements it: it stores the card, marks it dirty and schedules a rebind that copies card fields
 * into the text views. getCard only reads back the stored value. Instances are created through the
 * inflate overloads or bind, all of which resolve the layout id through ViewDataBinding.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvCardInfo;

public abstract class AdvActivityTrafficRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCardID;

  @NonNull
  public final TextView tvCardText;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvObuNo;

  @NonNull
  public final TextView tvObuText;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * Written by the subclass's setCard and read once per pass in its executeBindings. It is null
   * until a card is set.
   */
  @Bindable
  protected AdvCardInfo mCard;

  /**
   * The concrete binding passes 0 as the local field count because it watches no observable
   * fields. Every view reference is assigned once to a final field.
   */
  protected AdvActivityTrafficRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCardInfo, RelativeLayout rlCard, RecyclerView rvData,
      TextView tvCardID, TextView tvCardText, TextView tvLicensePlate,
      TextView tvLicensePlateColor, TextView tvObuNo, TextView tvObuText, TextView tvSwitch,
      SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCardInfo = llCardInfo;
    this.rlCard = rlCard;
    this.rvData = rvData;
    this.tvCardID = tvCardID;
    this.tvCardText = tvCardText;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvObuNo = tvObuNo;
    this.tvObuText = tvObuText;
    this.tvSwitch = tvSwitch;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  /**
   * Implementations must store the card in mCard so that getCard and the bound text see it. Null
   * is accepted, and the concrete binding then reads null for every raw card field.
   */
  public abstract void setCard(@Nullable AdvCardInfo card);

  @Nullable
  public AdvCardInfo getCard() {
    // Returns the last card handed to setCard and does not request any rebind.
    return mCard;
  }

  @NonNull
  public static AdvActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent lets the inflater use its layout params, and attachToRoot decides whether
    // the root is also added to that parent.
    return ViewDataBinding.<AdvActivityTrafficRecordBinding>inflateInternal(inflater, R.layout.adv_activity_traffic_record, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityTrafficRecordBinding>inflateInternal(inflater, R.layout.adv_activity_traffic_record, null, false, component);
  }

  public static AdvActivityTrafficRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityTrafficRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by the adv_activity_traffic_record layout id and casts it, so the view
    // is expected to be that layout's root.
    return (AdvActivityTrafficRecordBinding)bind(component, view, R.layout.adv_activity_traffic_record);
  }
}
