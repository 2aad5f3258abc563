/*
 * Fills an activation-step item from an OBUActivationProcessBean. The image resource goes to
 * ivImage through ImageViewAttrAdapter.loadImage, the text to tvText and the title to tvTitle, and
 * tvTitle is hidden when the title is null. As in the other item bindings, setItem raises bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then
 * writes the views when either bit is set. tvVideo has no expression and is only looked up by id.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemActivityObuActivationBindingImpl extends AdvItemActivityObuActivationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvVideo is the only view without a binding expression, so it alone needs an id-to-slot
        // entry. It takes slot 4; the root, title, text and image fill slots 0 to 3.
        sViewsWithIds.put(R.id.tvVideo, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdvItemActivityObuActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdvItemActivityObuActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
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
            setItem((com.zalvarex.module.advance.bean.OBUActivationProcessBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.module.advance.bean.OBUActivationProcessBean Item) {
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
            // Taking and zeroing the flags inside the lock lets a concurrent setItem schedule a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        // Stays 0 when the item is null, so loadImage then receives resource id 0.
        int itemImage = 0;
        int itemTitleEmpty2Visible8Gone = 0;
        java.lang.String itemTitle = null;
        com.zalvarex.module.advance.bean.OBUActivationProcessBean item = mItem;
        boolean itemTitleEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the title stays null, so the title view is hidden, the text is
                // set to null and the image gets 0.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.image
                    itemImage = item.image;
                    // read item.text
                    itemText = item.text;
                }


                // read item.title == null
                itemTitleEmpty = (itemTitle) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.title == null ? 8 : 0
                itemTitleEmpty2Visible8Gone = ((itemTitleEmpty) ? (8) : (0));
        }
        // The same 0x3 mask as the read step, so the views change exactly when values were
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivImage, itemImage);
            // Called directly on the view, so the text is set on every pass even when it is
            // unchanged, unlike tvTitle, which goes through the adapter.
            this.tvText.setText(itemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            // 8 is View.GONE and 0 is View.VISIBLE. Only null hides the title: an empty string ""
            // yields 0, so the view stays visible with no text.
            this.tvTitle.setVisibility(itemTitleEmpty2Visible8Gone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
