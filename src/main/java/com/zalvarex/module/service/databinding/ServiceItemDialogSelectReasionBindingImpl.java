/*
 * Binds one cancel-reason row: it shows the reason text, shows a checked or unchecked icon based
 * on the item's selection state, and hides the divider when the row's position is 0. setItem and
 * setPosition, or setVariable by BR id, store a value, set a bit in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits and writes only the
 * views whose inputs changed. The constructor maps the four views and then calls invalidateAll, so
 * the first pass writes every view. Bit 0x4 means "refresh everything" and is part of both update
 * masks.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.R;
import com.zalvarex.module.service.BR;

public class ServiceItemDialogSelectReasionBindingImpl extends ServiceItemDialogSelectReasionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up by id, so all four views are reached through
        // the mapBindings result.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * dividerView is kept here rather than in the base class because only this class changes it,
     * through its visibility.
     */
    @NonNull
    private final android.view.View dividerView;

    public ServiceItemDialogSelectReasionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array: slot 0 is the RelativeLayout
        // root, 1 the reason text, 2 the check icon and 3 the divider, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ServiceItemDialogSelectReasionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; none are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cbReason.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        this.tvReason.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, because the rebind it
        // schedules writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with the full-refresh
                // bit, which both the 0x5 and 0x6 masks include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any setter or invalidateAll call until the next executeBindings clears
        // the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item or position, so the caller can tell the
        // variable is not part of this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.service.bean.CancelReasonBean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.module.service.bean.CancelReasonBean Item) {
        // The field is written before the bit is set, so a pass triggered by the bit always sees
        // the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Setting the position only marks bit 0x2, so the next pass updates just the divider, not
        // the text or icon.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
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
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // pass sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.module.service.bean.CancelReasonBean item = mItem;
        java.lang.Integer position = mPosition;

        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        int itemIsSelectCheckIcon = 0;
        java.lang.String itemValue = null;
        boolean itemIsSelect = false;
        int positionViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPosition0 = false;

        // 0x5 is the item bit 0x1 or the full-refresh bit 0x4. After only setPosition, the flags
        // are 0x2, and 0x2 & 0x5 is 0, so the text and icon are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                    // With a null item, itemValue stays null and itemIsSelect stays false, so the
                    // text is set from null and the unchecked icon is chosen.
                    if (item != null) {
                        // read item.value
                        itemValue = item.value;
                        // read item.isSelect
                        itemIsSelect = item.isSelect;
                    }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsSelect) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                    // read item.isSelect ? @drawable/icon_check_true_2 : @drawable/icon_check_false_2
                    itemIsSelectCheckIcon = ((itemIsSelect) ? (R.drawable.icon_check_true_2) : (R.drawable.icon_check_false_2));
        }
        // safeUnbox turns a null position into 0, so a null position hides the divider just as
        // position 0 does. Position 3 gives View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read ViewDataBinding.safeUnbox(position)
                    androidxDatabindingViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position);
                    // read ViewDataBinding.safeUnbox(position) == 0
                    androidxDatabindingViewDataBindingSafeUnboxPosition0 = (androidxDatabindingViewDataBindingSafeUnboxPosition) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPosition0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read ViewDataBinding.safeUnbox(position) == 0 ? View.GONE : View.VISIBLE
                    positionViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxPosition0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only under the same masks that computed their values, so a default
        // left in a local variable is never pushed to a view whose inputs did not change.
        if ((dirtyFlags & 0x6L) != 0) {

            this.dividerView.setVisibility(positionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The drawable resource id chosen above is handed to ImageViewAttrAdapter.setSrc for
            // the check icon.
            com.base.library.util.ImageViewAttrAdapter.setSrc(this.cbReason, itemIsSelectCheckIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, itemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewDataBinding.safeUnbox(position) == 0 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): ViewDataBinding.safeUnbox(position) == 0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): item.isSelect ? @drawable/icon_check_true_2 : @drawable/icon_check_false_2
        flag 6 (0x40L): item.isSelect ? @drawable/icon_check_true_2 : @drawable/icon_check_false_2
    flag mapping end*/
}
