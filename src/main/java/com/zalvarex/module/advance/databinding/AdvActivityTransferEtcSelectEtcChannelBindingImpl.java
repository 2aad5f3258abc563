/*
 * Supplies the concrete binding for adv_activity_transfer_etc_select_etc_channel. It maps the
 * inflated tree into an array indexed through sViewsWithIds, passes the typed views to the
 * abstract parent, and tracks pending work in one dirty flag. The layout has no variables or
 * observed fields, so a binding pass only clears that flag.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.R;

public class AdvActivityTransferEtcSelectEtcChannelBindingImpl extends AdvActivityTransferEtcSelectEtcChannelBinding {
  /**
   * The layout includes no other layouts, so mapBindings gets null for them.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
   * ids take 1 to 4.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.nsv, 1);
    sViewsWithIds.put(R.id.rvData, 2);
    sViewsWithIds.put(R.id.tvTipText, 3);
    sViewsWithIds.put(R.id.tvTips, 4);
  }

  public AdvActivityTransferEtcSelectEtcChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array length: the root at index 0 plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdvActivityTransferEtcSelectEtcChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
    // Clears the tag the binding library used while mapping the root, before setRootTag records
    // this binding on the root view.
    this.viewRefreshLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a first pass. hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit this binding uses; any nonzero value means a rebind is due.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id, stores nothing and reports the variable as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is no observed field whose change could trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The only work in a pass is resetting the flag, since no view here depends on variables.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
