/*
 * Binds a KeyValueBean to a row made of a linear root and two text views: the key goes to the text
 * view held in mboundView1 and the value to tvStart. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and writes both texts. A null item leaves both texts null.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;

public class AdvItemActivityTransferEtcIdentityUserKeyvalueBindingImpl extends AdvItemActivityTransferEtcIdentityUserKeyvalueBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id, so mapBindings reaches all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdvItemActivityTransferEtcIdentityUserKeyvalueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the bindings array: index 0 is the root, 1 the key text and 2
        // tvStart, and the private constructor depends on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdvItemActivityTransferEtcIdentityUserKeyvalueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Forces a first pass so the texts are written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (BR.item == variableId) {
            setItem((com.zalvarex.common.bean.KeyValueBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.common.bean.KeyValueBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 marks an item change; OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setItem arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence stringValue = null;
        com.zalvarex.common.bean.KeyValueBean item = mItem;
        java.lang.CharSequence itemKey = null;

        // 0x3 matches either an item change or a full invalidation; after setItem alone dirtyFlags
        // is 0x1, 0x1 & 0x3 is nonzero, so both texts refresh.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.value
                stringValue = item.value;
                // read item.key
                itemKey = item.key;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, stringValue);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): item
    //   flag 1 (0x2L): null
}
