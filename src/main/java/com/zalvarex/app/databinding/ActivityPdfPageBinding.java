/*
 * Gives typed, non-null access to the five views of the activity_pdf_page layout: two buttons, a
 * page TextView, a RelativeLayout and a ViewPager2. A binding is obtained in one of two ways:
 * inflate the layout through a static inflate method, or wrap an already inflated view with bind.
 * Both routes go through ViewDataBinding, which locates the views and builds the concrete binding
 * object.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvarex.app.R;

public abstract class ActivityPdfPageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLastPage;

  @NonNull
  public final Button btnNextPage;

  @NonNull
  public final RelativeLayout layoutOperate;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ViewPager2 vpPdf;

  /**
   * Only a concrete subclass calls this, handing over the views it located. _localFieldCount is
   * how many observable fields ViewDataBinding must track for that subclass.
   */
  protected ActivityPdfPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLastPage, Button btnNextPage, RelativeLayout layoutOperate, TextView tvPage,
      ViewPager2 vpPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLastPage = btnLastPage;
    this.btnNextPage = btnNextPage;
    this.layoutOperate = layoutOperate;
    this.tvPage = tvPage;
    this.vpPdf = vpPdf;
  }

  @NonNull
  public static ActivityPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters and the
    // inflated tree is not added to it.
    return ViewDataBinding.<ActivityPdfPageBinding>inflateInternal(inflater, R.layout.activity_pdf_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters declared on the root view are not applied
    // until the caller adds it to one.
    return ViewDataBinding.<ActivityPdfPageBinding>inflateInternal(inflater, R.layout.activity_pdf_page, null, false, component);
  }

  public static ActivityPdfPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_pdf_page layout, because
    // ViewDataBinding chooses the binding type from that layout id.
    return (ActivityPdfPageBinding)bind(component, view, R.layout.activity_pdf_page);
  }
}
