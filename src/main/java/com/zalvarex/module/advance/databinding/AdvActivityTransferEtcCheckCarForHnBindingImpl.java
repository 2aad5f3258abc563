/*
 * Captures a root RelativeLayout and 34 views with ids and passes them to the base binding in slot
 * order, with no variables or bound expressions. The constructor maps the tree into a 35-slot
 * array, casts each slot to the type its parameter expects, tags the root with this binding and
 * marks it dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * this object's lock.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.R;

/**
 * Binding with no variables and no bound expressions. It only captures the views listed below.
 */
public class AdvActivityTransferEtcCheckCarForHnBindingImpl extends AdvActivityTransferEtcCheckCarForHnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 34 in the sorted order of the id names, and the same number indexes
        // bindings in the constructor. Inserting an id here shifts every later slot, and every
        // cast has to move with it.
        sViewsWithIds.put(R.id.btnNext, 1);
        sViewsWithIds.put(R.id.etAddress, 2);
        sViewsWithIds.put(R.id.etBrand, 3);
        sViewsWithIds.put(R.id.etCarID, 4);
        sViewsWithIds.put(R.id.etCarType, 5);
        sViewsWithIds.put(R.id.etEngineID, 6);
        sViewsWithIds.put(R.id.etHeight, 7);
        sViewsWithIds.put(R.id.etIssueDate, 8);
        sViewsWithIds.put(R.id.etLength, 9);
        sViewsWithIds.put(R.id.etLicensePlate, 10);
        sViewsWithIds.put(R.id.etMaintenanceMass, 11);
        sViewsWithIds.put(R.id.etOwner, 12);
        sViewsWithIds.put(R.id.etPeopleNum, 13);
        sViewsWithIds.put(R.id.etRegisterDate, 14);
        sViewsWithIds.put(R.id.etTotalMass, 15);
        sViewsWithIds.put(R.id.etWidth, 16);
        sViewsWithIds.put(R.id.ivDrivingPositive, 17);
        sViewsWithIds.put(R.id.ivDrivingSide, 18);
        sViewsWithIds.put(R.id.llHiehgt, 19);
        sViewsWithIds.put(R.id.llWidth, 20);
        sViewsWithIds.put(R.id.rlAxle, 21);
        sViewsWithIds.put(R.id.rlTiresNum, 22);
        sViewsWithIds.put(R.id.rlUseType, 23);
        sViewsWithIds.put(R.id.tvAxle, 24);
        sViewsWithIds.put(R.id.tvAxleText, 25);
        sViewsWithIds.put(R.id.tvCarSize, 26);
        sViewsWithIds.put(R.id.tvIDHint, 27);
        sViewsWithIds.put(R.id.tvIDText, 28);
        sViewsWithIds.put(R.id.tvText, 29);
        sViewsWithIds.put(R.id.tvText1, 30);
        sViewsWithIds.put(R.id.tvTiresNum, 31);
        sViewsWithIds.put(R.id.tvTiresNumText, 32);
        sViewsWithIds.put(R.id.tvUseType, 33);
        sViewsWithIds.put(R.id.tvUseTypeText, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdvActivityTransferEtcCheckCarForHnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the root at slot 0 plus slots 1 to 34; the highest slot, 34, needs an array of 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private AdvActivityTransferEtcCheckCarForHnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 9 and 16 are plain EditTexts, while the other inputs from 2 to 15 are
        // ItemInputViews. Each cast has to match the class the layout declares for that id, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.base.library.widget.ItemInputView) bindings[2]
            , (com.base.library.widget.ItemInputView) bindings[3]
            , (com.base.library.widget.ItemInputView) bindings[4]
            , (com.base.library.widget.ItemInputView) bindings[5]
            , (com.base.library.widget.ItemInputView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (com.base.library.widget.ItemInputView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (com.base.library.widget.ItemInputView) bindings[10]
            , (com.base.library.widget.ItemInputView) bindings[11]
            , (com.base.library.widget.ItemInputView) bindings[12]
            , (com.base.library.widget.ItemInputView) bindings[13]
            , (com.base.library.widget.ItemInputView) bindings[14]
            , (com.base.library.widget.ItemInputView) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's plain tag after its views have been read out of the tree.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty flag and schedules the first pass, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to the 64-bit flag from tearing, because Java does not promise
        // atomic plain long writes. It pairs with the reads in hasPendingBindings and
        // executeBindings.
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
        // The layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mDirtyFlags begins with all bits set and is 0x1 after the constructor. This pass has nothing
     * to write to the views and only clears the flag, which ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
