/*
 * Abstract binding for the examine-status layout. It holds a back button, a status image and two
 * texts. The inflate overloads all resolve to inflateInternal with this layout id, either under a
 * parent or detached, and bind attaches to a view that is already inflated. Each factory without a
 * component argument supplies DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvActivityClsExamineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only stores the four views that a subclass passes in; the local field count is passed through
   * for change tracking.
   */
  protected AdvActivityClsExamineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, ImageView ivStatus, TextView tvMessage,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivStatus = ivStatus;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static AdvActivityClsExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A true attachToRoot adds the new view to root; false uses root only for its layout params.
   */
  @Deprecated
  @NonNull
  public static AdvActivityClsExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityClsExamineBinding>inflateInternal(inflater, R.layout.adv_activity_cls_examine, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityClsExamineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls with a null parent and false, so the view comes back detached.
   */
  @Deprecated
  @NonNull
  public static AdvActivityClsExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityClsExamineBinding>inflateInternal(inflater, R.layout.adv_activity_cls_examine, null, false, component);
  }

  public static AdvActivityClsExamineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of this layout.
   */
  @Deprecated
  public static AdvActivityClsExamineBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvActivityClsExamineBinding)bind(component, view, R.layout.adv_activity_cls_examine);
  }
}
