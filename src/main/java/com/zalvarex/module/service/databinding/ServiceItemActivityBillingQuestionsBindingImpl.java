/*
 * Fills one question row: a head image plus three text views for the date, name and content of a
 * QuestionsInfo item. setItem and setPosition store the value, set a dirty bit under the lock and
 * request a rebind. executeBindings later takes and clears the bits, reads the item and pushes the
 * values into the views. Only the item bit and the rebind-all bit reach the views; position is
 * stored and announced but changes nothing on screen.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;

public class ServiceItemActivityBillingQuestionsBindingImpl extends ServiceItemActivityBillingQuestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so all five views are found through their binding tags: the root at
        // slot 0 and the four children at slots 1 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ServiceItemActivityBillingQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityBillingQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivHead.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the rebind-all flag, one bit above position (0x1L) and item (0x2L).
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
        // Returns false for any id other than position and item, so the caller knows the variable
        // does not belong to this layout.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.zalvarex.module.service.bean.QuestionsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change now, but the views only change when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setItem(@Nullable com.zalvarex.module.service.bean.QuestionsInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a setter that runs during the bind sets
            // fresh bits that trigger another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.zalvarex.module.service.bean.QuestionsInfo item = mItem;
        java.lang.String itemGetHead = null;
        java.lang.String itemGetCreateTimeData = null;
        java.lang.String itemGetName = null;
        java.lang.String itemContent = null;

        // 0x6L masks item and rebind-all. A position-only change gives 0x1 & 0x6 = 0 and skips
        // everything, while setItem gives 0x2 & 0x6 = 0x2.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null item leaves all four values null, so the views receive null rather than
                // the reads failing.
                if (item != null) {
                    // read item.getHead()
                    itemGetHead = item.getHead();
                    // read item.getCreateTimeData()
                    itemGetCreateTimeData = item.getCreateTimeData();
                    // read item.getName()
                    itemGetName = item.getName();
                    // read item.content
                    itemContent = item.content;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.base.library.util.ImageViewAttrAdapter.loadImageHead(this.ivHead, itemGetHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemGetCreateTimeData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, itemContent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
