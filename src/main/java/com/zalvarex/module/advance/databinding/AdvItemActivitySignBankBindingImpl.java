/*
 * Shows a UserSignBank in a list item by writing its bankName and the result of
 * getDesensitizeCardNo into tvBank and tvBankNo. The root RelativeLayout is itself the viewBank
 * field, so this binding keeps no separate root field. ivBank, tvAgreement and tvRemove have no
 * expressions and are only looked up by id. setItem raises bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears both bits under the lock and rewrites the two texts when either
 * is set.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemActivitySignBankBindingImpl extends AdvItemActivitySignBankBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 5 go to the views without expressions. Slot 0 is the root, and slots 1 and 2
        // are the two bound text views.
        sViewsWithIds.put(R.id.ivBank, 3);
        sViewsWithIds.put(R.id.tvAgreement, 4);
        sViewsWithIds.put(R.id.tvRemove, 5);
    }

    public AdvItemActivitySignBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdvItemActivitySignBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalvarex.module.advance.view.DyeAbsorptionImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.tvBank.setTag(null);
        this.tvBankNo.setTag(null);
        // viewBank is slot 0, which is the same view as root.
        this.viewBank.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both texts are written as null until an item arrives.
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
            // Reading and clearing in one block means an item set during the pass raises new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBankName = null;
        java.lang.String itemDesensitizeCardNo = null;
        com.zalvarex.module.advance.bean.UserSignBank item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null. getDesensitizeCardNo is called again on
                // every pass in which the 0x3 mask matches.
                if (item != null) {
                    // read item.bankName
                    itemBankName = item.bankName;
                    // read item.getDesensitizeCardNo()
                    itemDesensitizeCardNo = item.getDesensitizeCardNo();
                }
        }
        // Same mask as above: the views are written only on passes that computed new values.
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
