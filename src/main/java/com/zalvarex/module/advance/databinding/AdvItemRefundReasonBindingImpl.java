/*
 * Binds a RefundReason to a row with one bound text view. setItem stores the item, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings copies the reason into mboundView1. ivCheck is
 * found by id and is never written by the binding, so its state is left to callers. Flags follow a
 * locked copy-and-clear pattern, and either bit 0x1 or invalidateAll's 0x2 triggers a pass.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemRefundReasonBindingImpl extends AdvItemRefundReasonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_check has no binding expression, so it is placed by id into slot 2.
        sViewsWithIds.put(R.id.iv_check, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AdvItemRefundReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the reason text, 2 is the check image. The private
        // constructor casts by these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdvItemRefundReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the two tagged views are cleared. ivCheck was found by id and keeps its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Guarantees a first pass. With no item set, mboundView1 receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, which is harmless because both bits lead to the
                // same full read.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false and leaves mItem as it was.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.advance.bean.RefundReason) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.module.advance.bean.RefundReason Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setItem made during the pass schedule a new one.
            mDirtyFlags = 0;
        }
        java.lang.String itemReason = null;
        com.zalvarex.module.advance.bean.RefundReason item = mItem;

        // Mask 0x3 matches a new item or a full invalidation. A null item leaves itemReason null,
        // and the text view still receives it.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.reason
                    itemReason = item.getReason();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
