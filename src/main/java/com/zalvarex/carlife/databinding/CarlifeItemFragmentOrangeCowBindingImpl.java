/*
 * Fills a shop row from an OrangeCowStoreBean. mapBindings fills twelve slots: the root
 * RelativeLayout in slot 0, eight bound views in slots 1 to 8, and the three listed unbound views
 * in slots 9 to 11. setItem stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads the bean's fields, adds fixed prefixes to the order count and
 * business hours, and writes the results to seven text views and the head image. invalidateAll
 * forces the same pass through bit 0x2.
 */
package com.zalvarex.carlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.BR;
import com.zalvarex.carlife.R;

public class CarlifeItemFragmentOrangeCowBindingImpl extends CarlifeItemFragmentOrangeCowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps only views that have no bound value. Slots 1 to 8 hold the bound views, and slot 0
        // is the root. That is why 12 slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvNotOpen, 9);
        sViewsWithIds.put(R.id.tvBusinessHours1, 10);
        sViewsWithIds.put(R.id.rvCategories, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CarlifeItemFragmentOrangeCowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CarlifeItemFragmentOrangeCowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot for a superclass parameter. For example, tvAddrss is slot 8,
        // tvName slot 3 and tvBusinessHours2 slot 5. Moving a view to another slot requires
        // updating this list.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on the root and the eight bound views. cvNotOpen, tvBusinessHours1
        // and rvCategories keep theirs.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddrss.setTag(null);
        this.tvBusinessHours2.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        this.tvOpenStatus.setTag(null);
        this.tvOrderNum.setTag(null);
        this.tvScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. Like the 0x1 item bit, it passes the 0x3 mask in
                // executeBindings.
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
        // Only BR.item is accepted. For other ids, false tells the caller the variable is not part
        // of this layout. A value of the wrong type fails the cast with ClassCastException.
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
            // ORed in so that an earlier 0x2 invalidation still pending is not erased.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The views are not touched here. They change on the next executeBindings, which uses the
        // latest item.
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
            // Snapshot and clear under the lock, so a setItem during the pass marks work for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalNum = null;
        java.lang.String doorPhotoUrl = null;
        int defaultImage = 0;
        java.lang.String shopName = null;
        java.lang.String address = null;
        com.zalvarex.carlife.bean.OrangeCowStoreBean item = mItem;
        java.lang.String isOpenDesc = null;
        java.lang.String score = null;
        java.lang.String orderNum = null;
        java.lang.String distanceDesc = null;
        java.lang.String businessHours2 = null;

        // The 0x3 mask runs this pass after either setItem (0x1) or invalidateAll (0x2). For
        // example, right after construction, flags 0x2 & 0x3 = 0x2 passes.
        if ((dirtyFlags & 0x3L) != 0) {


            // placeholder image for the shop photo
            defaultImage = R.mipmap.carlife_default_image_none;

            // Fields are read only when item is non-null. Otherwise they all stay null. The two
            // prefixed strings are built after this check in every case, and Java concatenation
            // turns null into "null". So a null item puts the fixed label followed by "null" into
            // tvOrderNum and tvBusinessHours2. With totalNum "12", tvOrderNum gets the label
            // followed by "12".
            if (item != null) {
                // read item.totalNum
                totalNum = item.totalNum;
                // read item.shopName
                shopName = item.shopName;
                // read item.address
                address = item.address;
                // read item.isOpenDesc
                isOpenDesc = item.getIsOpenDesc();
                // read item.doorPhotoUrl
                doorPhotoUrl = item.doorPhotoUrl;
                // read item.score
                score = item.score;
                // read item.businessHours
                businessHours2 = item.getBusinessHours();
                // read item.distanceDesc
                distanceDesc = item.getDistanceDesc();
            }


                // read ("总订单" + (item.totalNum))
                orderNum = ("总订单" + (totalNum));
                // read ("营业时间:" + (item.businessHours))
                businessHours2 = ("营业时间:" + (businessHours2));
        }
        // Writes only after all values have been computed, under the same mask as the reads.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the shop photo URL together with the placeholder resource id to the image
            // loader, even when the URL is null.
            com.base.library.util.ImageViewAttrAdapter.loadImageRect(this.ivHead, doorPhotoUrl, defaultImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddrss, address);
            // Receives the prefixed string, not the raw getBusinessHours value. The same local
            // variable is reused for both steps.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusinessHours2, businessHours2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, distanceDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, shopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenStatus, isOpenDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, orderNum);
            // This pass does not set cvNotOpen, tvBusinessHours1 or rvCategories.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, score);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
