/*
 * Writes a KeyValueBean into the row, with key going to the text view at index 1 and value going
 * to tvStart. setItem ORs bit 0 into mDirtyFlags and requests a rebind. executeBindings then
 * snapshots the flags and clears them under the instance lock, reads the bean and sets both texts.
 * The constructor maps the three views, clears their tags and calls invalidateAll, so the first
 * pass binds even if no item was ever set.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.service.BR;

public class ServiceItemActivityChangeCardtagRecordKeyvalueBindingImpl extends ServiceItemActivityChangeCardtagRecordKeyvalueBinding {

    /**
     * Neither included layouts nor id lookups are used, so mapBindings finds every view through
     * its binding tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    // umbrella variable for all the dirty flags: bit 0 item, bit 1 invalidate all
    private long mDirtyFlags = -1L;

    public ServiceItemActivityChangeCardtagRecordKeyvalueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: the root LinearLayout at 0, the key text view
        // at 1 and tvStart at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityChangeCardtagRecordKeyvalueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags once the views are captured, so the tree no longer carries them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Puts the flags at 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them; 0x2 alone still passes the 0x3
                // mask in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any flag bit is set, which is the span between a setItem or
            // invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.item; any other id returns false and changes nothing. A value that is
        // not a KeyValueBean fails at the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.zalvarex.common.bean.KeyValueBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.common.bean.KeyValueBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0 under the same lock that executeBindings uses for its snapshot, so the
            // mark cannot be lost between read and reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered no observed fields (count 0), so no
        // field change makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and zeroes the flags together; a setItem that arrives afterwards
            // sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemKey = null;
        java.lang.CharSequence itemValue = null;
        com.zalvarex.common.bean.KeyValueBean item = mItem;

        // The 0x3 mask covers both the item bit and the invalidate-all bit. Flags of 0x1 after
        // setItem and 0x2 after invalidateAll both enter this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, key and value stay null, so both text views are given null
                // text.
                if (item != null) {
                    // read item.key
                    itemKey = item.key;
                    // read item.value
                    itemValue = item.value;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, itemValue);
        }
    }
}
