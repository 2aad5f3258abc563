/*
 * Gives typed access to the views of the carlife_item_consulation_record layout and holds one
 * bindable ConnHis58 value, mConnHis. A caller inflates or binds the layout through the static
 * factories, then passes a record to setConnHis. A subclass implements setConnHis to store the
 * record and refresh the views. getConnHis returns the stored record. All factories use
 * R.layout.carlife_item_consulation_record, and the component-free ones substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.R;
import com.zalvarex.carlife.bean.ConnHis58;

public abstract class CarlifeItemConsulationRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView carTypeValue;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected ConnHis58 mConnHis;

  /**
   * Receives the four views in the order the subclass unpacks them. carType and divider are stored
   * here just like the bound text views.
   */
  protected CarlifeItemConsulationRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView carType, TextView carTypeValue, View divider,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carType = carType;
    this.carTypeValue = carTypeValue;
    this.divider = divider;
    this.tvTime = tvTime;
  }

  /**
   * Implementations accept null. The shown implementation then sets both bound text views' text to
   * null on the next pass.
   */
  public abstract void setConnHis(@Nullable ConnHis58 connHis);

  @Nullable
  public ConnHis58 getConnHis() {
    // Returns the last value given to setConnHis, or null if none has been set.
    return mConnHis;
  }

  @NonNull
  public static CarlifeItemConsulationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarlifeItemConsulationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal with this item layout's id. When inflating for a list row, pass
    // the parent with attachToRoot false so layout params are read but the row is not added yet.
    return ViewDataBinding.<CarlifeItemConsulationRecordBinding>inflateInternal(inflater, R.layout.carlife_item_consulation_record, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeItemConsulationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarlifeItemConsulationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarlifeItemConsulationRecordBinding>inflateInternal(inflater, R.layout.carlife_item_consulation_record, null, false, component);
  }

  public static CarlifeItemConsulationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarlifeItemConsulationRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from carlife_item_consulation_record.
    return (CarlifeItemConsulationRecordBinding)bind(component, view, R.layout.carlife_item_consulation_record);
  }
}
