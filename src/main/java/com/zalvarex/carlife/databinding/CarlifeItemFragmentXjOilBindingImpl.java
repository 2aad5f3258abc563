/*
 * Binds one GasStationBean to a card row: the store logo image, the name, the address, the
 * distance with a "km" suffix, and two prices shown as decimals. The constructor maps the inflated
 * layout into a nine-slot array, keeps the seven bound views, and marks everything dirty so that
 * the first pass fills them all. setItem stores the bean and sets bit 0x1 of mDirtyFlags.
 * executeBindings later reads and clears the flags under the same lock, and when either bit is set
 * it recomputes every string and writes every view. No observable fields are tracked, so changes
 * made inside the bean show up only after setItem or invalidateAll.
 */
package com.zalvarex.carlife.databinding;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CarlifeItemFragmentXjOilBindingImpl extends CarlifeItemFragmentXjOilBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 and 8 hold views found by id alone. They carry no expression and are only handed
        // to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvLabel, 7);
        sViewsWithIds.put(R.id.llPreferentialPrice, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CarlifeItemFragmentXjOilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slots 0 to 6 hold the bound views and slots 7 and 8 hold the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CarlifeItemFragmentXjOilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Each bound view is taken from its slot and its tag is cleared after mapping. setRootTag
        // then attaches this binding to the root view.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because executeBindings tests the mask 0x3, bit
                // 0x2 alone rewrites every view, so a pending 0x1 needs no separate keeping.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted, and a value of another type makes the cast throw
        // ClassCastException. Any other id returns false, so callers can tell that the value was
        // ignored.
        if (BR.item == variableId) {
            setItem((com.zalvarex.carlife.bean.GasStationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.carlife.bean.GasStationBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item dirty. The lock matches the one in executeBindings, so a
            // concurrent read-and-clear cannot lose this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // This schedules the rebind rather than running it, so several setter calls before the
        // next frame lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind from
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen in one locked step, so bits set by a setter after this
            // point stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStoreLogo = null;
        java.lang.String itemStoreName = null;
        java.lang.String itemAddress = null;
        java.lang.String itemGetDistanceKM = null;
        java.lang.String itemGetDistanceKMJavaLangStringKm = null;
        int itemVipPrice = 0;
        int itemCityPrice = 0;
        java.lang.String stringFormatJavaLangString2fItemVipPrice100 = null;
        java.lang.String stringFormatJavaLangString2fItemCityPrice100 = null;
        com.zalvarex.carlife.bean.GasStationBean item = mItem;
        int defaultImage = 0;

        // The mask 0x3 covers both the item bit and the full-rebind bit, and either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {


                // read R.drawable.default_image
                defaultImage = com.base.library.R.drawable.default_image;

                // With a null item the strings stay null and both prices stay 0. The views then
                // show an empty name and address, "nullkm" for the distance, and "0.00" for each
                // price.
                if (item != null) {
                    // read item.storeLogo
                    itemStoreLogo = item.storeLogo;
                    // read item.storeName
                    itemStoreName = item.storeName;
                    // read item.address
                    itemAddress = item.address;
                    // read item.getDistanceKM()
                    itemGetDistanceKM = item.getDistanceKM();
                    // read item.vipPrice
                    itemVipPrice = item.vipPrice;
                    // read item.cityPrice
                    itemCityPrice = item.cityPrice;
                }


                // read (item.getDistanceKM()) + ("km")
                itemGetDistanceKMJavaLangStringKm = (itemGetDistanceKM) + ("km");
                // read String.format("%.2f", item.vipPrice / 100.0)
                stringFormatJavaLangString2fItemVipPrice100 = java.lang.String.format("%.2f", itemVipPrice / 100.0);
                // read String.format("%.2f", item.cityPrice / 100.0)
                stringFormatJavaLangString2fItemCityPrice100 = java.lang.String.format("%.2f", itemCityPrice / 100.0);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.base.library.util.ImageViewAttrAdapter.loadImageRect(this.mboundView1, itemStoreLogo, defaultImage);
            // TextViewBindingAdapter.setText leaves a view untouched when the new text equals its
            // current text, so a repeated pass with the same bean changes nothing on screen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemGetDistanceKMJavaLangStringKm);
            // Prices are integers in hundredths: a vipPrice of 1234 gives 1234 / 100.0 = 12.34,
            // formatted as "12.34". String.format uses the default locale, so the decimal
            // separator follows that locale.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringFormatJavaLangString2fItemVipPrice100);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringFormatJavaLangString2fItemCityPrice100);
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
    //end
}
