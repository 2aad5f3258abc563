/*
 * Concrete binding for the v2 cancellation layout. One mapBindings pass fills a 14-slot array with
 * the RelativeLayout root and 13 id-tagged views. The constructor casts each slot into its parent
 * field and stores this binding on the root. With no variables, the only state is mDirtyFlags, set
 * by invalidateAll and cleared by executeBindings under the object lock.
 */
package com.zalvarex.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.service.R;

public class ServiceActivityCheckCancellationV2BindingImpl extends ServiceActivityCheckCancellationV2Binding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Indexes run from 1 to 13 because slot 0 holds the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.llName, 1);
    sViewsWithIds.put(R.id.etName, 2);
    sViewsWithIds.put(R.id.tvReason, 3);
    sViewsWithIds.put(R.id.viewCustomerService, 4);
    sViewsWithIds.put(R.id.tvCustomerService, 5);
    sViewsWithIds.put(R.id.ivCardFront, 6);
    sViewsWithIds.put(R.id.ivFrontDelete, 7);
    sViewsWithIds.put(R.id.ivCardBack, 8);
    sViewsWithIds.put(R.id.ivBackDelete, 9);
    sViewsWithIds.put(R.id.cbAgreement, 10);
    sViewsWithIds.put(R.id.tvAgreement, 11);
    sViewsWithIds.put(R.id.tvPromptInfo, 12);
    sViewsWithIds.put(R.id.btnSend, 13);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ServiceActivityCheckCancellationV2BindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is one more than the highest index, 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ServiceActivityCheckCancellationV2BindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Alphabetical parent order again: etName is third, from bindings[2], and ivBackDelete is
    // fourth, from bindings[9].
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[13]
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        );
    // The v2 layout root must be a RelativeLayout, or this cast throws.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's marker tag before setRootTag stores the binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // True from construction until executeBindings first runs.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id because there are no variables to store.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions, so clearing the flags completes the rebind.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are tracked, so this always returns false.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
