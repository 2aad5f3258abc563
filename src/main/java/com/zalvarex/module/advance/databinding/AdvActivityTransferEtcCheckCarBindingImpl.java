/*
 * Connects the views of one layout to a binding object. The static block gives 28 view ids slots 1
 * to 28, and mapBindings fills a 29-entry array from the root. The private constructor then casts
 * each slot and hands it to the superclass in that class's parameter order. The layout has no
 * variables, so the only state is a dirty-flag word: construction sets it and requests a rebind,
 * and executeBindings just clears it.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public class AdvActivityTransferEtcCheckCarBindingImpl extends AdvActivityTransferEtcCheckCarBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 is kept for the root
     * view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvIDText, 1);
        sViewsWithIds.put(R.id.tvIDHint, 2);
        sViewsWithIds.put(R.id.ivDrivingPositive, 3);
        sViewsWithIds.put(R.id.ivDrivingSide, 4);
        sViewsWithIds.put(R.id.tvText, 5);
        sViewsWithIds.put(R.id.etLicensePlate, 6);
        sViewsWithIds.put(R.id.etOwner, 7);
        sViewsWithIds.put(R.id.etCarType, 8);
        sViewsWithIds.put(R.id.rlUseType, 9);
        sViewsWithIds.put(R.id.tvUseTypeText, 10);
        sViewsWithIds.put(R.id.tvUseType, 11);
        sViewsWithIds.put(R.id.tvText1, 12);
        sViewsWithIds.put(R.id.etPeopleNum, 13);
        sViewsWithIds.put(R.id.etCarID, 14);
        sViewsWithIds.put(R.id.etEngineID, 15);
        sViewsWithIds.put(R.id.etBrand, 16);
        sViewsWithIds.put(R.id.etAddress, 17);
        sViewsWithIds.put(R.id.etTotalMass, 18);
        sViewsWithIds.put(R.id.etMaintenanceMass, 19);
        sViewsWithIds.put(R.id.tvCarSize, 20);
        sViewsWithIds.put(R.id.llHiehgt, 21);
        sViewsWithIds.put(R.id.etHeight, 22);
        sViewsWithIds.put(R.id.llWidth, 23);
        sViewsWithIds.put(R.id.etWidth, 24);
        sViewsWithIds.put(R.id.etLength, 25);
        sViewsWithIds.put(R.id.etRegisterDate, 26);
        sViewsWithIds.put(R.id.etIssueDate, 27);
        sViewsWithIds.put(R.id.btnNext, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdvActivityTransferEtcCheckCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root's slot plus the 28 ids above; a new id given a higher slot needs this
        // raised, or the array is too short for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching superclass parameter, e.g. slot 28 is the Button
     * btnNext and slot 17 is etAddress; swapping two same-typed arguments still compiles but
     * attaches the wrong views.
     */
    private AdvActivityTransferEtcCheckCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[28]
            , (com.base.library.widget.ItemInputView) bindings[17]
            , (com.base.library.widget.ItemInputView) bindings[16]
            , (com.base.library.widget.ItemInputView) bindings[14]
            , (com.base.library.widget.ItemInputView) bindings[8]
            , (com.base.library.widget.ItemInputView) bindings[15]
            , (android.widget.EditText) bindings[22]
            , (com.base.library.widget.ItemInputView) bindings[27]
            , (android.widget.EditText) bindings[25]
            , (com.base.library.widget.ItemInputView) bindings[6]
            , (com.base.library.widget.ItemInputView) bindings[19]
            , (com.base.library.widget.ItemInputView) bindings[7]
            , (com.base.library.widget.ItemInputView) bindings[13]
            , (com.base.library.widget.ItemInputView) bindings[26]
            , (com.base.library.widget.ItemInputView) bindings[18]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
        );
        // Slot 0 is the root RelativeLayout, kept here because no superclass parameter takes it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass still runs, even though
        // nothing has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as there are no variables or fields to give bits of their
                // own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id without storing the value, since there is no variable to
            // hold it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no variables, nothing is written into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
