/*
 * Gives typed access to the single ZoomImageView in the item_activity_pdf layout. The layout
 * declares no bindable variables, so the class holds only that view reference. Instances come from
 * the inflate overloads or from bind, and overloads without a component forward DataBindingUtil's
 * default one.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.ZoomImageView;
import com.zalvarex.app.R;

public abstract class ItemActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final ZoomImageView ivImage;

  protected ItemActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZoomImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The final field is set once here and refers to the image view inside _root.
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<ItemActivityPdfBinding>inflateInternal(inflater, R.layout.item_activity_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned hierarchy is detached.
    return ViewDataBinding.<ItemActivityPdfBinding>inflateInternal(inflater, R.layout.item_activity_pdf, null, false, component);
  }

  public static ItemActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the pdf layout id to find the binding; the cast relies on view coming from that layout.
    return (ItemActivityPdfBinding)bind(component, view, R.layout.item_activity_pdf);
  }
}
