/*
 * Shows a FunctionBean in the home function item: its image resource goes to the ImageView at slot
 * 2 and its name to tvText at slot 1. setItem, also reached through setVariable, stores the bean,
 * sets flag 0x1 and requests a rebind. invalidateAll sets flag 0x2 instead. executeBindings takes
 * and clears the flags under the lock and, when either bit is set, reads the bean and applies both
 * values. Every view is found through its layout tag, so sViewsWithIds stays null.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;

public class ServiceItemFragmentHomeFunBindingImpl extends ServiceItemFragmentHomeFunBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.ImageView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ServiceItemFragmentHomeFunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the TextView at 1 and the ImageView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServiceItemFragmentHomeFunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // tvText is assigned inside the super constructor, so its tag can only be cleared after
        // super returns.
        this.tvText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the 0x2 bit, which passes the 0x3 test in executeBindings, so both views
                // refresh even if no item was ever set.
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
        // BR.item is the only id accepted. Any other id returns false and changes nothing, and a
        // value that is not a FunctionBean fails at the cast.
        if (BR.item == variableId) {
            setItem((com.zalvarex.common.bean.FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.common.bean.FunctionBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; for example, a fresh binding at 0x2
            // becomes 0x3 here.
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn of the new item right away, while the views change only later, when
        // executeBindings runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.common.bean.FunctionBean item = mItem;
        int itemImage = 0;
        java.lang.String itemName = null;

        // For example, flags of 0x1 after setItem, or 0x2 after invalidateAll, both give a nonzero
        // result against 0x3, so the bean is read in either case.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves the image at 0 and the name at null, and these defaults are
                // still pushed below, overwriting what the views showed.
                if (item != null) {
                    // read item.image
                    itemImage = item.image;
                    // read item.name
                    itemName = item.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The resource id is handed to the shared adapter as it is, including 0 when item is
            // null.
            com.base.library.util.ImageViewAttrAdapter.setSrc(this.mboundView2, itemImage);
            // TextViewBindingAdapter.setText compares the new text with the current one and skips
            // the update when they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, itemName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
