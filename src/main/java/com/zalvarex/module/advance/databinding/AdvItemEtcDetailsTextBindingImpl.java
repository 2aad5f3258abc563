/*
 * Binds a KeyValueBean to a row layout: setItem stores the bean and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and each call then requests a rebind in which executeBindings copies
 * key into tvName and value into tvValue. The constructor maps the inflated views into a four-slot
 * array, passes three TextViews to the parent class and then forces a first full bind. Every read
 * and write of the dirty flags happens under the instance lock. executeBindings clears the flags
 * before reading mItem, so a change that arrives during a pass schedules another one.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemEtcDetailsTextBindingImpl extends AdvItemEtcDetailsTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their array slot; tvTips goes to
     * slot 3, beside the root at 0 and the tagged tvName and tvValue at 1 and 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTips, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdvItemEtcDetailsTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array that mapBindings fills, so it must be greater than the
        // highest slot index used, here 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdvItemEtcDetailsTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout used so that mapBindings could find the bound views.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings passes the 0x3 test even with no
        // item set and writes null to both TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((com.zalvarex.common.bean.KeyValueBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.common.bean.KeyValueBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalvarex.module.advance.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the bean reach the views only
        // when setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.common.bean.KeyValueBean item = mItem;
        java.lang.CharSequence itemValue = null;
        java.lang.CharSequence itemKey = null;

        // 0x3 covers both the item bit and the full-invalidate bit: after setItem, 0x1 & 0x3 = 1,
        // and after invalidateAll, 0x2 & 0x3 = 2, both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.value
                    itemValue = item.value;
                    // read item.key
                    itemKey = item.key;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, itemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
