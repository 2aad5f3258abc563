/*
 * Connects the inflated invoice record list screen to the typed fields of
 * ServiceActivityInvoiceRecordListBinding. Eight view ids map to slots 1 to 8. mapBindings fills a
 * 9-slot array with the root in slot 0, and the private constructor casts those slots into the
 * parent's parameter order. Nothing is data-bound, so dirty tracking is a single flag that
 * executeBindings clears without touching any view.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public class ServiceActivityInvoiceRecordListBindingImpl extends ServiceActivityInvoiceRecordListBinding  {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry sends a view id to a unique slot below 9; a new view needs a new slot here, a
     * larger count, and a matching cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filter, 1);
        sViewsWithIds.put(R.id.lin_filter, 2);
        sViewsWithIds.put(R.id.tv_filter, 3);
        sViewsWithIds.put(R.id.iv_filter, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.viewRefreshLayout, 6);
        sViewsWithIds.put(R.id.rvData, 7);
        sViewsWithIds.put(R.id.invoice_condition, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ServiceActivityInvoiceRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight mapped slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ServiceActivityInvoiceRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5], the divider, is cast to View and goes first to match the parent's
        // alphabetical parameter list, and bindings[6], the refresh layout, goes last. The leading
        // 0 means no observable fields.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zalvarex.module.service.view.InvoiceConditionView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a single pending rebind once construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers everything, because no per-variable bits exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag reports that a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, null included, stores nothing, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a rebind is never requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there is nothing to write into views.
            mDirtyFlags = 0;
        }
    }
    /**
     * The parent constructor runs before this initializer, and invalidateAll then replaces the
     * all-ones value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
