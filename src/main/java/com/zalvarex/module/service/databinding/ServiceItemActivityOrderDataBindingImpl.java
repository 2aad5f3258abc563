/*
 * Concrete binding that keeps item and isCopy in fields and records in mDirtyFlags which of them
 * changed. Setters only set bits and schedule a rebind. executeBindings takes and clears the bits
 * under the lock, then refreshes only the views whose inputs changed. Bit 0x1 tracks item, 0x2
 * tracks isCopy, and 0x4 marks a full refresh.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;

public class ServiceItemActivityOrderDataBindingImpl extends ServiceItemActivityOrderDataBinding {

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
    private final android.widget.RelativeLayout mboundView0;

    public ServiceItemActivityOrderDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: slot 0 is the root RelativeLayout and slots 1 to 3 are TextViews.
        // Because sViewsWithIds is null, every slot is located by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityOrderDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the layout tags: slot 3 is tvCopy, slot 1 is tvName and slot 2 is
        // tvValue.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCopy.setTag(null);
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and the 0x6 tests in executeBindings, so a single pass
                // refreshes the text and the visibility.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and changes nothing. A value of the wrong type fails the
        // cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.zalvarex.common.bean.KeyValueBean) variable);
        }
        else if (BR.isCopy == variableId) {
            setIsCopy((java.lang.Boolean) variable);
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
            // The bit is set before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsCopy(@Nullable java.lang.Boolean IsCopy) {
        this.mIsCopy = IsCopy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCopy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the base class is 0, so there are no observed fields to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a setter that runs
            // during this pass sets its bit again and is picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.common.bean.KeyValueBean item = mItem;
        java.lang.CharSequence itemValue = null;
        java.lang.CharSequence itemKey = null;
        java.lang.Boolean isCopy = mIsCopy;
        int isCopyViewVISIBLEViewGONE = 0;

        // Example: after only setItem, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero, only tvName and tvValue are updated.
        if ((dirtyFlags & 0x5L) != 0) {



                // If item is null, key and value stay null, so both TextViews receive null text.
                if (item != null) {
                    // read item.value
                    itemValue = item.value;
                    // read item.key
                    itemKey = item.key;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(isCopy)
                boolean isCopy_boolean_true__boolean_tvCopy_false__isCopyViewVISIBLEViewGONE = false;

                // safeUnbox turns a null isCopy into false, so tvCopy stays GONE until isCopy is
                // set to true.
                isCopy_boolean_true__boolean_tvCopy_false__isCopyViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(isCopy);
                if((dirtyFlags & 0x6L) != 0) {
                    if(isCopy_boolean_true__boolean_tvCopy_false__isCopyViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read safeUnbox(isCopy) ? View.VISIBLE : View.GONE
                isCopyViewVISIBLEViewGONE = ((isCopy_boolean_true__boolean_tvCopy_false__isCopyViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvCopy.setVisibility(isCopyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, itemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isCopy
        flag 2 (0x4L): null
        flag 3 (0x8L): isCopy ? View.VISIBLE : View.GONE == false
        flag 4 (0x10L): isCopy ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
