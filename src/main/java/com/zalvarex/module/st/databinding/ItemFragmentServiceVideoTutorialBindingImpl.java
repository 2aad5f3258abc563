/*
 * Binds a video tutorial row from one VideoTutorialBean: its resImage goes to ivImage, and its
 * name and hint go to two TextViews. setItem stores the bean, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings reads the bean fields and writes all three views
 * whenever either bit is set. None of the views is mapped by id; all four slots are found through
 * the tags cleared in the constructor.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.st.BR;

public class ItemFragmentServiceVideoTutorialBindingImpl extends ItemFragmentServiceVideoTutorialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map means no slot is filled by id lookup, only by the binding tags on the
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The slot-2 TextView shows item.name.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The slot-3 TextView shows item.hint.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemFragmentServiceVideoTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the image at 1, and the two text views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFragmentServiceVideoTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // ivImage is a parent field, so its tag is cleared only after super has set it from slot
        // 1.
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass after construction writes all
                // three views even before setItem is called.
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
        // Only BR.item is accepted; any other id returns false. A value that is not a
        // VideoTutorialBean fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.st.bean.VideoTutorialBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.module.st.bean.VideoTutorialBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item; the 0x3 mask in executeBindings matches it.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first, and requestRebind then schedules the pass, so repeated setItem
        // calls before it runs give one write with the last bean.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem after this point is picked up by
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean reference is read once after the swap, so a concurrent setItem cannot mix
        // fields from two beans in one pass.
        com.zalvarex.module.st.bean.VideoTutorialBean item = mItem;
        int itemResImage = 0;
        java.lang.String itemName = null;
        java.lang.String itemHint = null;

        // 0x3 covers both the item bit and the invalidate bit. Example: after setItem only, flags
        // are 0x1, 0x1 & 0x3 is 1, and the image and both texts are written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves resImage 0 and name and hint null; these defaults are still
                // written to the views below.
                if (item != null) {
                    // read item.resImage
                    itemResImage = item.resImage;
                    // read item.name
                    itemName = item.name;
                    // read item.hint
                    itemHint = item.hint;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivImage, itemResImage);
            // Name and hint are set together with the image, so all three views always show the
            // same bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemHint);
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
}
