/*
 * Binds the withdrawal layout's 28 views to the typed fields of ServiceActivityWithdrawalBinding
 * and carries no data of its own. The constructor lets mapBindings fill a 28-slot array, with
 * slots 1 to 27 from the id table and slot 0 for the root. It passes the slots in the base
 * constructor's order, clears the root's tag and invalidates. The layout has no bound variables,
 * so executeBindings only clears the dirty bits, and hasPendingBindings turns false after the
 * first pass.
 */
package com.zalvarex.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.service.R;

public class ServiceActivityWithdrawalBindingImpl extends ServiceActivityWithdrawalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of the 27 views that have an id to its slot, 1 to 27; slot 0 is the root and is
     * not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlStep, 1);
        sViewsWithIds.put(R.id.viewStep, 2);
        sViewsWithIds.put(R.id.llStep1, 3);
        sViewsWithIds.put(R.id.ivStep1, 4);
        sViewsWithIds.put(R.id.llStep2, 5);
        sViewsWithIds.put(R.id.ivStep2, 6);
        sViewsWithIds.put(R.id.llStep3, 7);
        sViewsWithIds.put(R.id.ivStep3, 8);
        sViewsWithIds.put(R.id.llStep4, 9);
        sViewsWithIds.put(R.id.ivStep4, 10);
        sViewsWithIds.put(R.id.llInput, 11);
        sViewsWithIds.put(R.id.etName, 12);
        sViewsWithIds.put(R.id.tvNameText, 13);
        sViewsWithIds.put(R.id.etIDCode, 14);
        sViewsWithIds.put(R.id.tvIDNoText, 15);
        sViewsWithIds.put(R.id.etBlankAccountName, 16);
        sViewsWithIds.put(R.id.tvBlankAccountNameText, 17);
        sViewsWithIds.put(R.id.etBlankName, 18);
        sViewsWithIds.put(R.id.tvBlankNameText, 19);
        sViewsWithIds.put(R.id.etBlankNo, 20);
        sViewsWithIds.put(R.id.tvBlankNoText, 21);
        sViewsWithIds.put(R.id.etPhone, 22);
        sViewsWithIds.put(R.id.tvPhoneText, 23);
        sViewsWithIds.put(R.id.tvTipsText, 24);
        sViewsWithIds.put(R.id.rlBottom, 25);
        sViewsWithIds.put(R.id.tvRefundableAmount, 26);
        sViewsWithIds.put(R.id.btnWithdrawal, 27);
    }
    /**
     * Root RelativeLayout from slot 0, used only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ServiceActivityWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one past the highest slot, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ServiceActivityWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Each cast must match the parameter type at its position, e.g. slot
        // 27 is the Button btnWithdrawal at the front and slot 2 the LinearLayout viewStep at the
        // end.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; every other view is found by id rather than by a binding
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one bit so hasPendingBindings reports work until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field begins with all bits set, so this holds even before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to views; clearing the bits under the same lock as
        // invalidateAll is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
