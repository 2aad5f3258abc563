package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.VideoTutorialBean;

/**
 * Binding for item_fragment_service_video_tutorial. It has one id'd view, ivImage, and one
 * bindable variable, item, of type VideoTutorialBean.
 */
public abstract class ItemFragmentServiceVideoTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @Bindable
  protected VideoTutorialBean mItem;

  /**
   * ivImage is assigned once here and never changes afterwards.
   */
  protected ItemFragmentServiceVideoTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @Nullable
  public VideoTutorialBean getItem() {
    return mItem;
  }

  /**
   * The concrete subclass stores the value and decides which views it updates.
   */
  public abstract void setItem(@Nullable VideoTutorialBean item);

  @NonNull
  public static ItemFragmentServiceVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemFragmentServiceVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must be non-null.
    return ViewDataBinding.<ItemFragmentServiceVideoTutorialBinding>inflateInternal(inflater, R.layout.item_fragment_service_video_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentServiceVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemFragmentServiceVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied to the root.
    return ViewDataBinding.<ItemFragmentServiceVideoTutorialBinding>inflateInternal(inflater, R.layout.item_fragment_service_video_tutorial, null, false, component);
  }

  @NonNull
  public static ItemFragmentServiceVideoTutorialBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemFragmentServiceVideoTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_fragment_service_video_tutorial.
    return (ItemFragmentServiceVideoTutorialBinding)bind(component, view, R.layout.item_fragment_service_video_tutorial);
  }
}
