/*
 * Binds a NewGasStationBean to one gas-station card. The card shows the name, address, distance,
 * city price, member price, a discount, a coupon and a newcomer tag, plus two discount rows whose
 * visibility the bean decides. setItem records the bean and requests a rebind. executeBindings
 * reads each value once from the bean and applies all of them to the views in a single pass.
 * mDirtyFlags links the two and is only touched under the instance lock.
 */
package com.zalvarex.carlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.BR;
import com.zalvarex.carlife.R;

public class CarlifeItemFragmentXjOilNewBindingImpl extends CarlifeItemFragmentXjOilNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views without expressions are found by id in slots 11 to 14; the bound views use
        // tag-based slots 1 to 10.
        sViewsWithIds.put(R.id.con_tag, 11);
        sViewsWithIds.put(R.id.rvLabel, 12);
        sViewsWithIds.put(R.id.lin_city_price, 13);
        sViewsWithIds.put(R.id.llPreferentialPrice, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    @NonNull
    private final android.widget.TextView tvCityPrice;
    @NonNull
    private final android.widget.TextView tvCoupon;
    @NonNull
    private final android.widget.TextView tvDiscount;
    @NonNull
    private final android.widget.TextView tvNewcomer;

    public CarlifeItemFragmentXjOilNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 and fourteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CarlifeItemFragmentXjOilNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here are ordered to match the base constructor's parameters, not
        // ascending.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.linDiscount1.setTag(null);
        this.linDiscount2.setTag(null);
        // The root card and the next four text views are kept privately here because the base
        // class has no fields for them.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.tvCityPrice = (android.widget.TextView) bindings[2];
        this.tvCityPrice.setTag(null);
        this.tvCoupon = (android.widget.TextView) bindings[9];
        this.tvCoupon.setTag(null);
        this.tvDiscount = (android.widget.TextView) bindings[6];
        this.tvDiscount.setTag(null);
        this.tvNewcomer = (android.widget.TextView) bindings[7];
        this.tvNewcomer.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        this.tvPreferentialPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidation rebinds every view even
                // when no item is set.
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
            setItem((com.zalvarex.carlife.bean.NewGasStationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.carlife.bean.NewGasStationBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is OR-ed in to keep any bits that are already pending.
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
            // Snapshot and clear under the lock; an update during the pass sets a fresh bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.zalvarex.carlife.bean.NewGasStationBean item = mItem;
        java.lang.String itemGetDistanceKM = null;
        java.lang.String itemDotNewcomerTitle = null;
        java.lang.String itemDotAddress = null;
        java.lang.String itemShowVipPrice = null;
        java.lang.String itemDotStoreName = null;
        java.lang.String itemGetDistanceKMKM = null;
        java.lang.String itemCouponStr = null;
        int itemDiscount1Visibility = 0;
        java.lang.String itemShowCityPrice = null;
        java.lang.String itemShowDiscount = null;
        int itemNewcomerVisibility = 0;
        int itemDiscount2Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // When item is null, all texts stay null and all three visibilities stay 0
                // (View.VISIBLE), so both discount rows and the newcomer tag are shown.
                if (item != null) {
                    // read item.discount1Visibility()
                    itemDiscount1Visibility = item.discount1Visibility();
                    // read item.getStoreName()
                    itemDotStoreName = item.getStoreName();
                    // read item.getDistanceKM()
                    itemGetDistanceKM = item.getDistanceKM();
                    // read item.discount2Visibility()
                    itemDiscount2Visibility = item.discount2Visibility();
                    // read item.getNewcomerTitle()
                    itemDotNewcomerTitle = item.getNewcomerTitle();
                    // read item.getAddress()
                    itemDotAddress = item.getAddress();
                    // read item.newcomerVisibility()
                    itemNewcomerVisibility = item.newcomerVisibility();
                    // read item.showVipPrice()
                    itemShowVipPrice = item.showVipPrice();
                    // read item.showDiscount()
                    itemShowDiscount = item.showDiscount();
                    // read item.getCouponStr()
                    itemCouponStr = item.getCouponStr();
                    // read item.showCityPrice()
                    itemShowCityPrice = item.showCityPrice();
                }


                // read (item.getDistanceKM()) + ("KM")
                itemGetDistanceKMKM = (itemGetDistanceKM) + ("KM");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These ints go straight to setVisibility, so the bean's visibility methods must
            // return View visibility constants.
            this.linDiscount1.setVisibility(itemDiscount1Visibility);
            this.linDiscount2.setVisibility(itemDiscount2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityPrice, itemShowCityPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoupon, itemCouponStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, itemShowDiscount);
            // The newcomer view gets both its text and its visibility from the bean, so a hidden
            // tag still has its text set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewcomer, itemDotNewcomerTitle);
            this.tvNewcomer.setVisibility(itemNewcomerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, itemDotAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, itemGetDistanceKMKM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemDotStoreName);
            // The member price from showVipPrice goes to tvPreferentialPrice; the city price has
            // its own view bound above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferentialPrice, itemShowVipPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
