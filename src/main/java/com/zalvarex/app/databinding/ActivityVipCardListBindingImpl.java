/*
 * Binds the card list layout without data. The constructor walks the tree once into a 7-slot
 * array, passes the six id-mapped views and the root to the parent's fields, records this binding
 * on the root and marks one dirty bit. Here the root is the SmartRefreshLayout itself, so there is
 * no separate root field. Each rebind only clears the bit.
 */
package com.zalvarex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

/**
 * Binding for a layout with no variables or expressions. It only maps views.
 */
public class ActivityVipCardListBindingImpl extends ActivityVipCardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPurchasedText, 1);
        sViewsWithIds.put(R.id.rvVip, 2);
        sViewsWithIds.put(R.id.tvRecommenText, 3);
        sViewsWithIds.put(R.id.vpRecommenVip, 4);
        sViewsWithIds.put(R.id.tvProblemText, 5);
        // Slots 1 to 6 follow this id order, and slot 0 is the root, giving 7 slots in total.
        sViewsWithIds.put(R.id.rvProblem, 6);
    }

    public ActivityVipCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVipCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, rvProblem is
        // slot 6 and rvVip is slot 2, while the root in slot 0 becomes viewRefreshLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (com.base.library.widget.LoopViewPager) bindings[4]
            );
        // Because the root is also a public field, its tag is cleared through viewRefreshLayout
        // before setRootTag stores this binding on it.
        this.viewRefreshLayout.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
}
