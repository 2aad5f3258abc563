/*
 * Declares the typed view fields for the service_fragment_hone_sub layout plus one bindable
 * variable, the work order. The layout holds four content lists, two section containers, a work
 * order card with its title, status, message and two action controls, and a gradient view. Unlike
 * the other layouts here, this one carries data: setWorkOrder is abstract, so a subclass provides
 * how a WorkOrderBean is stored and applied to the views. getWorkOrder reads back mWorkOrder. The
 * static inflate and bind methods funnel into inflateInternal and the base bind with
 * R.layout.service_fragment_hone_sub, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.WorkOrderBean;

/**
 * Binding for service_fragment_hone_sub: the use-problem, after-sale, video and common-problem
 * sections and the latest work order card.
 */
public abstract class ServiceFragmentHoneSubBinding extends ViewDataBinding {
  /**
   * The thirteen view fields are final and non-null, and each is assigned exactly once in the
   * constructor.
   */
  @NonNull
  public final Button btnWorkOrderDetails;

  /**
   * Typed as TextView even though it acts as an action control, so callers must not cast it to
   * Button.
   */
  @NonNull
  public final TextView btnWorkOrderUrge;

  @NonNull
  public final LinearLayout llCommonProblem;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlWorkOrder;

  @NonNull
  public final RecyclerView rvAfterSale;

  @NonNull
  public final RecyclerView rvCommonProblem;

  @NonNull
  public final RecyclerView rvUseProblem;

  @NonNull
  public final RecyclerView rvVideoTutorial;

  @NonNull
  public final TextView tvWorkOrderMessage;

  @NonNull
  public final TextView tvWorkOrderStatus;

  @NonNull
  public final TextView tvWorkOrderTitle;

  @NonNull
  public final View viewGradual;

  @Bindable
  protected WorkOrderBean mWorkOrder;

  protected ServiceFragmentHoneSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnWorkOrderDetails, TextView btnWorkOrderUrge,
      LinearLayout llCommonProblem, LinearLayout llVideo, RelativeLayout rlWorkOrder,
      RecyclerView rvAfterSale, RecyclerView rvCommonProblem, RecyclerView rvUseProblem,
      RecyclerView rvVideoTutorial, TextView tvWorkOrderMessage, TextView tvWorkOrderStatus,
      TextView tvWorkOrderTitle, View viewGradual) {
    // The superclass takes the component, root and observable field count. The thirteen views
    // follow in field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWorkOrderDetails = btnWorkOrderDetails;
    this.btnWorkOrderUrge = btnWorkOrderUrge;
    this.llCommonProblem = llCommonProblem;
    this.llVideo = llVideo;
    this.rlWorkOrder = rlWorkOrder;
    this.rvAfterSale = rvAfterSale;
    this.rvCommonProblem = rvCommonProblem;
    this.rvUseProblem = rvUseProblem;
    this.rvVideoTutorial = rvVideoTutorial;
    this.tvWorkOrderMessage = tvWorkOrderMessage;
    this.tvWorkOrderStatus = tvWorkOrderStatus;
    this.tvWorkOrderTitle = tvWorkOrderTitle;
    this.viewGradual = viewGradual;
  }

  /**
   * Abstract, so the subclass decides how the new work order is kept and when the card views are
   * refreshed. null is an allowed argument.
   */
  public abstract void setWorkOrder(@Nullable WorkOrderBean workOrder);

  @Nullable
  public WorkOrderBean getWorkOrder() {
    // Returns the current mWorkOrder as is; null before any order has been stored.
    return mWorkOrder;
  }

  @NonNull
  public static ServiceFragmentHoneSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, adding the result to root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceFragmentHoneSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.service_fragment_hone_sub under root.
    return ViewDataBinding.<ServiceFragmentHoneSubBinding>inflateInternal(inflater, R.layout.service_fragment_hone_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceFragmentHoneSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceFragmentHoneSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceFragmentHoneSubBinding>inflateInternal(inflater, R.layout.service_fragment_hone_sub, null, false, component);
  }

  public static ServiceFragmentHoneSubBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceFragmentHoneSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind create the binding for this layout. The cast narrows the
    // returned type.
    return (ServiceFragmentHoneSubBinding)bind(component, view, R.layout.service_fragment_hone_sub);
  }
}
