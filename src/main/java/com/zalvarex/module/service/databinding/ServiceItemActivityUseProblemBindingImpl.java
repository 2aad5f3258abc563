/*
 * Writes a KeyValueBean's key and value into two TextViews of the use-problem layout. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the item once and writes both texts. Both bits fall
 * inside the mask 0x3, so any pending change rewrites both views together.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.module.service.BR;

public class ServiceItemActivityUseProblemBindingImpl extends ServiceItemActivityUseProblemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public ServiceItemActivityUseProblemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills a 3-slot array, indexed by the views' binding tags.
    // sIncludes and sViewsWithIds are both null, so only tagged views are collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ServiceItemActivityUseProblemBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Registers zero observable fields, so the base class watches nothing inside the item.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout-assigned tag once the view is captured in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Tags the root with this binding, so a later lookup on the same view finds this instance.
    setRootTag(root);
    // Marks everything dirty so the first pass writes the views even if setItem is never called.
    // In that case both texts are set from null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits. 0x2 lies inside the mask 0x3, so
        // the next pass still rewrites both texts.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is accepted; any other id returns false, so the caller knows nothing was set.
    if (BR.item == variableId) {
      // A value of another type throws ClassCastException here; null passes the cast.
      setItem((KeyValueBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable KeyValueBean Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item dirty. The lock matches executeBindings, which reads and clears the
      // flags.
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.item are told before the rebind is scheduled.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen under one lock. A setItem that arrives during the pass sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CharSequence itemKey = null;
    CharSequence itemValue = null;
    KeyValueBean item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves key and value null, so both TextViews receive null text.
                if (item != null) {
                    // read item.value
                    itemValue = item.value;
                    // read item.key
                    itemKey = item.key;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // mboundView1 shows the key and mboundView2 shows the value.
        TextViewBindingAdapter.setText(this.mboundView1, itemKey);
        TextViewBindingAdapter.setText(this.mboundView2, itemValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
