/*
 * Binds one UserSignBank to a list row, filling tvBank with its bankName and tvBankNo with its
 * getDesensitizeCardNo() value. setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2, and
 * each then requests a rebind. executeBindings later reads the item and updates both TextViews
 * when either bit is set. The flags are read and written only under synchronized(this), so a
 * setItem during a bind marks a fresh pass instead of being lost.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemWithholdingBankBindingImpl extends AdvItemWithholdingBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivBank has an id but no binding expression, so it gets its own slot 3; mapBindings fills
        // slots 0 to 2 from the tagged root and TextViews.
        sViewsWithIds.put(R.id.ivBank, 3);
    }

    public AdvItemWithholdingBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, one per view the private constructor hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdvItemWithholdingBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalvarex.module.advance.view.DyeAbsorptionImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Drops the tags mapBindings used to find these views.
        this.tvBank.setTag(null);
        this.tvBankNo.setTag(null);
        this.viewLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones; this narrows it to 0x2 and schedules the first bind, so
        // the row is populated even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending item bit is replaced, but 0x2 still passes
                // the 0x3 mask, so every value is re-read anyway.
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
        // Only BR.item is accepted; any other id returns false and leaves the binding untouched,
        // and a value of the wrong type fails the cast.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.advance.bean.UserSignBank) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.module.advance.bean.UserSignBank Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps an invalidateAll bit that is still pending, e.g. 0x2 | 0x1 = 0x3.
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
        // Snapshot and clear under the lock, so a setItem that lands mid-bind sets a new bit and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBankName = null;
        com.zalvarex.module.advance.bean.UserSignBank item = mItem;
        java.lang.String itemDesensitizeCardNo = null;

        // 0x3 covers both the item bit and the invalidate bit; after only setItem the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the texts refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both strings stay null and the two TextViews are cleared.
                if (item != null) {
                    // read item.bankName
                    itemBankName = item.bankName;
                    // read item.getDesensitizeCardNo()
                    itemDesensitizeCardNo = item.getDesensitizeCardNo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBank, itemBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankNo, itemDesensitizeCardNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
