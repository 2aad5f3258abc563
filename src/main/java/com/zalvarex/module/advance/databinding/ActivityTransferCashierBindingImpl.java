/*
 * Concrete binding for activity_transfer_cashier. Its constructor collects the root RelativeLayout
 * and six views with ids into an array and hands them to the parent constructor. executeBindings
 * writes nothing to any view, so the cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears a dirty flag.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTransferCashierBindingImpl extends ActivityTransferCashierBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.tvAmount, 1);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.tvLicensePlate, 2);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.rvPayType, 3);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.scvAbcOpenAccount, 4);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.ivAbcOpenAccount, 5);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.btnPay, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityTransferCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus the six ids above. For example, R.id.btnPay lands
        // at bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTransferCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The array entries are reordered into the parent's alphabetical
        // parameters, so bindings[6] becomes the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.meetsl.scardview.SCardView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag that mapBindings read from the root. setRootTag then links this binding
        // to root, so a later bind(view) on it returns this object.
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
        // Accepts any id and stores nothing, because the class holds no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
