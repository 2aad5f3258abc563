/*
 * Shows a KeyValueBean in a text row, with key going to tvName and value going to tvValue, while
 * tvTips is only looked up and never bound. setItem marks bit 0 of mDirtyFlags, notifies BR.item
 * and requests a rebind. executeBindings copies and clears the flags under the lock, then writes
 * both texts. The constructor maps the four views and calls invalidateAll, so the row binds once
 * before any item is set.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemActivityEtcDetailsTextBindingImpl extends ServiceItemActivityEtcDetailsTextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps tvTips to slot 3 so mapBindings finds it by id, because it carries no binding tag,
        // unlike the views at slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTips, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // umbrella variable for all the dirty flags: bit 0 item, bit 1 invalidate all
    private long mDirtyFlags = -1L;

    public ServiceItemActivityEtcDetailsTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers the root LinearLayout at 0, tvName at 1, tvValue at 2 and the id-mapped
        // tvTips at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityEtcDetailsTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the views found by tag have their tags cleared; tvTips, found by id, is left as it
        // was.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Forces the flags to 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which passes the 0x3 mask and refreshes both bound
                // texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only BR.item and returns false for any other id. A non-KeyValueBean argument
        // fails at the cast.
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
            // Sets bit 0 under the lock that executeBindings also takes, so the change is never
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding watches no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them atomically, so a later setItem triggers a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemKey = null;
        java.lang.CharSequence itemValue = null;
        com.zalvarex.common.bean.KeyValueBean item = mItem;

        // Either bit, 0x1 from setItem or 0x2 from invalidateAll, leads to reading the item.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves key and value null, so tvName and tvValue get null text.
                if (item != null) {
                    // read item.key
                    itemKey = item.key;
                    // read item.value
                    itemValue = item.value;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, itemValue);
        }
    }
}
