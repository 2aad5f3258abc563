/*
 * Binds an OrangeCowStoreBean to one store item in a list. The item shows a door photo, the name,
 * score, address, distance, open status, business hours and a discount line. setItem stores the
 * bean, marks it dirty and asks for a rebind. executeBindings then reads every needed value from
 * the bean once and writes them all to the views. Views without expressions are found by id and
 * are never touched after construction. mDirtyFlags coordinates the two steps and is always
 * accessed under the instance lock.
 */
package com.zalvarex.carlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.BR;
import com.zalvarex.carlife.R;

public class CarlifeItemFragmentOrangeCowNewBindingImpl extends CarlifeItemFragmentOrangeCowNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views without expressions are found by id in slots 10 to 13; slots 1 to 9 hold
        // views with bindings, found through their tags.
        sViewsWithIds.put(R.id.cvNotOpen, 10);
        sViewsWithIds.put(R.id.tvBusinessHours1, 11);
        sViewsWithIds.put(R.id.vertical_line, 12);
        sViewsWithIds.put(R.id.rvCategories, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvPreferential;

    public CarlifeItemFragmentOrangeCowNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 and thirteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CarlifeItemFragmentOrangeCowNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices in this list follow the base constructor's parameter order; reordering
        // them would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            );
        this.ivHead.setTag(null);
        this.linDiscount.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The preferential text view is held only here, in slot 7, because the base class declares
        // no field for it.
        this.tvPreferential = (android.widget.TextView) bindings[7];
        this.tvPreferential.setTag(null);
        this.tvAddrss.setTag(null);
        this.tvBusinessHours2.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        this.tvOpenStatus.setTag(null);
        this.tvScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so invalidating rebinds every view even with no
                // item set.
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
        // Only BR.item is handled; other ids return false.
        if (BR.item == variableId) {
            setItem((com.zalvarex.carlife.bean.OrangeCowStoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.carlife.bean.OrangeCowStoreBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is OR-ed so that bits set by an earlier invalidation are kept until the next
            // pass.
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
            // Copied and cleared under the lock; a setItem during the pass sets a new bit and
            // causes another pass.
            mDirtyFlags = 0;
        }
        com.zalvarex.carlife.bean.OrangeCowStoreBean item = mItem;
        java.lang.String itemDotPreferential = null;
        java.lang.String itemDotName = null;
        java.lang.String itemDotScore = null;
        java.lang.String itemDotAddress = null;
        java.lang.String itemDotDoorPhotoUrl = null;
        java.lang.String itemDotIsOpenDesc = null;
        java.lang.String itemDotBusinessHours = null;
        java.lang.String itemDotDistanceDesc = null;
        int carlifeDefaultImageNone = 0;
        java.lang.String stringOpenTimeVarItemDotBusinessHours = null;
        int integerItemDotDiscountVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every text is null and the discount visibility stays 0, which
                // is View.VISIBLE, so the discount row is shown.
                if (item != null) {
                    // read item.preferential()
                    itemDotPreferential = item.preferential();
                    // read item.discountVisibility()
                    integerItemDotDiscountVisibility = item.discountVisibility();
                    // read item.shopName
                    itemDotName = item.shopName;
                    // read item.score
                    itemDotScore = item.score;
                    // read item.getBusinessHours()
                    itemDotBusinessHours = item.getBusinessHours();
                    // read item.address
                    itemDotAddress = item.address;
                    // read item.doorPhotoUrl
                    itemDotDoorPhotoUrl = item.doorPhotoUrl;
                    // read item.getIsOpenDesc()
                    itemDotIsOpenDesc = item.getIsOpenDesc();
                    // read item.getDistanceDesc()
                    itemDotDistanceDesc = item.getDistanceDesc();
                }


                // read R.mipmap.carlife_default_image_none
                carlifeDefaultImageNone = R.mipmap.carlife_default_image_none;
                // read "营业时间:" + (item.getBusinessHours())
                stringOpenTimeVarItemDotBusinessHours = "营业时间:"
                        + (itemDotBusinessHours);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The photo URL and the placeholder id are passed together; the adapter decides when
            // the placeholder is used.
            com.base.library.util.ImageViewAttrAdapter.loadImageRect(this.ivHead, itemDotDoorPhotoUrl, carlifeDefaultImageNone);
            // The int from discountVisibility goes straight to setVisibility, so the bean must
            // return one of the View visibility constants.
            this.linDiscount.setVisibility(integerItemDotDiscountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferential, itemDotPreferential);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddrss, itemDotAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusinessHours2, stringOpenTimeVarItemDotBusinessHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, itemDotDistanceDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemDotName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenStatus, itemDotIsOpenDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, itemDotScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
