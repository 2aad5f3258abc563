/*
 * Binds the 34 mapped views of a layout that adds two rows at slots 12 to 17: rlAxle with
 * tvAxleText and tvAxle, and rlTiresNum with tvTiresNumText and tvTiresNum. Every later view moves
 * six slots up. mapBindings fills a 35-entry array from the root, and the private constructor
 * casts the slots into the superclass's parameter order while the root stays here. No variables
 * exist, so the whole state is one dirty bit, set at construction and cleared by executeBindings.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public class AdvActivityTransferEtcCheckCarForHbjtBindingImpl extends AdvActivityTransferEtcCheckCarForHbjtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to bindings-array slot; slot 0 belongs to the root and is not listed.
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
        // From here on, slots differ from AdvActivityTransferEtcCheckCarBindingImpl; tvText1, for
        // example, is 12 there and 18 here.
        sViewsWithIds.put(R.id.rlAxle, 12);
        sViewsWithIds.put(R.id.tvAxleText, 13);
        sViewsWithIds.put(R.id.tvAxle, 14);
        sViewsWithIds.put(R.id.rlTiresNum, 15);
        sViewsWithIds.put(R.id.tvTiresNumText, 16);
        sViewsWithIds.put(R.id.tvTiresNum, 17);
        sViewsWithIds.put(R.id.tvText1, 18);
        sViewsWithIds.put(R.id.etPeopleNum, 19);
        sViewsWithIds.put(R.id.etCarID, 20);
        sViewsWithIds.put(R.id.etEngineID, 21);
        sViewsWithIds.put(R.id.etBrand, 22);
        sViewsWithIds.put(R.id.etAddress, 23);
        sViewsWithIds.put(R.id.etTotalMass, 24);
        sViewsWithIds.put(R.id.etMaintenanceMass, 25);
        sViewsWithIds.put(R.id.tvCarSize, 26);
        sViewsWithIds.put(R.id.llHiehgt, 27);
        sViewsWithIds.put(R.id.etHeight, 28);
        sViewsWithIds.put(R.id.llWidth, 29);
        sViewsWithIds.put(R.id.etWidth, 30);
        sViewsWithIds.put(R.id.etLength, 31);
        sViewsWithIds.put(R.id.etRegisterDate, 32);
        sViewsWithIds.put(R.id.etIssueDate, 33);
        sViewsWithIds.put(R.id.btnNext, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdvActivityTransferEtcCheckCarForHbjtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers the root at slot 0 and btnNext, the highest slot, at 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass parameters, not slot order. Slot 34 (btnNext) comes
     * first, then slot 23 (etAddress), and rlAxle, rlTiresNum and rlUseType take slots 12, 15 and
     * 9. A wrong index here still compiles if the types match.
     */
    private AdvActivityTransferEtcCheckCarForHbjtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[34]
            , (com.base.library.widget.ItemInputView) bindings[23]
            , (com.base.library.widget.ItemInputView) bindings[22]
            , (com.base.library.widget.ItemInputView) bindings[20]
            , (com.base.library.widget.ItemInputView) bindings[8]
            , (com.base.library.widget.ItemInputView) bindings[21]
            , (android.widget.EditText) bindings[28]
            , (com.base.library.widget.ItemInputView) bindings[33]
            , (android.widget.EditText) bindings[31]
            , (com.base.library.widget.ItemInputView) bindings[6]
            , (com.base.library.widget.ItemInputView) bindings[25]
            , (com.base.library.widget.ItemInputView) bindings[7]
            , (com.base.library.widget.ItemInputView) bindings[19]
            , (com.base.library.widget.ItemInputView) bindings[32]
            , (com.base.library.widget.ItemInputView) bindings[24]
            , (android.widget.EditText) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
        );
        // The root RelativeLayout has no superclass parameter, so this class keeps it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later bind calls on that view can return it.
        setRootTag(root);
        // Leaves bit 0 set and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later rather than now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing, as the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole pass; no view gets a value from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
