/*
 * Fills a key/value row by copying the KeyValueBean item's key into keyText and its value into
 * valueText. setItem stores the bean, sets bit 0x1 under the lock and requests a rebind.
 * executeBindings takes and clears the bits, and when the item bit or the full-refresh bit 0x2 is
 * set, it reads both fields once and writes both text views. The constructor maps four views and
 * calls invalidateAll, so the first pass runs even if no item is ever set.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemDialogWithdrawalDetailsBindingImpl extends ServiceItemDialogWithdrawalDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // viewDiving is the only view found by its id, in slot 3; the other slots are filled
        // through the layout's binding markers.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewDiving, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView keyText;
    @NonNull
    private final android.widget.TextView valueText;

    public ServiceItemDialogWithdrawalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the FrameLayout root, 1 the key text, 2 the value text and 3 the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ServiceItemDialogWithdrawalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the divider goes to the base class as the public viewDiving; the two text views
        // stay private to this class.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keyText = (android.widget.TextView) bindings[1];
        this.keyText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit 0x2, which the 0x3 mask in
                // executeBindings includes.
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
        // Only BR.item is accepted; any other id returns false, and a non-KeyValueBean value fails
        // at the cast.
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
            // Copy-and-clear under the lock keeps a setItem that arrives during the pass from
            // being dropped.
            mDirtyFlags = 0;
        }
        com.zalvarex.common.bean.KeyValueBean item = mItem;
        java.lang.CharSequence itemValue = null;
        java.lang.CharSequence itemKey = null;

        // 0x3 is the item bit 0x1 or the full-refresh bit 0x2. With a null item, both itemKey and
        // itemValue stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (item != null) {
                        // read item.value
                        itemValue = item.value;
                        // read item.key
                        itemKey = item.key;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The key and value are always written together, so changing only one field of the
            // bean still requires setItem to refresh both views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyText, itemKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
