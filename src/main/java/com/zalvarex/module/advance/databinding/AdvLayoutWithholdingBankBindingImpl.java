/*
 * Concrete binding for the withholding-bank form, which declares no variables or expressions. Its
 * work is to map views into binding slots and clear its single dirty flag. mapBindings fills 16
 * slots: slot 0 is the root LinearLayout and slots 1 to 15 are the id-bearing views listed in
 * sViewsWithIds. The private constructor casts each slot and passes it to the superclass in the
 * order that constructor declares.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public class AdvLayoutWithholdingBankBindingImpl extends AdvLayoutWithholdingBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here must equal the index the private constructor reads, e.g. btnGetCode is
        // put at 14 and read as bindings[14]; a mismatch gives a ClassCastException or a wrong
        // view.
        sViewsWithIds.put(R.id.rgIsSelf, 1);
        sViewsWithIds.put(R.id.rbtnIsSelfTrue, 2);
        sViewsWithIds.put(R.id.rbtnIsSelfFalse, 3);
        sViewsWithIds.put(R.id.tvBankText, 4);
        sViewsWithIds.put(R.id.tvBank, 5);
        sViewsWithIds.put(R.id.tvBankNo, 6);
        sViewsWithIds.put(R.id.ivScanBank, 7);
        sViewsWithIds.put(R.id.etBankNo, 8);
        sViewsWithIds.put(R.id.viewBankUser, 9);
        sViewsWithIds.put(R.id.etBankUserName, 10);
        sViewsWithIds.put(R.id.etBankUserID, 11);
        sViewsWithIds.put(R.id.etPhone, 12);
        sViewsWithIds.put(R.id.tvCode, 13);
        sViewsWithIds.put(R.id.btnGetCode, 14);
        sViewsWithIds.put(R.id.etCode, 15);
    }

    public AdvLayoutWithholdingBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the 15 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdvLayoutWithholdingBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Only the root carries a binding tag to clear; the other views are found by id.
        this.llBank.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any non-zero value makes hasPendingBindings true until
                // executeBindings runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass just clears the flag, which makes hasPendingBindings return
        // false.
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
