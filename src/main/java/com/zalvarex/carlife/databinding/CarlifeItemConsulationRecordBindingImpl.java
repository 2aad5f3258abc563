/*
 * Binds a ConnHis58 record to the carlife_item_consulation_record card. mapBindings fills five
 * slots: slot 0 is the CardView root, slots 1 and 2 are the two bound text views, and slots 3 and
 * 4 are the listed divider and car_type. setConnHis stores the record, sets dirty bit 0x1,
 * notifies BR.connHis and requests a rebind. executeBindings later reads vehicleType and
 * consultDate and writes them to carTypeValue and tvTime. invalidateAll sets bit 0x2 to force the
 * same pass without a new record.
 */
package com.zalvarex.carlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.BR;
import com.zalvarex.carlife.R;

public class CarlifeItemConsulationRecordBindingImpl extends CarlifeItemConsulationRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists only the views with no bound text. tvTime (slot 1) and carTypeValue (slot 2) are
        // not in this map, so mapBindings must find them in other ways.
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.car_type, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CarlifeItemConsulationRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CarlifeItemConsulationRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass: carType is slot 4, carTypeValue slot 2,
        // divider slot 3 and tvTime slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root and the two bound text views have their tags cleared. The divider and
        // carType are not touched.
        this.carTypeValue.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh, separate from the 0x1 connHis bit. Both bits fall
                // inside the 0x3 mask that executeBindings tests.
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
        // Accepts only BR.connHis. Any other id returns false to signal that this layout has no
        // such variable. A non-ConnHis58 value throws ClassCastException at the cast.
        if (BR.connHis == variableId) {
            setConnHis((com.zalvarex.carlife.bean.ConnHis58) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConnHis(@Nullable com.zalvarex.carlife.bean.ConnHis58 ConnHis) {
        this.mConnHis = ConnHis;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending 0x2 invalidation set earlier is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.connHis);
        // Defers the view update to executeBindings. Several setConnHis calls before that pass
        // produce one update showing the last record.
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
            // Takes the flags and clears them under one lock. A setter that runs while the views
            // are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleModels = null;
        com.zalvarex.carlife.bean.ConnHis58 connHis = mConnHis;
        java.lang.String consultDate = null;

        // The 0x3 mask accepts either a connHis change or a full invalidation. For example, after
        // setConnHis alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1 passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record both strings stay null, so both text views receive null text.
                if (connHis != null) {
                    // read connHis.vehicleType
                    vehicleModels = connHis.getVehicleType();
                    // read connHis.consultDate
                    consultDate = connHis.getConsultDate();
                }
        }
        // Writes happen only after all values have been read, and under the same 0x3 condition.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carTypeValue, vehicleModels);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, consultDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): connHis
        flag 1 (0x2L): null
    flag mapping end*/
}
