/*
 * Shows a single refund total, prefixed with a currency sign, in the one TextView of the total
 * row. setTotal stores the string, raises dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings takes and clears the bits under the lock and rewrites the text when
 * either is set. The constructor calls invalidateAll, so the text is written on the first pass
 * even before setTotal is called.
 */
package com.zalvarex.module.butout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.module.butout.BR;

public class ButoutItemActivityRefundTotalBindingImpl extends ButoutItemActivityRefundTotalBinding {

    //region sIncludes & sViewsWithIds
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null: no view has to be found by id alone, so mapBindings fills both slots from binding
        // tags.
        sViewsWithIds = null;
    }
    //endregion

    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    /**
     * Slot 1, the only view that receives a value.
     */
    private final TextView mboundView1;

    //region ButoutItemActivityRefundTotalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    public ButoutItemActivityRefundTotalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root LinearLayout and the total text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    //endregion

    //region private ButoutItemActivityRefundTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    private ButoutItemActivityRefundTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Guarantees a first binding pass even if setTotal is never called.
        invalidateAll();
    }
    //endregion

    //region invalidateAll()
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 2 alone passes the & 3 test and rewrites the text.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    //endregion

    //region hasPendingBindings()
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0)
                return true;

            return false;
        }
    }
    //endregion

    //region setVariable(int variableId, @Nullable Object variable)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a non-String value passed with this id fails the cast.
        if (BR.total == variableId) {
            setTotal((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    //endregion

    //region setTotal(@Nullable String Total)
    @Override
    public void setTotal(@Nullable String Total) {
        mTotal = Total;
        synchronized (this) {
            // Taken under the lock shared with executeBindings, so a set during a pass is kept for
            // the next one.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.total);
        // The rebind is deferred, so repeated setTotal calls before it runs cost a single pass.
        super.requestRebind();
    }
    //endregion

    //region executeBindings()
    @Override
    protected void executeBindings() {
        //region dirtyFlags

        long mDirtyFlags;
        synchronized (this) {
            // The local variable shadows the field, so this. is required to read and reset the
            // field itself.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        //endregion

        //region View-state

        String Total = null;    //  View-total

        String label = null;    //  View-label
        // Masks bits 1 and 2, the only ones raised. Example: after setTotal on a clean binding the
        // flags are 1, and 1 & 3 = 1.
        long totalView = mDirtyFlags & 3L;
        if (totalView != 0) {
            Total = mTotal;
            // Uses the full-width ￥ sign, unlike the ¥ in the refund item. Example:
            // setTotal("128.00") shows "￥128.00".
            label = "￥" + Total;
        }
        if (totalView != 0) {
            // Written only when the mask passed, so the label and the view change together.
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        //endregion
    }
    //endregion

    //region onFieldChange(int localFieldId, @Nullable Object Total, int fieldId)
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object Total, int fieldId) {
        // No observable fields are tracked, so a changed total appears only after setTotal is
        // called again.
        return false;
    }
    //endregion

}
