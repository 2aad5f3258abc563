/*
 * Binds a TrafficRecordInfo and a head image string to a record row: seven text views show the
 * exit and entry stations and times, the plate number, the plate color and the fee, and an image
 * view loads the head. The two variables keep separate dirty bits, 0x1 for info and 0x2 for head,
 * plus 0x4 for a full refresh, so executeBindings touches only the views whose source changed.
 * Each setter marks its bit and requests a rebind, and the pending flags are taken and cleared
 * under the lock before any view is written. Views that carry no binding are located through
 * sViewsWithIds and are only handed on to the superclass.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemActivityTrafficRecordBindingImpl extends ServiceItemActivityTrafficRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 9 to 21; the bound views in slots 0 to 8 are found by
        // mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llData, 9);
        sViewsWithIds.put(R.id.llDefaultPayment, 10);
        sViewsWithIds.put(R.id.llExpenses, 11);
        sViewsWithIds.put(R.id.llFactoringPayment, 12);
        sViewsWithIds.put(R.id.llPreferentialAmount, 13);
        sViewsWithIds.put(R.id.llServiceCharge, 14);
        sViewsWithIds.put(R.id.rlCost, 15);
        sViewsWithIds.put(R.id.tvAccountFee, 16);
        sViewsWithIds.put(R.id.tvFactoringFee, 17);
        sViewsWithIds.put(R.id.tvFeeDescription, 18);
        sViewsWithIds.put(R.id.viewEnd, 19);
        sViewsWithIds.put(R.id.viewFeeDescription, 20);
        sViewsWithIds.put(R.id.viewStrat, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ServiceItemActivityTrafficRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 gives one slot for each index from 0 through 21, the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityTrafficRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the inflated layout, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (com.base.library.widget.MainColorTextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views that executeBindings writes have their tags cleared here; the id-mapped
        // views are left as they are.
        this.ivHead.setTag(null);
        this.tvEnd.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvStart.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvTotalFee.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough because both masks used in executeBindings, 0x5 and
                // 0x6, include it.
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
        // Only info and head are accepted; any other id returns false and changes no state.
        if (BR.info == variableId) {
            setInfo((com.zalvarex.module.service.bean.TrafficRecordInfo) variable);
        }
        else if (BR.head == variableId) {
            setHead((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.zalvarex.module.service.bean.TrafficRecordInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Only bit 0x1 is set, so a change of info alone does not reload the head image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    public void setHead(@Nullable java.lang.String Head) {
        this.mHead = Head;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x6 but not 0x5, so setHead alone reloads only the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.head);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch returns false for every id, since the superclass was given a local
        // field count of 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.module.service.bean.TrafficRecordInfo info = mInfo;
        java.lang.String infoExStationName = null;
        java.lang.String infoToExDate = null;
        java.lang.String infoPlateNumber = null;
        java.lang.String infoColor = null;
        java.lang.String infoEnStationName = null;
        java.lang.String infoToEnDate = null;
        java.lang.String infoCopeWithFeeStr = null;

        // 0x5 is the info bit 0x1 plus the refresh bit 0x4; after only setHead the flags are 0x2,
        // and 0x2 & 0x5 = 0, so these reads and the text writes are skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null info all seven strings stay null and every text view is given that
                // null.
                if (info != null) {
                    // read info.exStationName
                    infoExStationName = info.exStationName;
                    // read info.toExDate()
                    infoToExDate = info.toExDate();
                    // read info.plateNumber
                    infoPlateNumber = info.plateNumber;
                    // read info.color
                    infoColor = info.color;
                    // read info.enStationName
                    infoEnStationName = info.enStationName;
                    // read info.toEnDate()
                    infoToEnDate = info.toEnDate();
                    // read info.copeWithFeeStr
                    infoCopeWithFeeStr = info.copeWithFeeStr;
                }
        }
        // head is read on every pass but is only used when bit 0x2 or 0x4 is set.
        java.lang.String head = mHead;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, infoExStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, infoToExDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, infoPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, infoColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, infoEnStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, infoToEnDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalFee, infoCopeWithFeeStr);
        }
        // 0x6 is the head bit 0x2 plus the refresh bit 0x4; after only setInfo the flags are 0x1,
        // and 0x1 & 0x6 = 0, so the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {

            // How the image is loaded, including a null head, is up to ImageViewAttrAdapter.
            com.base.library.util.ImageViewAttrAdapter.loadImageHead(this.ivHead, head);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): head
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
