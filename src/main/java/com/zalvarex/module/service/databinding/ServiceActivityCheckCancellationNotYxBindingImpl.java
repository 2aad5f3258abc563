/*
 * Concrete binding for the not_yx cancellation layout. Its constructor finds the RelativeLayout
 * root and 18 id-tagged views in one mapBindings pass, casts each into the field the abstract
 * parent declares, and tags the root with this binding. The layout has no variables or
 * expressions, so rebinding only clears mDirtyFlags. invalidateAll and executeBindings change that
 * flag under the object lock, and hasPendingBindings reads it.
 */
package com.zalvarex.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.service.R;

public class ServiceActivityCheckCancellationNotYxBindingImpl extends ServiceActivityCheckCancellationNotYxBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // This tree has no included layouts.
    sIncludes = null;
    // Slots 1 to 18 go to id-tagged views and slot 0 to the root, which is why mapBindings is
    // asked for 19 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.llCarInput, 1);
    sViewsWithIds.put(R.id.etLicensePlate, 2);
    sViewsWithIds.put(R.id.rvLicensePlateColor, 3);
    sViewsWithIds.put(R.id.llCarInfo, 4);
    sViewsWithIds.put(R.id.tvLicensePlate, 5);
    sViewsWithIds.put(R.id.tvLicensePlateColor, 6);
    sViewsWithIds.put(R.id.tvReason, 7);
    sViewsWithIds.put(R.id.tvCardText, 8);
    sViewsWithIds.put(R.id.ivCardFront, 9);
    sViewsWithIds.put(R.id.ivCardBack, 10);
    sViewsWithIds.put(R.id.ivIDCardFront, 11);
    sViewsWithIds.put(R.id.ivIDCardBack, 12);
    sViewsWithIds.put(R.id.ivDrivingLicenseFront, 13);
    sViewsWithIds.put(R.id.ivDrivingLicenseBack, 14);
    sViewsWithIds.put(R.id.cbAgreement, 15);
    sViewsWithIds.put(R.id.tvAgreement, 16);
    sViewsWithIds.put(R.id.btnSend, 17);
    sViewsWithIds.put(R.id.keyboard_view, 18);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ServiceActivityCheckCancellationNotYxBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ServiceActivityCheckCancellationNotYxBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, not slot order: btnSend comes
    // first from bindings[17], then cbAgreement from bindings[15]. The leading 0 means no
    // observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[17]
        , (android.widget.CheckBox) bindings[15]
        , (com.base.library.widget.LicensePlateEditText) bindings[2]
        , (com.zalvarex.module.service.view.UploadImageView) bindings[10]
        , (com.zalvarex.module.service.view.UploadImageView) bindings[9]
        , (com.zalvarex.module.service.view.UploadImageView) bindings[14]
        , (com.zalvarex.module.service.view.UploadImageView) bindings[13]
        , (com.zalvarex.module.service.view.UploadImageView) bindings[12]
        , (com.zalvarex.module.service.view.UploadImageView) bindings[11]
        , (android.inputmethodservice.KeyboardView) bindings[18]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Slot 0 is the root, so the layout root must be a RelativeLayout or this cast throws.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the layout's marker tag from the root. setRootTag then stores this binding on root
    // for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 1 and schedules the first rebind, which has
    // nothing to evaluate.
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
      // Any nonzero flag counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so any id is accepted and ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing is all the rebind does. hasPendingBindings stays false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so this never requests a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
