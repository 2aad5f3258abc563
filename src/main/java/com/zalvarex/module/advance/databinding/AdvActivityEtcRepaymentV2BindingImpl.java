/*
 * Supplies the concrete binding for the second repayment layout, wiring fourteen id views and a
 * LinearLayout root with no data expressions. mapBindings fills a fifteen-slot array from the id
 * table, the private constructor casts slots 1 to 14 into the base fields, and the root is then
 * retagged with this binding. Afterward, only the dirty flag changes: invalidateAll sets it to 0x1
 * and requests a rebind, and executeBindings zeroes it without touching a view.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

/**
 * Binding with no variables: the amount due, its fee rows and the repay button.
 */
public class AdvActivityEtcRepaymentV2BindingImpl extends AdvActivityEtcRepaymentV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot order matches the base constructor's parameters. For example, tvRepayment takes
        // slot 5 and is passed fifth, and viewVipServiceFee takes slot 14 and is passed last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnRepayment, 1);
        sViewsWithIds.put(R.id.llRepayment, 2);
        sViewsWithIds.put(R.id.tvOverdueServiceFee, 3);
        sViewsWithIds.put(R.id.tvRepayFeeTips, 4);
        sViewsWithIds.put(R.id.tvRepayment, 5);
        sViewsWithIds.put(R.id.tvRepaymentServiceFee, 6);
        sViewsWithIds.put(R.id.tvToll, 7);
        sViewsWithIds.put(R.id.tvVipCardFee, 8);
        sViewsWithIds.put(R.id.tvVipServiceFee, 9);
        sViewsWithIds.put(R.id.viewOverdueServiceFee, 10);
        sViewsWithIds.put(R.id.viewRepaymentServiceFee, 11);
        sViewsWithIds.put(R.id.viewToll, 12);
        sViewsWithIds.put(R.id.viewVipCardFee, 13);
        sViewsWithIds.put(R.id.viewVipServiceFee, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdvActivityEtcRepaymentV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: fourteen mapped ids plus the root at slot 0. Reading bindings[14] needs
        // exactly this size or larger.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AdvActivityEtcRepaymentV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 9 must be TextViews and 10 to 14 RelativeLayouts. A view of another type
        // under one of these ids throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // The layout's root must be a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, according to the flag mapping below, so invalidation always
                // sets exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        // Queues the pass for later on the UI thread instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero from construction or invalidateAll until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding stores no variable. The method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor registered 0 local fields, so every call
        // returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step. A concurrent invalidateAll therefore
            // either lands before the reset or sets the bit again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
