/*
 * Keeps a menu cell's icon and label in step with its FunctionBean. setData or invalidateAll mark
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears the flags under the
 * lock, reads image and name from the bean, and pushes them into the ImageView and TextView.
 */
package com.zalvarex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.BR;

/**
 * Fills item_activity_after_service_menu from its variable; dirty bit 0x1 means the variable changed, 0x2 a full invalidation.
 */
public class ItemActivityAfterServiceMenuBindingImpl extends ItemActivityAfterServiceMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id mapping. All three views are found through the binding tags on them,
        // which is why the array size passed to mapBindings is 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemActivityAfterServiceMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemActivityAfterServiceMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observable fields, onFieldChange has nothing to react to, so the views change
        // only through setData or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial all-ones value and leaves a single bit, which
                // the 0x3 mask in executeBindings still catches.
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
        if (BR.data == variableId) {
            setData((com.zalvarex.common.bean.FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zalvarex.common.bean.FunctionBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in so that an earlier full-refresh bit survives until the pass runs.
            // notifyPropertyChanged then tells listeners on this binding that data changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the flags together under the lock means that a setData
            // during the pass marks a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.common.bean.FunctionBean data = mData;
        int dataImage = 0;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, dataImage stays 0 and dataName stays null, and both are still
                // pushed to the views below.
                if (data != null) {
                    // read data.image
                    dataImage = data.image;
                    // read data.name
                    dataName = data.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.base.library.util.ImageViewAttrAdapter.setSrc(this.mboundView1, dataImage);
            // The icon and the label are always written together, whichever of the two dirty bits
            // caused the pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
