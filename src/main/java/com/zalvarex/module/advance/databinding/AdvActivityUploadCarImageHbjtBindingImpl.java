/*
 * Supplies the concrete binding for adv_activity_upload_car_image_hbjt. mapBindings fills an array
 * whose slots come from sViewsWithIds, and the constructor hands the typed views to the abstract
 * parent. The root layout is kept privately here. A single dirty flag records whether a binding
 * pass is pending, and with no variables or observed fields a pass only clears it.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.R;

public class AdvActivityUploadCarImageHbjtBindingImpl extends AdvActivityUploadCarImageHbjtBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id gets a slot from 1 to 6, for example R.id.btnNext to 6, which the constructor then
   * passes as the first view argument.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvMessage, 1);
    sViewsWithIds.put(R.id.ivCarFront, 2);
    sViewsWithIds.put(R.id.ivCloseCarFront, 3);
    sViewsWithIds.put(R.id.ivCarHandle, 4);
    sViewsWithIds.put(R.id.ivCloseCarHandle, 5);
    sViewsWithIds.put(R.id.btnNext, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public AdvActivityUploadCarImageHbjtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array length: the root at index 0 plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AdvActivityUploadCarImageHbjtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
    // The root RelativeLayout sits at index 0 and has no public field in the parent class, so this
    // binding keeps it privately.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's mapping tag before setRootTag stores this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the binding dirty and requests a pass, so hasPendingBindings is true until
    // executeBindings clears the flag.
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
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any variable id is accepted and ignored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flag is all a pass does, because no view reads a variable.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
