/*
 * Walks the inflated layout once, keeps its RelativeLayout root and fifteen views that have ids,
 * and hands the fifteen to the parent binding in slot order. It never writes to a view afterward.
 * One dirty flag drives the lifecycle: construction ends with invalidateAll setting it to 0x1 and
 * scheduling a rebind, executeBindings zeroes it, and hasPendingBindings reads it.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.R;

/**
 * Binding with no variables and no bound expressions. It only captures the views listed below.
 */
public class AdvActivityTransferEtcIdentityForGzBindingImpl extends AdvActivityTransferEtcIdentityForGzBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the ids. With the root in slot 0, the array needs 16
        // entries, which is the size passed to mapBindings.
        sViewsWithIds.put(R.id.btnGetCode, 1);
        sViewsWithIds.put(R.id.btnNext, 2);
        sViewsWithIds.put(R.id.etCode, 3);
        sViewsWithIds.put(R.id.etLicensePlate, 4);
        sViewsWithIds.put(R.id.ivLetterOfAttorney, 5);
        sViewsWithIds.put(R.id.keyboard_view, 6);
        sViewsWithIds.put(R.id.rgLicensePlateColor, 7);
        sViewsWithIds.put(R.id.rlIsOwner, 8);
        sViewsWithIds.put(R.id.rlLetterOfAttorney, 9);
        sViewsWithIds.put(R.id.rlSmsVerification, 10);
        sViewsWithIds.put(R.id.rvUserData, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.tvIsOwner, 13);
        sViewsWithIds.put(R.id.tvLetterOfAttorneyText, 14);
        sViewsWithIds.put(R.id.tvSample, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdvActivityTransferEtcIdentityForGzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdvActivityTransferEtcIdentityForGzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 9 and 10 are all RelativeLayout, and slots 13 to 15 are all TextView. Swapping
        // two of them compiles and casts without error but wires the wrong view into the parent's
        // field, so keep this order in step with the table above.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.base.library.widget.LicensePlateEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.inputmethodservice.KeyboardView) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag next records this binding on the root so
        // it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Accepts any variable id and stores nothing, as there are no variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is all the pass does, which turns hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
