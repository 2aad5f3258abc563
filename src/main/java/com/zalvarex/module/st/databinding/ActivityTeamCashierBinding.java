/*
 * Exposes twelve views of the activity_team_cashier layout as typed, non-null fields: two Buttons,
 * an ImageView, three LinearLayouts, a RecyclerView, an SCardView and four TextViews. Instances
 * come only from the static factories, which give the layout id to ViewDataBinding.inflateInternal
 * or bind. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * call the deprecated ones, so both routes share one path.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meetsl.scardview.SCardView;
import com.zalvarex.module.st.R;

public abstract class ActivityTeamCashierBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivAbcOpenAccount;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Typed as LinearLayout, like llData and llTotal; the view with this id in the layout must be
   * one for the binding to build.
   */
  @NonNull
  public final LinearLayout rlTotal;

  @NonNull
  public final RecyclerView rvPayType;

  /**
   * Typed to SCardView from the com.meetsl.scardview library, so that library must be present for
   * this class to load.
   */
  @NonNull
  public final SCardView scvAbcOpenAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvPassage;

  @NonNull
  public final TextView tvTotalAmount;

  protected ActivityTeamCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDetails, Button btnPay, ImageView ivAbcOpenAccount, LinearLayout llData,
      LinearLayout llTotal, LinearLayout rlTotal, RecyclerView rvPayType,
      SCardView scvAbcOpenAccount, TextView tvAmount, TextView tvCarNum, TextView tvPassage,
      TextView tvTotalAmount) {
    // The base class keeps the component and root and sizes its observed-field table from
    // _localFieldCount; the twelve views follow in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetails = btnDetails;
    this.btnPay = btnPay;
    this.ivAbcOpenAccount = ivAbcOpenAccount;
    this.llData = llData;
    this.llTotal = llTotal;
    this.rlTotal = rlTotal;
    this.rvPayType = rvPayType;
    this.scvAbcOpenAccount = scvAbcOpenAccount;
    this.tvAmount = tvAmount;
    this.tvCarNum = tvCarNum;
    this.tvPassage = tvPassage;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static ActivityTeamCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated tree to root,
    // false returns it detached with root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamCashierBinding>inflateInternal(inflater, R.layout.activity_team_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned tree is standalone and its root has no parent layout params.
    return ViewDataBinding.<ActivityTeamCashierBinding>inflateInternal(inflater, R.layout.activity_team_cashier, null, false, component);
  }

  public static ActivityTeamCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class in the base bind, so only a view from
    // activity_team_cashier yields this type.
    return (ActivityTeamCashierBinding)bind(component, view, R.layout.activity_team_cashier);
  }
}
