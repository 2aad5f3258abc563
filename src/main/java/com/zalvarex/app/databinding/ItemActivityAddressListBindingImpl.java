/*
 * Implements the address row binding. It maps the row's views once, keeps a bit set of pending
 * changes, and on each rebind turns the current Address into three view updates. setItem and
 * invalidateAll set a dirty bit and ask the library to schedule a rebind. executeBindings then
 * takes and clears the bits under the object's lock, reads the item's fields, and writes the name
 * line, the joined address and a check icon for the default flag. The dirty bits, guarded by that
 * lock, are the only state the setters and the rebind pass share.
 */
package com.zalvarex.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.BR;
import com.zalvarex.app.R;

public class ItemActivityAddressListBindingImpl extends ItemActivityAddressListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that have an id but no binding expression, with their slots 4 to 8 in the
        // bindings array. Slot 0 is the root card, and slots 1 to 3 are tvName, tvAddress and
        // tvIsDefault, which are found by their expression tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutAddrss, 4);
        sViewsWithIds.put(R.id.ivSelectCorner, 5);
        sViewsWithIds.put(R.id.viewDiving, 6);
        sViewsWithIds.put(R.id.tvEdit, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemActivityAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree into a nine-slot array, slots 0 through 8, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemActivityAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields, so Address is read as a plain object and changes
        // inside it never start a rebind. Each cast must match the view type at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags that marked the root and the three expression views during mapping.
        // setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvIsDefault.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views are filled even before setItem is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2, meaning invalidate all.
                // executeBindings tests mask 0x3, so either this bit or the item bit 0x1 forces a
                // full redraw.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has taken and cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets generic code set the item by its BR id. Any other id returns false and changes
        // nothing, and a value that is not an Address throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.zalvarex.common.bean.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.common.bean.Address Item) {
        // The item is stored before bit 0x1 is set, so the pass that consumes the bit reads this
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first, then a rebind is requested. Several calls made before the
        // pass runs end in one redraw of the last item.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to and
        // the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under one lock means a setItem that arrives during the pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.common.bean.Address item = mItem;
        java.lang.String itemPhone = null;
        java.lang.String itemContact = null;
        Drawable tvIsDefaultAndroidDrawableIconCheckTrueTvIsDefaultAndroidDrawableIconCheckFalse = null;
        java.lang.String stringValueOfItemContactItemPhone = null;
        java.lang.String itemAddressItemDetail = null;
        java.lang.String itemDetail = null;
        int itemIsDefault = 0;
        java.lang.String itemAddress = null;

        // Bit 0x1 (new item) or 0x2 (invalidate all) makes every value be recomputed; with neither
        // bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every string stays null and isDefault stays 0. Java
                // concatenation then gives tvName the text null, a tab, null, gives tvAddress
                // nullnull, and shows the unchecked icon.
                if (item != null) {
                    // read item.contact
                    itemContact = item.contact;
                    // read item.detail
                    itemDetail = item.detail;
                    // read item.isDefault
                    itemIsDefault = item.isDefault;
                    // read item.phone
                    itemPhone = item.phone;
                    // read item.address
                    itemAddress = item.address;
                }


                // read (item.contact) + ("\t")
                stringValueOfItemContactItemPhone = (itemContact) + ("\t");
                // read (item.address) + (item.detail)
                itemAddressItemDetail = (itemAddress) + (itemDetail);
            // Records which branch of the default test was taken in the local copy only: 0x8 when
            // isDefault equals 1, and 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsDefault == 1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Only the value 1 counts as default, so 0, 2 or any other value selects
                // icon_check_false. The drawable is loaded through AppCompatResources with
                // tvIsDefault's own context.
                if(itemIsDefault == 1) {
                    // read AppCompatResources.getDrawable(tvIsDefault.getContext(), R.drawable.icon_check_true)
                    tvIsDefaultAndroidDrawableIconCheckTrueTvIsDefaultAndroidDrawableIconCheckFalse = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvIsDefault.getContext(), R.drawable.icon_check_true);
                }
                else {
                    // read AppCompatResources.getDrawable(tvIsDefault.getContext(), R.drawable.icon_check_false)
                    tvIsDefaultAndroidDrawableIconCheckTrueTvIsDefaultAndroidDrawableIconCheckFalse = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvIsDefault.getContext(), R.drawable.icon_check_false);
                }
                // read ((item.contact) + ("\t")) + (item.phone)
                stringValueOfItemContactItemPhone = (stringValueOfItemContactItemPhone) + (itemPhone);
        }
        // All three views are written under the same bits. For example, contact Ann, phone 555,
        // address Main St and detail 12 give tvName Ann, a tab, then 555, and give tvAddress Main
        // St12 with no separator.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, itemAddressItemDetail);
            // The icon becomes the left compound drawable of tvIsDefault, so the check mark and
            // the label share one view.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvIsDefault, tvIsDefaultAndroidDrawableIconCheckTrueTvIsDefaultAndroidDrawableIconCheckFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stringValueOfItemContactItemPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
