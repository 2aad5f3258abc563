/*
 * Binds the cancellation check form, whose root is a ScrollView, to the twelve views of its base
 * class. The layout declares no variables, so the work is view lookup plus one dirty flag. The
 * public constructor has mapBindings fill a fifteen-slot array from the id table. The private
 * constructor casts the slots into the base constructor's alphabetical parameter order, keeps slot
 * 0 as the root and calls invalidateAll. hasPendingBindings and executeBindings read and clear the
 * same flag under the instance lock.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.st.R;

public class ActivityCheckCancellationBindingImpl extends ActivityCheckCancellationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot; the highest slot is 14 and slot 0 is the root, which gives
        // the size 15 used in the public constructor.
        sViewsWithIds.put(R.id.etName, 1);
        sViewsWithIds.put(R.id.etBank, 2);
        sViewsWithIds.put(R.id.etBankNo, 3);
        sViewsWithIds.put(R.id.etBalance, 4);
        sViewsWithIds.put(R.id.ivCardFront, 5);
        sViewsWithIds.put(R.id.ivCardBack, 6);
        sViewsWithIds.put(R.id.tvPhone, 9);
        sViewsWithIds.put(R.id.etCode, 10);
        sViewsWithIds.put(R.id.btnGetCode, 11);
        sViewsWithIds.put(R.id.btnSend, 12);
        sViewsWithIds.put(R.id.cbAgreement, 13);
        sViewsWithIds.put(R.id.tvAgreement, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCheckCancellationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCheckCancellationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base parameters: slot 11 (btnGetCode) comes first,
        // and slot 1 (etName) lands eighth, after etCode from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // The root here is a ScrollView, and its tag is cleared once found; setRootTag then ties
        // this binding to it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x1 is set, replacing the all-ones starting value, and a
                // pass is scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock keeps this check consistent with a concurrent executeBindings
            // that zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so every id is reported as set and nothing is stored.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the entire pass; hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
