/*
 * Connects the inflated invoice list screen to the typed view fields of
 * ServiceActivityInvoiceListBinding. A static table gives each of 18 view ids a slot from 1 to 18.
 * mapBindings fills a 19-slot array from the view tree, and slot 0 holds the root. The private
 * constructor casts each slot to the type the parent constructor expects. Nothing is bound to data
 * here, so the dirty flag only moves between a pending value and zero, and executeBindings updates
 * no views.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public class ServiceActivityInvoiceListBindingImpl extends ServiceActivityInvoiceListBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes in the bindings array; each index must be
     * unique and below the count passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewScreen, 1);
        sViewsWithIds.put(R.id.tvStartTime, 2);
        sViewsWithIds.put(R.id.tvEndTime, 3);
        sViewsWithIds.put(R.id.btnQuery, 4);
        sViewsWithIds.put(R.id.viewTotal, 5);
        sViewsWithIds.put(R.id.cbSelectAll, 6);
        sViewsWithIds.put(R.id.tvOrderNum, 7);
        sViewsWithIds.put(R.id.tvTotalAmount, 8);
        sViewsWithIds.put(R.id.btnInvoice, 9);
        sViewsWithIds.put(R.id.rl_filter, 10);
        sViewsWithIds.put(R.id.lin_filter, 11);
        sViewsWithIds.put(R.id.tv_filter, 12);
        sViewsWithIds.put(R.id.iv_filter, 13);
        sViewsWithIds.put(R.id.tv_noPermit, 14);
        sViewsWithIds.put(R.id.viewRefreshLayout, 15);
        sViewsWithIds.put(R.id.rvData, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.invoice_condition, 18);
    }
    /**
     * The root RelativeLayout, taken from slot 0, which the id table never uses.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ServiceActivityInvoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 id-mapped slots plus slot 0 for the root; adding a view to the table means
        // raising this count and adding a cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ServiceActivityInvoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: bindings[9],
        // btnInvoice, comes first. Many arguments share a type, such as six TextViews, so a
        // swapped pair would still compile but wire the wrong view; the leading 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (View) bindings[17]
            , (com.zalvarex.module.service.view.InvoiceConditionView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view, so later
        // lookups of that view find the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One monitor guards every read and write of mDirtyFlags, because a rebind may be
        // requested from a thread other than the one that runs it.
        synchronized(this) {
                // A single bit stands for "everything changed", because there are no separate
                // variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still pending; there are no child bindings
            // whose state also needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings turns false after it
            // runs.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the parent constructor returns, so the all-ones value lasts only
     * until invalidateAll in the constructor sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
