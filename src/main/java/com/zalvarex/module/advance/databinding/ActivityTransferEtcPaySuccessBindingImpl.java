/*
 * Concrete binding for activity_transfer_etc_pay_success. The constructor maps the root
 * RelativeLayout and six views with ids into an array and passes them to the parent in its
 * parameter order. executeBindings writes nothing to any view, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTransferEtcPaySuccessBindingImpl extends ActivityTransferEtcPaySuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indices for the views with ids. Slot 0 belongs to the root, so mapBindings needs 7
        // slots.
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.ivStatus, 1);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.tvStatus, 2);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.tvMessage, 3);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.tvOtherInfo, 4);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.llBtn, 5);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.btnBack, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 1. Either value
     * makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public ActivityTransferEtcPaySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTransferEtcPaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are mapped onto the parent's alphabetical parameters. For example, ivStatus at
        // bindings[1] is the second argument, after btnBack at bindings[6].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag that mapBindings read from the root. setRootTag then links this binding to
        // root, so a later bind(view) returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and calls requestRebind to run executeBindings later, which only
        // resets the flag.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
