/*
 * Connects the inflated invoice no-permit screen to the typed fields of
 * ServiceActivityInvoiceNopermitBinding. A static table gives each of 12 view ids a slot from 1 to
 * 12. mapBindings fills a 13-slot array with slot 0 as the root, and the private constructor casts
 * the slots into the parent's constructor order. No variables or observables are bound, so a
 * rebind only clears the dirty flag.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public class ServiceActivityInvoiceNopermitBindingImpl extends ServiceActivityInvoiceNopermitBinding  {

    /**
     * Null because there are no included layouts to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; each slot must be unique and below 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lin_time, 1);
        sViewsWithIds.put(R.id.tvStartTime, 2);
        sViewsWithIds.put(R.id.tvEndTime, 3);
        sViewsWithIds.put(R.id.lin_filter, 4);
        sViewsWithIds.put(R.id.tv_filter, 5);
        sViewsWithIds.put(R.id.iv_filter, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.viewRefreshLayout, 8);
        sViewsWithIds.put(R.id.rvData, 9);
        sViewsWithIds.put(R.id.lin_bot_tip, 10);
        sViewsWithIds.put(R.id.bot_tips, 11);
        sViewsWithIds.put(R.id.invoice_condition, 12);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ServiceActivityInvoiceNopermitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve mapped slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ServiceActivityInvoiceNopermitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's alphabetical parameters, so bindings[11], bot_tips, comes
        // first and bindings[8], the refresh layout, comes last. The leading 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (View) bindings[7]
            , (com.zalvarex.module.service.view.InvoiceConditionView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks the whole binding dirty, because nothing finer-grained is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means a rebind is still waiting to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this always declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag; there are no expressions to push into views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 1 by invalidateAll before the constructor finishes.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
