/*
 * Shows a KeyValueBean as a label and an image, with key going into tvName and value, as a string,
 * going to loadImageUrl on ivValue. setItem sets dirty bit 0, notifies BR.item and requests a
 * rebind. executeBindings takes and clears the flags under the lock, then updates both views
 * whenever either bit is set. The constructor maps the three views by tag, clears those tags and
 * calls invalidateAll, so an initial pass runs even without an item.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.service.BR;

public class ServiceItemActivityEtcDetailsImageBindingImpl extends ServiceItemActivityEtcDetailsImageBinding {

    /**
     * With no includes and no id map, mapBindings finds all three views by their binding tags.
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
    private final android.widget.RelativeLayout mboundView0;

    // umbrella variable for all the dirty flags: bit 0 item, bit 1 invalidate all
    private long mDirtyFlags = -1L;

    public ServiceItemActivityEtcDetailsImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 covers the root RelativeLayout at index 0, tvName at 1 and ivValue at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityEtcDetailsImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags after mapping, so the views hold no leftover tag values.
        this.ivValue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so that the first executeBindings writes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every pending bit with 0x2, which alone still satisfies the 0x3 check
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a flag is set until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled, and other ids return false. The cast throws ClassCastException
        // when the object is not a KeyValueBean.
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
            // ORs in bit 0 under the lock shared with executeBindings, so a concurrent snapshot
            // cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered (count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under one lock; bits set later by setItem wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemKey = null;
        java.lang.CharSequence itemValue = null;
        com.zalvarex.common.bean.KeyValueBean item = mItem;
        java.lang.String itemValueToString = null;

        // Mask 0x3 lets either a new item (0x1) or a full invalidate (0x2) refresh the row.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, key and value stay null, and so does the URL string passed to
                // loadImageUrl.
                if (item != null) {
                    // read item.key
                    itemKey = item.key;
                    // read item.value
                    itemValue = item.value;
                }


                // read item.value.toString()
                itemValueToString = (itemValue) != null ? (itemValue).toString() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.base.library.util.ImageViewAttrAdapter.loadImageUrl(this.ivValue, itemValueToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemKey);
        }
    }
}
